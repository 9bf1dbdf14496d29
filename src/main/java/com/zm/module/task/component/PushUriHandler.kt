/*
 * Routes the payload's "url" through KueRouter.pushUri. The callback is used only to reply "0",
 * when the key is missing or anything throws.
 */
package com.zm.module.task.component


import com.zm.common.router.KueRouter

import org.json.JSONObject

object PushUriHandler : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val jsonObject = JSONObject(data.toString())
            if (jsonObject.has("url")) {
                KueRouter.pushUri(jsonObject.getString("url"))
            } else {
                callback.onResult("0")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            callback.onResult("0")
        }
    }
}
