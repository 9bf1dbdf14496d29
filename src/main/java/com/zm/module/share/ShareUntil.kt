package com.zm.module.share

import android.content.Intent
import android.net.Uri
import com.zm.common.BaseApplication
import com.zm.common.util.LogUtils
import com.zm.common.util.ToastUtils

object ShareUntil {
    /** Opens the WeChat mini program [appId] at [path] through WeChat's URL scheme. */
    fun openMiniProgram(appId: String, path: String) {
        val uri = Uri.parse("weixin://dl/business/").buildUpon()
            .appendQueryParameter("appid", appId).appendQueryParameter("path", path).build()
        try {
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
            // context rather than an activity.
            BaseApplication.app.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            LogUtils.tag("ShareUntil").e(e)
            ToastUtils.toast("请先安装微信")
        }
    }
}
