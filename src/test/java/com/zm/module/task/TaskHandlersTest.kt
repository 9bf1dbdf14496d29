/*
 * Exercises the task web page's JavaScript handlers through TaskPageTestBase, where call passes a
 * handler name and an argument. A call's immediate result is compared as "1" or "0", or as null
 * when the answer comes later through answer() or a page callback that is read back with
 * evaluated(). The tests cover rewarded videos and the black config, coin-paying game dialogs
 * checked against AppServer, phone dialing and calendar writes that depend on permissions, APK
 * downloads through DownloadManager, and the flow for turning on the accessibility install
 * service. Permission requests are settled by sending the result of the system's request intent
 * back to the activity.
 */
package com.zm.module.task

import ad.repository.AdConfigManager
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.zm.common.Kue
import configs.sp
import java.time.Duration
import livedata.CoinInfoLiveData
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import utils.download.install.AutoInstallService

@RunWith(RobolectricTestRunner::class)
class TaskHandlersTest : TaskPageTestBase() {
    /** The calendar provider: one calendar, the rows written. */
    class CalendarProvider : ContentProvider() {
        /**
         * Holds every row that was inserted, in order, for the test to read after a handler writes
         * an event.
         */
        val inserted = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(1L)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted += values!!
            // Each insert returns an id equal to the row count, so the first row gets 1.
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    /** Android answers the last permission request as the system does. */
    private fun answerPermissions(grant: Boolean) {
        // Robolectric records a permission request as a started activity with this action; last
        // picks the newest request.
        val asked = started().last { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val names = shadowOf(controller.get()).lastRequestedPermission.requestedPermissions
        // Only the granting path updates the app's permission state, so a later permission check
        // matches the result that is delivered.
        if (grant) shadowOf(app).grantPermissions(*names)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The names and a result for each name are delivered the way the framework reports a
        // request, with every entry granted or every entry denied.
        shadowOf(controller.get()).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
        idle()
    }

    /**
     * Rewards arrive only after the ad is closed, so each video call below is followed by this
     * step.
     */
    private fun closeAd() = click(page.view, "关闭")

    @Test
    fun videosRewardThePageUnlessTheBlackConfigIsOn() {
        // type 1 ends in gameReviveCallback; the empty argument below ends in gameSpiritCallback
        // instead.
        assertEquals("\"1\"", call("gameVideo", """{"type":1}"""))
        closeAd()
        assertEquals(received("gameReviveCallback", "null"), evaluated())
        call("gameVideo", "{}")
        closeAd()
        assertEquals(received("gameSpiritCallback", "null"), evaluated())
        assertEquals("\"1\"", call("rewardVideo", """{"callBack":"onVideoDone","video_pos":"task_video"}"""))
        closeAd()
        assertEquals(received("onVideoDone", "null"), evaluated())
        // Without callBack the call returns "0" and no ad is shown, so there is nothing to close.
        assertEquals("\"0\"", call("rewardVideo", """{"video_pos":"task_video"}"""))
        assertEquals("\"1\"", call("watchVideo"))
        closeAd()
        assertEquals(received("guessAdCallback", "null"), evaluated())
        // blackConfig is global, so it is reset in finally to keep the other tests from running
        // with video ads turned off.
        AdConfigManager.blackConfig = true
        try {
            assertNull(call("watchVideo"))
            assertNull(call("gameVideo", "{}"))
            assertNull(call("rewardVideo", """{"callBack":"c","video_pos":"p"}"""))
            // No ad with a close button appeared while the black config was on.
            assertTrue("关闭" !in texts(page.view))
        } finally {
            AdConfigManager.blackConfig = false
        }
    }

    @Test
    fun gameResultsPayThroughTheServerAndShowTheirDialogs() {
        val coin = AppServer.coin
        assertEquals("\"1\"", call("gamePass", """{"isSuccess":true,"level":101}"""))
        // A passed level pays LEVEL_COIN, and the LiveData shows the balance the server holds.
        assertEquals(coin + AppServer.LEVEL_COIN, CoinInfoLiveData.value!!.coin)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("+${AppServer.LEVEL_COIN}"))
        // the same level again at once: paid once, and the replaced dialog's coin flight does not run
        assertEquals("\"1\"", call("gamePass", """{"isSuccess":true,"level":101}"""))
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("+0"))
        // Advancing 300 ms gives any pending coin animation time to run before the balances are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("\"1\"", call("gamePass", """{"isSuccess":false,"level":102}"""))
        click(ShadowDialog.getLatestDialog().window!!.decorView, "看视频复活")
        click(ShadowDialog.getLatestDialog().window!!.decorView, "关闭")
        assertEquals(received("gameReviveCallback", "null"), evaluated())
        // Without isSuccess the call is rejected with "0".
        assertEquals("\"0\"", call("gamePass", """{"level":102}"""))
        assertEquals("\"1\"", call("gameJump", """{"level":103}"""))
        val jump = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(jump).contains("+${AppServer.JUMP_COIN}"))
        click(jump, "看视频金币翻倍")
        click(jump, "关闭")
        // The jump pays JUMP_COIN, and watching the doubling video pays it again, which gives coin
        // + LEVEL_COIN + 2·JUMP_COIN.
        assertEquals(coin + AppServer.LEVEL_COIN + 2 * AppServer.JUMP_COIN, CoinInfoLiveData.value!!.coin)
        assertEquals("\"1\"", call("normalAdDialog", """{"coin":30}"""))
        click(ShadowDialog.getLatestDialog().window!!.decorView, "看视频领取")
        click(ShadowDialog.getLatestDialog().window!!.decorView, "关闭")
        // The balance shown matches whatever the server now holds after the ad reward.
        assertEquals(AppServer.coin, CoinInfoLiveData.value!!.coin)
        assertEquals("\"0\"", call("normalAdDialog", "{}"))
        // the block game answers the server's result: its coin once per level
        val win = { JSONObject(JSONTokener(call("blockGameWin", """{"level":104}""", wait = true)).nextValue() as String) }
        assertEquals(AppServer.LEVEL_COIN, win().getInt("coin"))
        // Winning the same level again pays 0, which gives the coin once per level.
        assertEquals(0, win().getInt("coin"))
        assertNull(call("blockGameWin", "{}"))
        // A missing level returns null at once, while an argument that is not JSON gives "0".
        assertEquals("\"0\"", call("blockGameWin", "x", wait = true))
        assertEquals("\"1\"", call("lotteryFail", """{"coin":5}"""))
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("+5"))
        assertEquals("\"0\"", call("lotteryFail", "{}"))
        assertEquals("\"1\"", call("newcomerDialog", """{"coin":"88","id":"motion"}"""))
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("+88"))
        assertEquals("\"0\"", call("newcomerDialog", "{}"))
        assertEquals("\"1\"", call("refreshCoin"))
        assertEquals(AppServer.coin, CoinInfoLiveData.value!!.coin)
    }

    @Test
    fun shareCallAndCalendarGoOnlyWhenAndroidGrants() {
        call("shareMiniProgram", """{"id":"t9","appId":"wx123","path":"pages/index"}""")
        // The mini-program path is URL-encoded into the link, so "/" becomes %2F, and the page is
        // told of success under the given id.
        assertEquals("weixin://dl/business/?appid=wx123&path=pages%2Findex", started().single().dataString)
        assertEquals(received("openAutoDownloadSuccess", "\"t9\""), evaluated())
        // Registering under the calendar authority makes the handler's calendar URIs resolve to
        // this provider.
        val calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, "com.android.calendar")
        // Until permission is answered, the call returns null instead of an immediate answer.
        assertNull(call("callPhone", """{"phone":"10086"}"""))
        answerPermissions(false)
        // On denial nothing is dialed and no answer is given.
        assertNull(answer())
        assertTrue(started().none { it.action == Intent.ACTION_DIAL })
        call("callPhone", """{"phone":"10086"}""")
        answerPermissions(true)
        assertEquals("\"1\"", answer())
        assertEquals("tel:10086", started().single { it.action == Intent.ACTION_DIAL }.dataString)
        // An argument that cannot be parsed fails at once with "0", with no permission request.
        assertEquals("\"0\"", call("callPhone", "x"))
        assertNull(call("calendarPermission", """{"title":"签到提醒","start":1700000000000}"""))
        // The calendar call asks for read and write access together.
        assertEquals(setOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.toSet())
        answerPermissions(true)
        assertEquals("\"1\"", answer())
        // The first row written carries the title from the call.
        assertEquals("签到提醒", calendar.inserted.first().getAsString("title"))
        assertEquals("\"0\"", call("calendarPermission", "{}"))
    }

    @Test
    fun downloadLaunchesAnInstalledAppElseDownloadsTheApk() {
        // type=1 together with package marks an APK link, and from is the source that is recorded
        // once the download finishes.
        val url = "https://dl.example/game.apk?type=1&package=com.example.game&from=task"
        call("downloadUrl", """{"url":"$url"}""")
        assertEquals("已开始下载", ShadowToast.getTextOfLatestToast())
        val manager = app.getSystemService(DownloadManager::class.java)
        // The id DownloadManager assigns is not known in advance, so the first ids are searched
        // for the enqueued request.
        val id = (0L..9L).first { shadowOf(manager).getRequest(it) != null }
        assertEquals(Uri.parse(url), shadowOf(shadowOf(manager).getRequest(id)).uri)
        // The request is marked successful before the completion broadcast, so the receiver goes
        // down the install path.
        shadowOf(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        // The source is stored under the key "<package>|DOWNLOAD_APK_FROM", here "task" for
        // com.example.game.
        assertEquals("task", Kue.kue.sp.getString("com.example.game|DOWNLOAD_APK_FROM", null))
        // Installing means starting an activity with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", started().single().type)
        call("downloadUrl", """{"url":"https://dl.example/b.apk?type=1&package=com.example.b"}""")
        // The second download gets the next id; marking it failed leads to the failure toast.
        shadowOf(shadowOf(manager).getRequest(id + 1)).status = DownloadManager.STATUS_FAILED
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1))
        idle()
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast())
        // installed: opened through its wake link, not downloaded
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })
        // The wake link goes in the encoded "a" parameter; because the package is now installed,
        // that link is opened and nothing is downloaded.
        call("downloadUrl", """{"url":"$url&a=${Uri.encode("game://open")}"}""")
        assertEquals("game://open", started().single().dataString)
        // The request count is still 2, which shows the installed app started no third download.
        assertEquals(2, shadowOf(manager).requestCount)
        // any other link opens outside the app
        call("downloadUrl", """{"url":"https://www.example.com/page"}""")
        // A link that is not an APK is simply opened outside the app.
        assertEquals("https://www.example.com/page", started().single().dataString)
    }

    @Test
    fun autoInstallAsksForTheServiceThenTellsThePage() {
        assertEquals("\"1\"", call("autoInstall", """{"id":"t5"}"""))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().single().action)
        // Turning on the service in settings and then resuming the page makes the check run again,
        // and the page is told of success under id t5.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, AutoInstallService::class.java).flattenToString())
        controller.pause().resume()
        idle()
        assertEquals(received("openAutoDownloadSuccess", "\"t5\""), evaluated())
    }
}
