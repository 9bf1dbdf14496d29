/*
 * Hands the page's data, as a string, to ZmX5WebViewHelper.showDialog together with the fragment,
 * callback and webview.
 */
package com.zm.module.task.component

import androidx.fragment.app.Fragment

class ShowDialogHandler(private val fragment: Fragment, private val webview: ZmX5WebView) : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        val jsData = data.toString()
        ZmX5WebViewHelper.showDialog(fragment, jsData, callback, webview)
    }
}
