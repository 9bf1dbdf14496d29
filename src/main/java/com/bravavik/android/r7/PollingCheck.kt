package com.bravavik.android.r7

import com.bravavik.android.quiz.MainThreadHandler

/**
 * A repeating check on the main thread: after a delay it asks the callback every interval, with the
 * count of checks so far, until the callback answers true (then onComplete) or it is cancelled.
 */
class PollingCheck {
    interface Callback {
        fun check(checkCount: Int): Boolean
        fun onComplete()
    }

    companion object {
        fun create() = PollingCheck()

        fun stop(check: PollingCheck?) {
            check?.cancel()
        }
    }

    private var tick: Runnable? = null

    fun start(delay: Long, interval: Long, callback: Callback) {
        // A new start drops any pending check of the previous one.
        cancel()
        var count = 0
        val handler = MainThreadHandler.getInstance()
        tick = object : Runnable {
            override fun run() {
                // count is 1 on the first check.
                if (callback.check(++count)) {
                    tick = null
                    callback.onComplete()
                } else if (tick === this) {
                    handler.postDelayed(this, interval)
                }
            }
        }.also { handler.postDelayed(it, delay) }
    }

    private fun cancel() {
        tick?.let { MainThreadHandler.getInstance().removeCallbacks(it) }
        tick = null
    }
}
