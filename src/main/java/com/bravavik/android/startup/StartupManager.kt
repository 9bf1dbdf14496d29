package com.bravavik.android.startup

import com.bravavik.android.quiz.MainThreadHandler
import utils.RingUtils

/**
 * Start-up work deferred until the main page has appeared.
 */
object StartupManager {
    fun init(delayMs: Int) {
        // delayMs counts from this call; preload runs on the main thread.
        MainThreadHandler.getInstance().runOnMainThreadDelayed(Runnable { RingUtils.preload() }, delayMs.toLong())
    }
}
