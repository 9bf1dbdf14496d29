/*
 * Chains three objects. The handler requests the ad and observes the result with the fragment as
 * lifecycle owner. The observer loads a successful ad into rootView, and the reward callback calls
 * the page's guessAdCallback handler. Each one holds the one before it to reach the webview.
 */
package com.zm.module.task.component

import ad.AdPoolFactory
import ad.AdViewFactory
import ad.repository.AdConfigManager
import ad.repository.AdInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import android.view.ViewGroup
import com.zm.common.util.ToastUtils

// Loads a rewarded video ad and notifies the page once the reward is granted
class WatchVideoHandler(private val fragment: Fragment, val rootView: ViewGroup, val webview: ZmX5WebView) : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            // With a blacklist config the handler returns before answering the callback.
            if (AdConfigManager.hasBlackConfig()) {//黑名单里面 没有广告
                return
            }
            ToastUtils.toast("正在加载视频")
            AdViewFactory.requestAd("in_jingcai_video2")?.observe(fragment, WatchVideoObserver(this))
            // "1" only means the request has started; the reward comes later through the observer.
            callback.onResult("1")
        } catch (t: Throwable) {
            t.printStackTrace()
            callback.onResult("0")
        }
    }
}

class WatchVideoObserver(val handler: WatchVideoHandler) : Observer<AdInfo?> {
    override fun onChanged(info: AdInfo?) {
        if (info != null && info.success) {
            AdPoolFactory.loadAd(info, handler.rootView)?.onReward(WatchVideoRewardCallback(this))
        }
    }
}

class WatchVideoRewardCallback(private val observer: WatchVideoObserver) : () -> Unit {
    override fun invoke() {
        observer.handler.webview.callHandler("guessAdCallback")
    }
}
