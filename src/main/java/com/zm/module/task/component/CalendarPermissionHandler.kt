/*
 * Makes sure the app holds both calendar permissions before running the granted action. It first
 * lists the permissions not yet granted. When none are missing, it checks both again, checks that
 * the calendar and event stores can be queried, and checks that neither permission is revoked or
 * needs a rationale. Only then does it launch CalendarGrantedAction on the main dispatcher. When
 * some are missing, it requests them and hands the results to RequestPermissionResultAction.
 */
package com.zm.module.task.component

import android.Manifest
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

object CalendarPermissionHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        KueRouter.getContext()?.run {
            this.let { activity ->
                val rxPermissions = RxPermissions(this)
                // Holds zero, one or two entries. For example, if only WRITE_CALENDAR is missing,
                // the list is [WRITE_CALENDAR].
                val permissionKey = mutableListOf<String>().apply {
                    if (!rxPermissions.isGranted(Manifest.permission.WRITE_CALENDAR)) {
                        add(Manifest.permission.WRITE_CALENDAR)
                    }
                    if (!rxPermissions.isGranted(Manifest.permission.READ_CALENDAR)) {
                        add(Manifest.permission.READ_CALENDAR)
                    }
                }
                if (permissionKey.isEmpty()) {
                    LogUtils.tag("Permissions").d("requestPermission onSuccess")
                    LogUtils.tag("insertCalendar samWu").d("requestPermission onSuccess")
                    if (rxPermissions.isGranted(Manifest.permission.WRITE_CALENDAR) &&
                        rxPermissions.isGranted(Manifest.permission.READ_CALENDAR)
                    ) {
                        // Only go on when both calendar checks pass and neither permission is revoked or needs a rationale
                        if (CalendarUtil.canQuery(BaseActivity.activity, CalendarUtil.calendarsUri()) &&
                            CalendarUtil.canQuery(BaseActivity.activity, CalendarUtil.eventsUri()) &&
                            !rxPermissions.isRevoked(Manifest.permission.READ_CALENDAR) &&
                            !rxPermissions.isRevoked(Manifest.permission.WRITE_CALENDAR) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                BaseActivity.activity,
                                Manifest.permission.READ_CALENDAR
                            ) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                BaseActivity.activity,
                                Manifest.permission.WRITE_CALENDAR
                            )
                        ) {
                            GlobalScope.launch(Dispatchers.Main, block = CalendarGrantedAction(rxPermissions, data, callback))
                        }
                    }
                } else {
                    // buffer(2) gathers up to two results into one list before onNext. With both
                    // permissions asked, the action gets both results together. With one asked,
                    // the buffer is emitted when the request stream completes, holding a single
                    // result. Errors go to RequestPermissionErrorHandler.
                    rxPermissions.requestEach(*permissionKey.toTypedArray())
                        .buffer(2)
                        .subscribeBy(onError = RequestPermissionErrorHandler, onNext = RequestPermissionResultAction(rxPermissions, data, callback))
                }
            }
        }
    }
}
