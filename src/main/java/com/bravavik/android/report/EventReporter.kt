package com.bravavik.android.report

import server.AppServer

/**
 * Sends big-data events of the H5 pages (an event with its sub-event) to the server.
 */
object EventReporter {
    fun report(en: String, subEn: String, kv: List<String>) {
        // The sub-event goes first in the values, before kv.
        AppServer.report(en, listOf(subEn) + kv)
    }
}
