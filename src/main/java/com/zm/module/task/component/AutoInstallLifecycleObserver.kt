package com.zm.module.task.component

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bravavik.android.accessibility.AccessibilityUtil
import utils.download.install.AutoInstallService

class AutoInstallLifecycleObserver(private val activity: AppCompatActivity, private val taskId: String?, private val handler: AutoInstallHandler, private val data: Any?, private val callback: ZmX5WebView.WVJBResponseCallback<Any>) : LifecycleObserver {
    /**
     * Runs on every resume until the service is found on; a null or empty taskId keeps it
     * registered without ever telling the page.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(source: LifecycleOwner?) {
        // Once the accessibility service is on, tell the page the task can go on
        if (AccessibilityUtil.isServiceEnabled(AutoInstallService::class.java, activity) && !TextUtils.isEmpty(taskId)) {
            // The isEmpty check above already excludes null, so the fallback only satisfies the
            // type.
            handler.webview.callHandler("openAutoDownloadSuccess", taskId ?: "")
            // Told once: later resumes tell the page nothing more.
            source?.lifecycle?.removeObserver(this)
        }
    }
}
