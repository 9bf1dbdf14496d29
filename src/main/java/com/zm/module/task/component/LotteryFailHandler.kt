/*
 * Shows the lottery fail dialog in the given fragment with the page's "coin" value and replies
 * "1", or "0" when the data is not JSON or lacks an integer "coin".
 */
package com.zm.module.task.component

import androidx.fragment.app.Fragment
import org.json.JSONObject

/**
 * 游戏失败
 */
internal class LotteryFailHandler(val fragment: Fragment) :
    ZmX5WebView.WVJBHandler<Any, Any> {

    override fun handler(data: Any?, callBack: ZmX5WebView.WVJBResponseCallback<Any>?) {
        try {
            var jo = JSONObject(data.toString())
            var coin = jo.getInt("coin")

            ZmX5WebViewHelper.showLotteryFailDialog(fragment, coin)
            callBack?.onResult("1")
        } catch (throwable: Throwable) {
            callBack?.onResult("0")
        }
    }

}
