/*
 * Forwards an analytics event from the page. The keys en, en_sub and kv_value must all be present,
 * and kv_value is split on commas into a list before reporting.
 */
package com.zm.module.task.component

import com.bravavik.android.report.EventReporter
import com.zm.common.util.LogUtils
import org.json.JSONObject

object BigDataReportHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val rootJson = JSONObject(data.toString())
            if (rootJson.has("en")) {
                // A non-string value makes this cast throw, which lands in the catch and answers
                // "0". For example, kv_value "a,b" is reported as the list [a, b].
                val en = rootJson.get("en") as String
                if (rootJson.has("en_sub")) {
                    val subEn = rootJson.get("en_sub") as String
                    if (rootJson.has("kv_value")) {
                        val kvValue = rootJson.get("kv_value") as String
                        LogUtils.tag("H5BigDataReportV2Log").d("en=$en, subEn=$subEn, kvValue=${kvValue.split(",")}")
                        EventReporter.report(en, subEn, kvValue.split(","))
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            callback.onResult("0")
        }
    }
}
