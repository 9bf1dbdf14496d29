/*
 * Stores the payload in ZmX5WebViewHelper.jumpJsonObject and asks the lazily created GameViewModel
 * to jump to its "level"; it replies "1", or "0" if parsing or the jump throws.
 */
package com.zm.module.task.component

import com.zm.module.task.viewmodel.GameViewModel

import org.json.JSONObject

class GameJumpHandler(private val viewModel:Lazy<GameViewModel>) : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            ZmX5WebViewHelper.jumpJsonObject = JSONObject(data.toString())
            viewModel.value.jumpLevel(ZmX5WebViewHelper.jumpJsonObject.getInt("level"))
            callback.onResult("1")
        }catch (e:Throwable){
            callback.onResult("0")
        }
    }

}
