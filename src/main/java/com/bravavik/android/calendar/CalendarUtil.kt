package com.bravavik.android.calendar

import android.app.Activity
import android.net.Uri
import android.provider.CalendarContract

/**
 * Whether the calendar provider really answers (some systems return nothing though the permission is granted).
 */
object CalendarUtil {
    fun canQuery(activity: Activity, uri: Uri): Boolean = try {
        // A null cursor counts as no answer; the cursor is closed at once, as only its existence
        // matters.
        activity.contentResolver.query(uri, null, null, null, null)?.use { true } ?: false
    } catch (e: SecurityException) {
        false
    }

    fun calendarsUri(): Uri = CalendarContract.Calendars.CONTENT_URI

    fun eventsUri(): Uri = CalendarContract.Events.CONTENT_URI
}
