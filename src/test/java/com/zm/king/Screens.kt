package com.zm.king

import android.net.Uri
import android.os.Looper
import app.MainActivity
import com.zm.gameproverb.utils.AudioPlayManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource.toDataSource

/** Starts the app as its launcher does, with the background music known to Robolectric. */
fun launchMain(): ActivityController<MainActivity> {
    // Robolectric's MediaPlayer prepares only data sources registered with MediaInfo: here a 1000
    // ms duration and no preparation delay.
    val music = Uri.parse("android.resource://com.zm.king/${R.raw.bgm}")
    ShadowMediaPlayer.addMediaInfo(toDataSource(RuntimeEnvironment.getApplication(), music), MediaInfo(1000, 0))
    // The player outlives a test's application; a new process starts without one.
    AudioPlayManager.getInstance().release()
    // Posted main-thread work runs before the screen is handed back.
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
}

fun startMain(): MainActivity = launchMain().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()
