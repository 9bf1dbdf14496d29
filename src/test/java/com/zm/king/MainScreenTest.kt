/*
 * Checks the main screen that MainActivity shows under Robolectric: the bottom tab bar and its
 * look, switching pages, a report sent three seconds after launch, and the double-back exit. JUnit
 * builds a new instance for each test, so the field initializers launch a fresh activity every
 * time. The main fragment is then looked up by its route path, and the radio group is taken from
 * that fragment's view. Tab switches and delayed work only take effect once the main looper is
 * idled, so each assertion follows an idle() or an explicit idleMainLooper.
 */
package com.zm.king

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.SoundPool
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.zm.common.BaseFragment
import com.zm.common.router.KueRouter
import com.zm.module.task.X5WebViewPageFragment
import utils.RingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * startMain already idles the looper once, so first-show work has run but the clock has not
     * moved.
     */
    private val activity = startMain()
    /**
     * The fragment's tag is its route path; the cast fails at once if the route hosts some other
     * class.
     */
    private val main = activity.supportFragmentManager.findFragmentByTag("/module_king/main") as HwMainFragment
    private val tabs = main.requireView().findViewById<RadioGroup>(R.id.radio_bottom)

    @Test
    fun mainScreenShowsFourTabsWithTheQuizListFirst() {
        val names = (0 until tabs.childCount).map { (tabs.getChildAt(it) as RadioButton).text.toString() }
        assertEquals(activity.resources.getStringArray(R.array.tab_name).toList(), names)
        assertEquals(4, names.size)
        // The test expects the first button's id to be 0, so an id of 0 here means the first tab
        // is checked.
        assertEquals(0, tabs.checkedRadioButtonId)
        // single() requires exactly one child fragment at launch, so the other tabs' pages must
        // not exist before their first tap.
        val home = main.childFragmentManager.fragments.single()
        assertTrue(home is HwHomeFragment && home.isVisible)
        val tab = tabs.getChildAt(0) as RadioButton
        // Takes the selector's color for the checked state, with 0 as the fallback; a missing
        // checked state would not match the text color below.
        val checkedColor = ContextCompat.getColorStateList(activity, R.color.king_navigation_color)!!
            .getColorForState(intArrayOf(android.R.attr.state_checked), 0)
        assertEquals(checkedColor, tab.currentTextColor)
        val background = activity.window.decorView.background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.light_white), background.color)
        // The light-status-bar flag asks for dark status icons, which suit the light decor
        // background checked above.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    @Test
    fun tappingATabShowsItsPageHidesTheOthersAndRings() {
        // Recomputed on every call, because each tab switch changes which fragments are visible.
        fun shown() = main.childFragmentManager.fragments.filter { it.isVisible }
        (tabs.getChildAt(1) as RadioButton).performClick()
        // Tapping only queues the fragment transaction; idling commits it before anything is
        // checked.
        idle()
        val work = shown().single() as X5WebViewPageFragment
        assertEquals("https://h5.app.example/app/work", work.requireArguments().getString("url"))
        @Suppress("UNCHECKED_CAST")
        val sounds = (RingUtils::class.java.getDeclaredField("pool\$delegate").apply { isAccessible = true }
            .get(RingUtils) as Lazy<SoundPool>).value
        // The ring is only checked after the shadow pool has reported the sound as loaded.
        shadowOf(sounds).notifyResourceLoaded(R.raw.ring_button, true)
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.ring_button))
        (tabs.getChildAt(2) as RadioButton).performClick()
        idle()
        // `it != work` shows that the second web tab is a separate fragment and not the first one
        // reused with a new URL.
        assertTrue(shown().single().let { it is X5WebViewPageFragment && it != work })
        (tabs.getChildAt(0) as RadioButton).performClick()
        idle()
        assertTrue(shown().single() is HwHomeFragment)
        // The mine tab's route has no class here: it stays a button that shows nothing new.
        (tabs.getChildAt(3) as RadioButton).performClick()
        idle()
        assertTrue(shown().single() is HwHomeFragment)
        assertNull(KueRouter.getFragment("/module_king/mine", emptyMap()))
    }

    @Test
    fun delayedReportThreeSecondsAfterFirstShow() {
        // Counts are compared before and after, because AppServer.reports may already hold the
        // same report from launch or from other tests.
        val before = AppServer.reports.count { it == "o" to listOf("2") }
        // The time is split as 2900 ms, which must send nothing, and then 100 more to reach
        // exactly 3000 ms, when exactly one report must appear.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertEquals(before, AppServer.reports.count { it == "o" to listOf("2") })
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(before + 1, AppServer.reports.count { it == "o" to listOf("2") })
    }

    @Test
    fun backTwiceLeavesToTheHomeScreen() {
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // The first press only shows a toast; nothing is started.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onBackPressed()
        // A second press within the interval sends the user to the launcher with a HOME intent
        // instead of finishing the activity.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        // The activity goes to the background; it is not finished.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backAfterTheIntervalOnlyToastsAgainAndTheFlagSwallowsOnePress() {
        activity.onBackPressed()
        // Advancing by exactly CLICK_INTERVAL puts the next presses outside the window, so they
        // must not count as a second press.
        ShadowLooper.idleMainLooper(BaseFragment.CLICK_INTERVAL, TimeUnit.MILLISECONDS)
        main.setPressBackFakeed(true)
        activity.onBackPressed()
        // The flagged press consumes the flag, which is cleared afterwards.
        assertFalse(main.isPressBackFakeed())
        activity.onBackPressed()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Three presses give two toasts and no launch, because one press was swallowed by the
        // flag.
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
