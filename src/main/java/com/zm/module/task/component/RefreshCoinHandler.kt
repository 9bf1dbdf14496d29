/*
 * Asks CoinInfoLiveData to refresh the coin count and always replies "1".
 */
package com.zm.module.task.component

import livedata.CoinInfoLiveData

/**
 * 刷新金币
 */
object RefreshCoinHandler : ZmX5WebView.WVJBHandler<Any, Any> {

    override fun handler(data: Any?, callBack: ZmX5WebView.WVJBResponseCallback<Any>?) {
        CoinInfoLiveData.refreshCoin()
        callBack?.onResult("1")
    }
}
