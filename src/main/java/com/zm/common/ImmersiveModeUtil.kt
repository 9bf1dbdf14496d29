/*
 * Changes window settings of the given activity: leaving full screen, a transparent status bar
 * under the app's own drawing, and the shade of the status bar icons.
 */
package com.zm.common

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar helpers.
 */
object ImmersiveModeUtil {
    fun quitFullScreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun setStatusBarTransparent(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBarColor has no effect. The translucent
        // flag is cleared first because it would override the color.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarDarkMode(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        // dark true sets LIGHT_STATUS_BAR, which draws dark icons; other visibility flags are kept
        // by setting or masking out only this bit.
        decor.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
