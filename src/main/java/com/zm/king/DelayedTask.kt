/*
 * Singleton Runnable that, when run, sends one fixed report through ReportManager.
 */
package com.zm.king

import com.bravavik.android.report.ReportManager

class DelayedTask private constructor() : Runnable {
    override fun run() {
        ReportManager.report("o", listOf("2"))
    }

    companion object {
        val instance = DelayedTask()
    }
}
