/*
 * Handles the page's level-end call. The payload is first kept in
 * ZmX5WebViewHelper.gameJsonObject; then "isSuccess" true passes the given level through the view
 * model, while false opens the game ad dialog. A missing key or bad JSON replies "0", otherwise
 * "1".
 */
package com.zm.module.task.component

import androidx.fragment.app.Fragment

import com.zm.module.task.viewmodel.GameViewModel

import org.json.JSONObject

class GamePassHandler(private val viewModel:Lazy<GameViewModel>,private val fragment: Fragment,private val webview:ZmX5WebView) : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        //isSuccess 为 true 时按关卡调用 passLevel()，否则弹出游戏广告弹窗
        // level关卡
        try {
            ZmX5WebViewHelper.gameJsonObject = JSONObject(data.toString())
            if(ZmX5WebViewHelper.gameJsonObject.getBoolean("isSuccess")){
                viewModel.value.passLevel(ZmX5WebViewHelper.gameJsonObject.getInt("level"))
            }else{
                // Here the dialog gets null where PassCoinObserver passes a GameCoinEntity.
                ZmX5WebViewHelper.showGameAdDialog(fragment, null, viewModel.value, webview)
            }
            callback.onResult("1")
        }catch (e:Throwable){
            callback.onResult("0")
        }
    }

}
