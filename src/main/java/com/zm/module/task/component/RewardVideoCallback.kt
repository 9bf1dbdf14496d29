/*
 * When invoked, calls the page handler named callBack with no data.
 */
package com.zm.module.task.component

class RewardVideoCallback(private val webview:ZmX5WebView,private val callBack:String ): Function0<Unit> {
    override fun invoke() {
        webview.callHandler(callBack)
    }
}
