/*
 * Reloads the web view and then clears its back-navigation history, replying "1", or "0" if either
 * step throws an exception.
 */
package com.zm.module.task.component

class ReloadHandler(private val webview:ZmX5WebView) : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler( data: Any,  callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            webview.reload()
            webview.clearHistory()
            callback.onResult("1")
        }catch (e:Exception){
            callback.onResult("0")
        }
    }
}
