package com.zm.common

import android.app.Application

/**
 * Holds the application context for code that has no context of its own.
 */
open class BaseApplication : Application() {
    companion object {
        lateinit var app: Application
    }

    override fun onCreate() {
        super.onCreate()
        // Set in onCreate; reading app before then throws.
        app = this
    }
}
