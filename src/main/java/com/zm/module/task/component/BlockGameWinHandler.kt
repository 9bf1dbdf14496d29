package com.zm.module.task.component

import com.zm.module.task.repository.GameRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 方块游戏过关，回传结果
 */
object BlockGameWinHandler : ZmX5WebView.WVJBHandler<Any, Any> {

    override fun handler(data: Any?, callBack: ZmX5WebView.WVJBResponseCallback<Any>?) {
        // Runs off the main thread, so the reply is sent from a background thread.
        GlobalScope.launch {
            try {
                var jo = JSONObject(data.toString())
                // Without a "level" key the page gets no reply; data that is not JSON or a level
                // that is not a number gets "0".
                if (jo.has("level")) {
                    var level = jo.getInt("level")
                    // fankuaiWin runs on the launched coroutine, not on the caller's thread.
                    var json = GameRepository.fankuaiWin(level)
                    callBack?.onResult(json)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // Throwable is caught, so a failure inside fankuaiWin also answers "0".
                callBack?.onResult("0")
            }
        }
    }
}
