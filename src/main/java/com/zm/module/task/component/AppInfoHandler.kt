/*
 * Answers a web page's handler call with one JSON string describing the app and device: platform,
 * version, login token, device identifiers, API base address, project name and the account ids
 * held in Constants. The incoming data is ignored. If building the JSON throws JSONException, the
 * page gets "0" instead of JSON, so the page must check for "0" before parsing.
 */
package com.zm.module.task.component

import com.zm.common.BaseActivity
import com.zm.common.BaseApplication

import configs.Constants
import configs.TokenHelper

import org.json.JSONException
import org.json.JSONObject

object AppInfoHandler : ZmX5WebView.WVJBHandler<Any,Any> {
    override fun handler(data: Any, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val params = JSONObject()
            params.put("platform", "android") // 平台
            params.put("version", Constants.VERSION) // 版本号
            // The token is read with the application context, while the project name below needs
            // the current activity from BaseActivity.
            params.put("token", TokenHelper.getToken(BaseApplication.app))
            params.put("android_device_id", Constants.ANDROID_ID)
            params.put("android_imei", Constants.IMEI)
            params.put("android_uuid", Constants.UUID)
            params.put("apiurl", "https://api.app.example/")
            params.put("projectname", BaseActivity.activity.getString(com.zm.libSettings.R.string.app_name))
            params.put("udi", Constants.UDI)
            params.put("uid", Constants.UID)
            params.put("qid", Constants.QID)
            params.put("app-id", Constants.APPID)
            callback.onResult(params.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onResult("0")
        }
    }
}
