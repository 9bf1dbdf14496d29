/*
 * Abstract callbacks for one download: its start, each retry with its count, completion, failure
 * and cancellation.
 */
package com.bravavik.android.jb

/**
 * Listener of an APK download.
 */
abstract class DownloadListener {
    abstract fun onCompleted()

    abstract fun onRetry(errorCode: Int, retryCount: Int, errorMessage: String)

    abstract fun onStarted()

    abstract fun onFailed(errorCode: Int, errorMessage: String)

    abstract fun onCancelled()
}
