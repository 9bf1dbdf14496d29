/*
 * On each coin result, opens the game ad dialog with that entity, the view model and the web view,
 * then calls CoinInfoLiveData.clear().
 */
package com.zm.module.task.component

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.zm.module.task.data.GameCoinEntity
import com.zm.module.task.viewmodel.GameViewModel

import livedata.CoinInfoLiveData

class PassCoinObserver(private val fragment: Fragment,private val viewModel:Lazy<GameViewModel>,private val webview:ZmX5WebView) : Observer<GameCoinEntity> {
    override fun onChanged(t: GameCoinEntity) {
        ZmX5WebViewHelper.showGameAdDialog(fragment,t, viewModel.value, webview)
        CoinInfoLiveData.clear()
    }
}
