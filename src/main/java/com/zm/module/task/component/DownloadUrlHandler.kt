/*
 * Starts an APK download for the url the page sends, when the url is non-empty and a current
 * context exists; the callback is not answered.
 */
package com.zm.module.task.component

import com.zm.common.router.KueRouter
import org.json.JSONObject
import utils.download.DownloadEntrance

object DownloadUrlHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        val json = JSONObject(data.toString())
        val url = json.getString("url")
        if (url.isNotEmpty()) {
            KueRouter.getContext()?.let {
                DownloadEntrance().downloadAPK(it, 1, url, "", "", 0)
            }
        }
    }
}
