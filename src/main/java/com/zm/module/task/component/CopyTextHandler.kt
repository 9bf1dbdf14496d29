/*
 * Copies the "text" field of the JSON payload to the system clipboard, replying "1" on success and
 * "0" when the field is missing or anything throws.
 */
package com.zm.module.task.component

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.zm.common.router.KueRouter

import configs.Constants

import org.json.JSONObject

@Suppress("DEPRECATION")
object CopyTextHandler : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val jsonObject = JSONObject(data.toString())
            if (jsonObject.has("text")) {
                val text = jsonObject.getString("text")
                // 得到剪贴板管理器
                val cmb = KueRouter.getContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is the package name, and the text is copied exactly as given, an
                // empty string included.
                cmb.setPrimaryClip(ClipData.newPlainText(
                    Constants.PACKAGE_NAME,
                    text
                ))
                callback.onResult("1")
            } else {
                callback.onResult("0")
            }
        } catch (e: Exception) {
            callback.onResult("0")
        }
    }
}
