/*
 * Opens the phone dialer for a number sent by the web page, after making sure the CALL_PHONE
 * permission is held. If it is already granted, the dial conditions are checked at once. Otherwise
 * RxPermissions asks for it and the same conditions are checked in the result callback. Both paths
 * then parse the page data on the main thread into the shared ZmX5WebViewHelper.gameJsonObject,
 * read "phone", start an ACTION_DIAL activity when the number is not empty and reply "1". Nothing
 * at all happens when KueRouter has no context.
 */
package com.zm.module.task.component

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import com.bravavik.android.calendar.CalendarUtil
import com.zm.common.util.LogUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zm.common.BaseActivity
import com.zm.common.router.KueRouter
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * 拨打电话
 */
object CallPhoneHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    /**
     * All work depends on KueRouter.getContext() being non-null; that context backs the
     * RxPermissions instance used on both paths.
     */
    override fun handler(data: Any?, callBack: ZmX5WebView.WVJBResponseCallback<Any>?) {
        //先检测权限
        KueRouter.getContext()?.let { act ->
            val rxPermissions = RxPermissions(act)
            val permissions = arrayOf(
                Manifest.permission.CALL_PHONE
            )
            // Keeps only the permissions not yet granted; with this one-entry list the result is
            // either empty or just CALL_PHONE, which picks the branch below.
            val unrequestPermissions =
                permissions.mapNotNull { permission -> if (rxPermissions.isGranted(permission)) null else permission }
            if (unrequestPermissions.isEmpty()) {
                LogUtils.tag("Permissions").d("requestPermission onSuccess")
                LogUtils.tag("callPhone ").d("requestPermission onSuccess")
                // Dials only if the permission is granted and not revoked, CalendarUtil.canQuery holds and no
                // rationale is pending. Otherwise the page gets no reply.
                rxPermissions.isGranted(Manifest.permission.CALL_PHONE).let { granted ->
                    if (granted && CalendarUtil.canQuery(BaseActivity.activity, CalendarUtil.calendarsUri()) && !rxPermissions.isRevoked(Manifest.permission.CALL_PHONE) && !ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.activity, Manifest.permission.CALL_PHONE)) {
                        // Parsing, storing and starting the dialer run on the main thread, after
                        // handler has already returned.
                        GlobalScope.launch(Dispatchers.Main) {
                            // Replaces the shared gameJsonObject. Data that is not JSON gets "0"
                            // and leaves it as it was.
                            ZmX5WebViewHelper.gameJsonObject = try { JSONObject(data.toString()) } catch (e: JSONException) { callBack?.onResult("0"); return@launch }
                            // A missing "phone" key leaves this empty, so nothing is dialled, yet
                            // the page still gets "1".
                            var phone = ""
                            if (ZmX5WebViewHelper.gameJsonObject.has("phone")) {
                                phone = ZmX5WebViewHelper.gameJsonObject.getString("phone")
                            }
                            if (!phone.isNullOrEmpty()) {

                                val intent: Intent = Intent()
                                intent.action = Intent.ACTION_DIAL
                                intent.data = Uri.parse("tel:$phone")//跳转到拨号界面，同时传递电话号码
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context
                                // is not an Activity.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK //必须要执行的命令
                                KueRouter.getContext()?.startActivity(intent)
                            }
                            // "1" tells the page the request was handled, whether or not a number
                            // was dialled.
                            callBack?.onResult("1")
                        }
                    }
                }
            } else {
                // buffer(permissions.size) collects one result per permission into a single list,
                // so onNext runs once with every answer; here that is one result for CALL_PHONE.
                rxPermissions.requestEach(*unrequestPermissions.toTypedArray()).buffer(permissions.size)
                    .subscribeBy(onError = { exception ->
                        LogUtils.tag("Permissions").e("requestPermission onError")
                    }, onNext = { results ->
                        // name: 权限名, granted: 是否授予, shouldShowRequestPermissionRationale: 是否需要显示说明
                        for (result in results) {
                            // The first denied permission ends handling with no dial and no reply.
                            // A rationale true means it can be asked again, false means the user chose never
                            // ask again.
                            if (!result.granted) {
                                if (result.shouldShowRequestPermissionRationale) {
                                    LogUtils.tag("callPhone").e("requestPermission onFailure${result.name}")
                                    LogUtils.tag("Permissions").e("requestPermission onFailure")
                                    return@subscribeBy
                                } else {
                                    LogUtils.tag("Permissions").e("requestPermission onFailureWithNeverAsk")
                                    return@subscribeBy
                                }
                            }
                        }
                        LogUtils.tag("callPhone ").d("requestPermission onSuccess")
                        rxPermissions.isGranted(Manifest.permission.CALL_PHONE)
                            .let { granted ->
                                if (granted && CalendarUtil.canQuery(BaseActivity.activity, CalendarUtil.calendarsUri()) && !rxPermissions.isRevoked(Manifest.permission.CALL_PHONE) && !ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.activity, Manifest.permission.CALL_PHONE)) {
                                    // The same steps as the already-granted path: parse into
                                    // gameJsonObject, dial if "phone" is not empty, then reply
                                    // "1".
                                    GlobalScope.launch(Dispatchers.Main) {
                                        ZmX5WebViewHelper.gameJsonObject =
                                            try { JSONObject(data.toString()) } catch (e: JSONException) { callBack?.onResult("0"); return@launch }
                                        var phone = ""
                                        if (ZmX5WebViewHelper.gameJsonObject.has("phone")) {
                                            phone =
                                                ZmX5WebViewHelper.gameJsonObject.getString(
                                                    "phone"
                                                )
                                        }
                                        if (!phone.isNullOrEmpty()) {

                                            val intent: Intent = Intent()
                                            intent.action = Intent.ACTION_DIAL
                                            intent.data = Uri.parse("tel:$phone")//跳转到拨号界面，同时传递电话号码
                                            intent.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK //必须要执行的命令
                                            KueRouter.getContext()?.startActivity(intent)
                                        }
                                        callBack?.onResult("1")
                                    }
                                }
                            }
                    })
            }
        }
    }
}
