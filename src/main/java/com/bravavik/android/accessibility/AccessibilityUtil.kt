package com.bravavik.android.accessibility

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity

/**
 * State of this app's accessibility services and the way to the system screen that turns them on.
 */
object AccessibilityUtil {
    fun isServiceEnabled(service: Class<*>, context: Context): Boolean {
        // The setting is a colon-separated list of flattened component names; null means none is
        // enabled.
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
        val name = ComponentName(context, service)
        // Compared as ComponentName so the short and full class-name forms both match.
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == name }
    }

    fun openSettings(activity: AppCompatActivity) {
        activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }
}
