/*
 * Loads a rewarded video ad for the web page. The ad position and the name of a page callback come
 * from the JSON data; once the user earns the reward, RewardVideoCallback is invoked with that
 * name.
 */
package com.zm.module.task.component

import ad.AdPoolFactory
import ad.AdViewFactory
import ad.repository.AdConfigManager
import ad.repository.AdInfo
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zm.common.util.ToastUtils
import org.json.JSONObject

/**
 * 加载激励视频
 */
internal class RewardVideoHandler(
    val fragment: Fragment,
    val rootView: ViewGroup,
    val webview: ZmX5WebView
) :
    ZmX5WebView.WVJBHandler<Any, Any> {

    override fun handler(data: Any?, callBack: ZmX5WebView.WVJBResponseCallback<Any>?) {
        try {
            // With a black config nothing is loaded and the page gets no reply.
            if (!AdConfigManager.hasBlackConfig()) {
                var jo = JSONObject(data.toString())
                var callBackName = jo.getString("callBack")
                val adId = jo.getString("video_pos")
                ToastUtils.toast("正在加载视频")
                // The observer follows the fragment's lifecycle; a null or unsuccessful AdInfo is
                // ignored.
                AdViewFactory.requestAd(adId)?.observe(fragment, Observer<AdInfo> {
                    it?.let {
                        if (it.success) {
                            AdPoolFactory.loadAd(it, rootView)?.onReward {
                                RewardVideoCallback(webview, callBackName).invoke()
                            }
                        }
                    }
                })
                // Replies "1" as soon as the ad is requested, before it loads.
                callBack?.onResult("1")
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()

            callBack?.onResult("0")
        }
    }
}
