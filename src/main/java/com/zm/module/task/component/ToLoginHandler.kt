/*
 * For a tourist account, opens the login route with the payload's optional "from" value (an empty
 * string if absent) and replies false; an account that is already logged in gets true at once. A
 * false reply means login has only begun. Exceptions reply the string "0".
 */
package com.zm.module.task.component

import com.zm.common.router.KueRouter

import configs.Constants

import org.json.JSONObject

object ToLoginHandler : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            if (Constants.IS_TOURIST) {
                // 跳转到登录界面
                // 从哪里登录
                val jsonObject = JSONObject(data.toString())
                var from = ""
                if (jsonObject.has("from")) {
                    from = jsonObject.getString("from")
                }

                // 调用跳转方法
                KueRouter.push("/module_mine/index/login", mapOf("from" to from))
                callback.onResult(false)
            } else {
                // 已经登录的状态 直接调用回调方法
                callback.onResult(true)
            }
        } catch (e: Exception) {
            callback.onResult("0")
        }
    }
}
