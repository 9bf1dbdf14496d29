/*
 * Opens a mini program through ShareUntil with the payload's appId and path. If "id" is non-empty,
 * it then calls the page's openAutoDownloadSuccess handler with that id. All three keys are
 * required: getString throws JSONException, which is not caught here, and the callback is never
 * answered.
 */
package com.zm.module.task.component

import com.zm.module.share.ShareUntil

import org.json.JSONException
import org.json.JSONObject

class ShareMiniProgramHandler(private val webview:ZmX5WebView) : ZmX5WebView.WVJBHandler<Any,Any> {
    @Throws(JSONException::class)
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        //按 appId 和 path 调用 ShareUntil，id 非空时回调 h5
        val jsonObject = JSONObject(data.toString())
        val id = jsonObject.getString("id")
        val appId = jsonObject.getString("appId")
        val path = jsonObject.getString("path")
        ShareUntil.openMiniProgram(appId, path)
        if (!id.isNullOrEmpty()) {
            webview.callHandler("openAutoDownloadSuccess", id)
        }
    }

}
