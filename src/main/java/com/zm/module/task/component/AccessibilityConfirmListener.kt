/*
 * Opens the system accessibility settings from the given activity when the user confirms the
 * accessibility dialog.
 */
package com.zm.module.task.component

import androidx.appcompat.app.AppCompatActivity
import com.bravavik.android.accessibility.AccessibilityUtil
import component.AccessibilityDialog

class AccessibilityConfirmListener(private val activity: AppCompatActivity) : AccessibilityDialog.OnConfirmListener {
    override fun onConfirm() {
        AccessibilityUtil.openSettings(activity)
    }
}
