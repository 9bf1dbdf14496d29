/*
 * Answers "1" when the JSON holds act, name and strategy_id and all three read as the right types.
 * It answers "0" when parsing or a read throws, and nothing otherwise.
 */
package com.zm.module.task.component

import org.json.JSONObject

/**
 * 读取 act、name、strategy_id，三者都有时回调 "1"
 */
object StrategyCheckHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val json = JSONObject(data.toString())
            if (json.has("act") && json.has("name") && json.has("strategy_id")) {
                val act = json.getString("act")
                val name = json.getString("name")
                val strategyId = json.getInt("strategy_id")
                callback.onResult("1")
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            callback.onResult("0")
        }
    }
}
