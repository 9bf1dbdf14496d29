/*
 * Passes the raw payload string to ZmX5WebViewHelper.showNewCommerDialog on the given fragment and
 * replies "1"; a throw while showing the dialog replies "0".
 */
package com.zm.module.task.component

import androidx.fragment.app.Fragment

class NewcomerDialogHandler(private val fragment: Fragment) : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        //新人奖励
        try {
            ZmX5WebViewHelper.showNewCommerDialog(fragment,data.toString())
            callback.onResult("1")
        }catch (e:Throwable){
            callback.onResult("0")
        }
    }

}
