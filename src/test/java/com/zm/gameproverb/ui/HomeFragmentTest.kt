package com.zm.gameproverb.ui

import ad.repository.AdConfigManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.bravavik.android.bus.LiveDataBus
import com.umeng.analytics.MobclickAgent
import com.zm.gameproverb.GameTestSupport
import com.zm.gameproverb.withText
import com.zm.gameproverb.worker.SysNotifyWorkerManager
import com.zm.king.BaseVbFastDialogFragment
import com.zm.king.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : GameTestSupport() {
    @After
    fun tearDown() = close()

    private fun exchangeView() = dialog("exchange")!!.requireView()

    @Test
    fun homeShowsBalanceAndBubbles() {
        start()
        AppServer.bubbles[1].is_get = 1
        val home = openHome()
        val b = home.binding
        assertEquals("${AppServer.coin}", b.tvCoinNumb.text.toString())
        assertEquals(listOf("20", "30", "100", "?"), listOf(b.tvCoin1, b.tvCoin2, b.tvCoin3, b.tvCoin4).map { it.text.toString() })
        assertEquals(View.GONE, b.tvCoin2.visibility)
        assertTrue(MobclickAgent.events.containsAll(listOf("page_start:HomeFragment", "dtsy:sy_s", "ls_s", "lx_s", "rx_s")))
        assertFalse("rs_s" in MobclickAgent.events)
        // A server with no bubbles left keeps the home showing.
        val kept = AppServer.bubbles.toList()
        AppServer.bubbles.clear()
        try {
            home.getData()
            idle()
            assertEquals("${AppServer.coin}", b.tvCoinNumb.text.toString())
        } finally {
            AppServer.bubbles += kept
        }
    }

    @Test
    fun plainCoinOffersTheVideoDoubleAndTheDoubledAnswerShowsTheExchange() {
        val b = openHome().binding
        val before = AppServer.coin
        b.tvCoin1.performClick()
        idle()
        assertEquals(View.INVISIBLE, b.tvCoin1.visibility)
        assertEquals("${before + 20}", b.tvCoinNumb.text.toString())
        assertEquals("+20", exchangeView().findViewById<TextView>(R.id.tv_exchange_coin).text.toString())
        val button = exchangeView().findViewById<TextView>(R.id.btn_exchange)
        assertEquals("看视频金币翻倍", button.text.toString())
        button.performClick()
        idle()
        assertFalse(button.isEnabled)
        exchangeView().withText("关闭")!!.performClick()
        idle()
        assertEquals("${before + 40}", b.tvCoinNumb.text.toString())
        assertEquals("+40", exchangeView().findViewById<TextView>(R.id.tv_exchange_coin).text.toString())
        assertEquals(listOf("ls_p_s", "ls_c", "ls_p_c", "ls_d_s"), MobclickAgent.events.filter { it.startsWith("ls_") && it != "ls_s" })
    }

    @Test
    fun videoBubbleAddsItsCoinOnTheRewardUnlessAdsAreBlocked() {
        val b = openHome().binding
        AdConfigManager.blackConfig = true
        b.tvCoin3.performClick()
        idle()
        AdConfigManager.blackConfig = false
        assertEquals(View.VISIBLE, b.tvCoin3.visibility)
        assertEquals(0, b.clHomeAd.childCount)

        val before = AppServer.coin
        b.tvCoin3.performClick()
        idle()
        assertEquals("正在加载视频", ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, b.tvCoin3.visibility)
        assertEquals(before, AppServer.coin)
        b.clHomeAd.withText("关闭")!!.performClick()
        idle()
        assertEquals("${before + 100}", b.tvCoinNumb.text.toString())
        assertEquals("+100", exchangeView().findViewById<TextView>(R.id.tv_exchange_coin).text.toString())
        assertEquals("开心收下", exchangeView().findViewById<TextView>(R.id.btn_exchange).text.toString())
        assertTrue("lx_p_s" in MobclickAgent.events)
    }

    @Test
    fun afterAnUntakenDoubleOfferThePlainExchangeJustCloses() {
        val b = openHome().binding
        b.tvCoin4.performClick()
        idle()
        exchangeView().findViewById<View>(R.id.tv_exchange_close).performClick()
        b.tvCoin3.performClick()
        idle()
        b.clHomeAd.withText("关闭")!!.performClick()
        idle()
        val coin = AppServer.coin
        val button = exchangeView().findViewById<TextView>(R.id.btn_exchange)
        assertEquals("开心收下", button.text.toString())
        button.performClick()
        idle()
        assertNull(dialog("exchange"))
        assertEquals(coin, AppServer.coin)
    }

    @Test
    fun newcomerTaskNotReceivedIsQueuedSavedAndClosedWhenHidden() {
        val home = openHome()
        assertNull(dialog("newcomer"))
        AppServer.tasks[0].receive_coin_status = 0
        home.getData()
        idle()
        assertEquals("+200", dialog("newcomer")!!.requireView().findViewById<TextView>(R.id.tv_newcomer_coin).text.toString())
        assertEquals("200", PreferenceManager.getDefaultSharedPreferences(activity).getString("NEWCOMER_COIN", null))
        activity.supportFragmentManager.beginTransaction().hide(home).commitNow()
        idle()
        assertNull(dialog("newcomer"))
    }

    @Test
    fun menuEntryAndKingDialogs() {
        start()
        AppServer.messages += AppServer.Message("7", "公告", "新关卡上线")
        val home = openHome()
        val king = dialog("king_7") as BaseVbFastDialogFragment
        assertEquals("新关卡上线", king.tvMsg.text.toString())
        king.btnIknow.performClick()
        idle()
        home.binding.ivMenu.performClick()
        assertTrue(shadowOf(activity.application).latestPopupWindow.isShowing)
        home.binding.ivEntry.performClick()
        assertTrue("dtsy:dt_c" in MobclickAgent.events)
        assertNull(shadowOf(activity).nextStartedActivity)

        AppServer.messages += AppServer.Message("8", "任务", "任务已更新")
        LiveDataBus.value = true
        idle()
        assertEquals("任务已更新", (dialog("king_8") as BaseVbFastDialogFragment).tvMsg.text.toString())
    }

    @Test
    fun notificationsAreScheduledForTheirWindowAndPostedByTheReceiver() {
        val now = System.currentTimeMillis()
        start()
        // Open all day (its start alarm fires at once), one whose end is before its start, and one
        // that has ended today.
        AppServer.notifies += AppServer.Notify(5, "00:00:00", "23:59:59")
        AppServer.notifies += AppServer.Notify(6, "10:00:00", "09:00:00")
        AppServer.notifies += AppServer.Notify(7, "00:00:00", "00:00:01")
        openHome()
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Each data load schedules anew, replacing the earlier intents.
        val live = { alarms.scheduledAlarms.filter { !shadowOf(it.operation).isCanceled }.sortedBy { it.triggerAtMs } }
        val codes = { alarms.scheduledAlarms.map { shadowOf(it.operation).requestCode }.sorted() }
        // The schedule is read off the main thread, once per data load: wait until it settles.
        var scheduled = listOf<Int>()
        for (i in 0..100) {
            idle(); Thread.sleep(200)
            if (codes() == scheduled && scheduled == listOf(2005, 3005)) break
            scheduled = codes()
        }
        assertEquals(listOf(2005, 3005), codes())
        // The page's two loads race, and Robolectric keeps one alarm per equal intent even once it
        // is cancelled: schedule once more alone, as the page does, and wait for its two live alarms.
        val earlier = alarms.scheduledAlarms.map { it.operation }
        SysNotifyWorkerManager(activity).initWorker()
        val fresh = { live().filter { alarm -> earlier.none { it === alarm.operation } } }
        for (i in 0..100) if (fresh().size == 2) break else { idle(); Thread.sleep(50) }
        val (startAlarm, endAlarm) = live().also { assertEquals(2, it.size) }
        assertTrue(startAlarm.triggerAtMs in now..System.currentTimeMillis())
        val endOfDay = Calendar.getInstance().apply { timeInMillis = now; set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }
        assertEquals(SimpleDateFormat("yyyy-M-d HH:mm").format(endOfDay.time) + ":59",
            SimpleDateFormat("yyyy-M-d HH:mm:ss").format(endAlarm.triggerAtMs))
        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        startAlarm.operation!!.send()
        idle()
        assertEquals(1, notifications.size())
        endAlarm.operation!!.send()
        idle()
        assertEquals(0, notifications.size())
    }
}
