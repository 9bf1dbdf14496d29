/*
 * Opens the normal ad dialog from the payload string, also handing the helper the handler's
 * callback, then replies "1" itself; it replies "0" only if showing the dialog throws.
 */
package com.zm.module.task.component

import androidx.fragment.app.Fragment

import com.zm.module.task.viewmodel.GameViewModel

class NormalAdDialogHandler(private val fragment: Fragment,private val viewModel:Lazy<GameViewModel>,private val webview:ZmX5WebView) : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        //普通广告弹窗
        try {
            ZmX5WebViewHelper.showNormalAdDialog(fragment,data.toString(),viewModel.value,callback,webview)
            callback.onResult("1")
        }catch (e:Throwable){
            callback.onResult("0")
        }
    }

}
