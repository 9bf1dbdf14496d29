/*
 * Lets the game page ask for a rewarded video: it requests the "in_game_video" ad, loads a
 * successful result into rootView, and on reward calls the page back with gameReviveCallback for
 * type 1 or gameSpiritCallback for any other type. The reply "1" is sent as soon as the request
 * starts, before any ad loads, so it only means the request began.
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

class GameVideoHandler(private val fragment: Fragment,private val rootView:ViewGroup,private val webview: ZmX5WebView) : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            //点游戏里面看视频
            if(AdConfigManager.hasBlackConfig()){
                return
            }
            val jsonObject = JSONObject(data.toString())
            // A payload without "type" keeps 0, which leads to gameSpiritCallback.
            var type = 0
            if (jsonObject.has("type")) {
                type = jsonObject.getInt("type")
            }
            ToastUtils.toast("正在加载视频")
            val baseLiveData = AdViewFactory.requestAd("in_game_video")
            // A null LiveData skips the ad quietly; updates follow the fragment's lifecycle.
            baseLiveData?.observe(fragment, object : Observer<AdInfo?> {
                override fun onChanged(adInfo: AdInfo?) {
                    if (adInfo != null && adInfo.success) {
                        val adView = AdPoolFactory.loadAd(adInfo, rootView)
                        adView?.onReward(action = {
                            if (type == 1) {
                                webview.callHandler("gameReviveCallback")
                            } else {
                                webview.callHandler("gameSpiritCallback")
                            }
                        })
                    }
                }
            })
            callback.onResult("1")
        }catch (e:Throwable){
            e.printStackTrace()
            callback.onResult("0")
        }
    }

}
