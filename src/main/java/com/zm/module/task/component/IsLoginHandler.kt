/*
 * Replies with a Boolean rather than a string: true when Constants.IS_TOURIST is false.
 */
package com.zm.module.task.component

import configs.Constants

object IsLoginHandler : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            callback.onResult(!Constants.IS_TOURIST) // 是否非游客账号
        } catch (e: Exception) {
            callback.onResult("0")
        }
    }
}
