package com.zm.module.task.component

import android.net.Uri

import com.zm.common.router.KueRouter

import org.json.JSONObject

object PushUriHandler : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val jsonObject = JSONObject(data.toString())
            if (jsonObject.has("url")) {
                val uri: Uri = Uri.parse(jsonObject.getString("url"))
                KueRouter.pushUri(uri.toString())
            } else {
                callback.onResult("0")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            callback.onResult("0")
        }
    }
}
