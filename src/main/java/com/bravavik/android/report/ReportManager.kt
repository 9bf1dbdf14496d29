/*
 * Logs each big-data event with its values at debug level, then forwards both unchanged to the
 * server report call.
 */
package com.bravavik.android.report

import com.zm.common.util.LogUtils
import server.AppServer

/**
 * Sends big-data events to the server.
 */
object ReportManager {
    fun report(event: String, values: List<String>) {
        LogUtils.tag("ReportManager").d("report $event $values")
        AppServer.report(event, values)
    }
}
