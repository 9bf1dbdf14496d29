/*
 * Wraps android.util.Log with a fixed tag. tag builds a new Logger on each call, and the Logger
 * logs at debug or error level.
 */
package com.zm.common.util

import android.util.Log

/**
 * Tagged logger.
 */
object LogUtils {
    fun tag(tag: String) = Logger(tag)

    class Logger(private val tag: String) {
        fun d(msg: String) {
            Log.d(tag, msg)
        }

        fun e(msg: String) {
            Log.e(tag, msg)
        }

        fun e(t: Throwable) {
            Log.e(tag, t.message, t)
        }
    }
}
