// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent, not served): logs page and custom events
// and keeps them in memory instead of sending them to Umeng.
package com.umeng.analytics

import android.content.Context
import com.zm.common.util.LogUtils

object MobclickAgent {
    /** Events in the order they came: page starts/ends as "page_start:Page", custom events by id (and label). */
    val events = mutableListOf<String>()

    private fun log(event: String) {
        LogUtils.tag("MobclickAgent").d(event)
        events.add(event)
    }

    fun onPageStart(page: String) = log("page_start:$page")

    fun onPageEnd(page: String) = log("page_end:$page")

    fun onEvent(context: Context?, eventId: String) = log(eventId)

    fun onEvent(context: Context?, eventId: String, label: String) = log("$eventId:$label")
}
