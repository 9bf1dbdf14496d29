/*
 * Asks for READ_PHONE_STATE through the current BaseActivity, with request code 5, when it is not
 * yet granted. It replies "1" as soon as the request is issued or the permission is already held;
 * it does not wait for the user's answer, so "1" says nothing about the outcome.
 */
package com.zm.module.task.component

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zm.common.BaseActivity

object RequestPhoneStateHandler : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val requestCode = 5
            val perm = Manifest.permission.READ_PHONE_STATE
            if (ContextCompat.checkSelfPermission(BaseActivity.activity, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(BaseActivity.activity, arrayOf(perm), requestCode)
            }
            callback.onResult("1")
        }catch (e:Exception){
            callback.onResult("0")
        }
    }
}
