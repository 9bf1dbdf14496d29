/*
 * Handles a page's request to add a calendar reminder once the calendar permission results arrive.
 * RequestPermissionResultAction stops at the first denied permission. When every permission was
 * granted, both calendar permissions still hold and the calendars and events URIs can be queried,
 * it launches CalendarGrantedAction on the main dispatcher. That action parses the page data,
 * writes the event and its reminder, and answers the page's callback.
 * RequestPermissionErrorHandler only logs a failed request.
 */
package com.zm.module.task.component

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import com.bravavik.android.calendar.CalendarUtil
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zm.common.BaseActivity
import com.zm.common.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.TimeZone

/**
 * Calendar permission granted: writes the reminder the page describes ({"title", "start": ms}) into
 * the first calendar and answers "1", or "0" when it could not.
 */
fun CalendarGrantedAction(rxPermissions: RxPermissions, data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>): suspend CoroutineScope.() -> Unit = {
    val added = try {
        // Parse errors (data that is not JSON, or a missing "start" or "title") and provider
        // failures are all caught here, so once launched the page gets "0" rather than no answer.
        addReminder(JSONObject(data.toString()))
    } catch (e: Exception) {
        LogUtils.tag("insertCalendar").e(e)
        false
    }
    callback.onResult(if (added) "1" else "0")
}

private fun addReminder(json: JSONObject): Boolean {
    val resolver = BaseActivity.activity.contentResolver
    // Only the first row of the calendars query is used; a null cursor or an empty result returns
    // false before anything is written.
    val calendarId = resolver.query(CalendarUtil.calendarsUri(), arrayOf(CalendarContract.Calendars._ID), null, null, null)
        ?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
    // start is in epoch milliseconds, and DTEND is set to the same value, so the event has zero
    // length.
    val start = json.getLong("start")
    val event = resolver.insert(CalendarUtil.eventsUri(), ContentValues().apply {
        put(CalendarContract.Events.CALENDAR_ID, calendarId)
        put(CalendarContract.Events.TITLE, json.getString("title"))
        put(CalendarContract.Events.DTSTART, start)
        put(CalendarContract.Events.DTEND, start)
        // The calendar provider requires a time zone on event inserts; the device default is used.
        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
    }) ?: return false
    // true follows once the event row exists; the result of the reminder insert does not change
    // it.
    resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
        put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(event))
        // MINUTES 0 with METHOD_ALERT asks for an alert at the event's start time.
        put(CalendarContract.Reminders.MINUTES, 0)
        put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
    })
    return true
}

object RequestPermissionErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        LogUtils.tag("Permissions").e("requestPermission onError")
    }
}

/** The calendar permissions' answers: on a denial nothing more happens, else the reminder is written. */
class RequestPermissionResultAction(
    private val rxPermissions: RxPermissions,
    private val data: Any?,
    private val callback: ZmX5WebView.WVJBResponseCallback<Any>
) : (List<Permission>) -> Unit {
    override fun invoke(results: List<Permission>) {
        for (result in results) {
            // The first denied permission ends the loop. The log separates a plain denial, where a
            // rationale may still be shown, from one the user asked never to see again.
            if (!result.granted) {
                LogUtils.tag("Permissions").e(
                    if (result.shouldShowRequestPermissionRationale) "requestPermission onFailure${result.name}"
                    else "requestPermission onFailureWithNeverAsk"
                )
                return
            }
        }
        LogUtils.tag("insertCalendar").d("requestPermission onSuccess")
        val calendar = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Permission state is checked again, and both calendar URIs must be queryable; if any
        // check fails, nothing is launched and the page's callback gets no answer.
        if (calendar.all { rxPermissions.isGranted(it) && !rxPermissions.isRevoked(it) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.activity, it) } &&
            CalendarUtil.canQuery(BaseActivity.activity, CalendarUtil.calendarsUri()) &&
            CalendarUtil.canQuery(BaseActivity.activity, CalendarUtil.eventsUri())
        ) {
            // The block runs on the main dispatcher, so the provider query and inserts happen on
            // the main thread.
            GlobalScope.launch(Dispatchers.Main, block = CalendarGrantedAction(rxPermissions, data, callback))
        }
    }
}
