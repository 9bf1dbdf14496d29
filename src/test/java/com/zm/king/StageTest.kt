/*
 * Opens the stage-complete page by pushing a route URI over a freshly launched main activity, then
 * checks its title and that every one of its three buttons closes it. The title uses the "stage"
 * query parameter, and stage 1 is shown when the parameter is absent.
 */
package com.zm.king

import android.widget.TextView
import com.zm.common.router.KueRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StageTest {
    private val activity = startMain()

    /**
     * pushUri only queues the fragment transaction; idling commits it, and the page is then found
     * by its route path, which serves as its tag.
     */
    private fun open(uri: String): HwHomeDetailFragment {
        KueRouter.pushUri(uri)
        idle()
        return activity.supportFragmentManager.findFragmentByTag("/module_flavors/homedetail") as HwHomeDetailFragment
    }

    @Test
    fun stagePageShowsTheStageAndGoesBack() {
        // The page is reopened for each button, because every button must close it on its own.
        for (button in listOf(R.id.iv_back, R.id.iv_gohome, R.id.tv_next)) {
            val stage = open("/module_flavors/homedetail?stage=3")
            assertEquals("恭喜通过第3关", stage.requireView().findViewById<TextView>(R.id.tv_title).text)
            stage.requireView().findViewById<android.view.View>(button).performClick()
            idle()
            // After any of the buttons is tapped, no fragment with the route tag remains.
            assertNull(activity.supportFragmentManager.findFragmentByTag("/module_flavors/homedetail"))
        }
    }

    @Test
    fun withoutTheArgumentTheStageIsOne() {
        val stage = open("/module_flavors/homedetail")
        assertEquals("恭喜通过第1关", stage.requireView().findViewById<TextView>(R.id.tv_title).text)
    }
}
