/*
 * Passes a url from the page to reportUrl when canReportUrl accepts it. The callback gets "1"
 * after any well-formed JSON, whether or not the url was reported. It gets "0" when parsing or
 * reading a field throws.
 */
package com.zm.module.task.component

import org.json.JSONObject
import utils.webview.canReportUrl
import utils.webview.reportUrl

/**
 * 上报页面传来的外链地址
 */
object ReportLinkHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val json = JSONObject(data.toString())
            if (json.has("url")) {
                val url = json.getString("url")
                if (canReportUrl(url)) {
                    reportUrl(url)
                    if (json.has("act") && json.has("name") && json.has("strategy_id")) {
                        val act = json.getString("act")
                        val name = json.getString("name")
                        // This runs after the report is sent, so a non-numeric strategy_id leaves
                        // the url reported but answers "0".
                        val strategyId = json.getInt("strategy_id")
                    }
                }
            }
            callback.onResult("1")
        } catch (exception: Exception) {
            callback.onResult("0")
        }
    }
}
