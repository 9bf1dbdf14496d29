/*
 * Sends named analytics events with the application context, so callers need no context of their
 * own.
 */
package com.bravavik.android.track

import com.umeng.analytics.MobclickAgent
import com.zm.common.BaseApplication

/**
 * Analytics events, sent through Umeng.
 */
object EventTracker {
    fun onEvent(name: String) = MobclickAgent.onEvent(BaseApplication.app, name)

    /**
     * The page is passed as the event id and event as its label.
     */
    fun onPageEvent(page: String, event: String) = MobclickAgent.onEvent(BaseApplication.app, page, event)
}
