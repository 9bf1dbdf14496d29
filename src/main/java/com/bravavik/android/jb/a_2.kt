package com.bravavik.android.jb

/**
 * Listener of an APK download: b completed, a retrying, c started, d failed, e cancelled.
 */
abstract class a_2 {
    abstract fun b()

    abstract fun a(errorCode: Int, retryCount: Int, errorMessage: String)

    abstract fun c()

    abstract fun d(errorCode: Int, errorMessage: String)

    abstract fun e()
}
