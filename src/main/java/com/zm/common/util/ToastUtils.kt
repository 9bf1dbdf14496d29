/*
 * Shows a short toast with the application context, so it needs no activity.
 */
package com.zm.common.util

import android.widget.Toast
import com.zm.common.BaseApplication

object ToastUtils {
    fun toast(msg: String) {
        Toast.makeText(BaseApplication.app, msg, Toast.LENGTH_SHORT).show()
    }
}
