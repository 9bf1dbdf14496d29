/*
 * Opens the page named by the payload's "url". Absolute addresses go either to the
 * customer-service activity, for one chat host, or through KueRouter to the task page route;
 * relative paths get the H5 host put in front first. A payload without "url" does nothing, and bad
 * JSON throws JSONException to the caller.
 */
package com.zm.module.task.component

import android.content.Intent

import com.zm.common.router.KueRouter

import org.json.JSONException
import org.json.JSONObject

object OpenPageHandler : ZmX5WebView.WVJBHandler<Any,Any> {
    @Throws(JSONException::class)
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        // 打开 h5 传入的页面地址，相对路径拼接 h5 域名
        val jsonObject = JSONObject(data.toString())
        if (jsonObject.has("url")) {
            val url = jsonObject.getString("url")
            // startsWith("http") also matches "https"; a relative "/a/b" becomes the H5 host
            // followed by "/a/b".
            if (url.startsWith("http")) {
                if (url.startsWith("https://ykf-webchat.7moor.com")) {
                    //客服地址
                    val intent = Intent(KueRouter.getContext(), CustomerServiceActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("no_bar", false)
                    KueRouter.getContext()?.startActivity(intent)
                } else {
                    KueRouter.push("/module_task/page", mapOf("url" to url))
                }
            } else {
                KueRouter.push("/module_task/page", mapOf("url" to ("https://h5.app.example" + url)))
            }
        }
    }

}
