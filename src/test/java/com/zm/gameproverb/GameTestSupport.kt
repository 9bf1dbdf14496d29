package com.zm.gameproverb

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.MainActivity
import com.umeng.analytics.MobclickAgent
import com.zm.common.router.KueRouter
import com.zm.gameproverb.ui.HomeFragment
import com.zm.king.launchMain
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.AppServer

/** The app started as a user starts it, with the game home pushed; the server back to its first state. */
open class GameTestSupport {
    lateinit var controller: ActivityController<MainActivity>
    val activity get() = controller.get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun start(): MainActivity {
        AppServer.bubbles.forEach { it.is_get = 0; it.doubled = false }
        AppServer.tasks.forEach { it.receive_coin_status = 1 }
        AppServer.messages.clear()
        AppServer.notifies.clear()
        MobclickAgent.events.clear()
        controller = launchMain()
        return activity
    }

    fun openHome(): HomeFragment {
        if (!::controller.isInitialized) start()
        KueRouter.push("/module_game/index")
        idle()
        return activity.supportFragmentManager.findFragmentByTag("/module_game/index") as HomeFragment
    }

    fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Closes the page so the "main" dialog pool lets the next test's dialogs show. */
    fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }
}

/** The view showing this text under this view. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
    else -> null
}
