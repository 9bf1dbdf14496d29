/*
 * Takes a task id from the page and checks whether the auto-install accessibility service is on.
 * If it is on, the page is told at once through "openAutoDownloadSuccess". If it is off, a dialog
 * offers to open the settings, and a lifecycle observer on the fragment waits for a later resume
 * to tell the page. The callback answers "1" whenever a current activity exists, even before the
 * service is on, and "0" when there is none.
 */
package com.zm.module.task.component

import androidx.fragment.app.Fragment
import com.bravavik.android.accessibility.AccessibilityUtil
import com.zm.common.router.KueRouter
import component.AccessibilityDialog
import org.json.JSONObject
import utils.download.install.AutoInstallService

//app自动安装
class AutoInstallHandler(private val fragment: Fragment, val webview: ZmX5WebView) : ZmX5WebView.WVJBHandler<Any, Any> {

    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        val activity = KueRouter.getContext()
        activity?.let { appCompatActivity ->
            val jsonObject = JSONObject(data.toString())
            val taskId = jsonObject.getString("id")
            if (!AccessibilityUtil.isServiceEnabled(AutoInstallService::class.java, activity)) {
                // 没有无障碍服务显示开启无障碍服务对话框
                val dialog = AccessibilityDialog.newInstance()
                dialog.setTaskId(taskId)
                dialog.setOnConfirmListener(AccessibilityConfirmListener(appCompatActivity))
                // With no fragment manager the dialog is not shown, but the observer below is
                // still added.
                fragment.fragmentManager?.let { dialog.show(it, "accessibilityDialog") }
                fragment.lifecycle.addObserver(
                    AutoInstallLifecycleObserver(
                        appCompatActivity,
                        taskId,
                        this,
                        data,
                        callback
                    )
                )
            } else {
                webview.callHandler("openAutoDownloadSuccess", taskId)
            }
            callback.onResult("1")
        } ?: apply {
            callback.onResult("0")
        }
    }
}
