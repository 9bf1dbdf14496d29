package com.zm.common

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.zm.common.router.KueRouter

/**
 * Fragment base: @Autowired injection, a first-visible call on the first resume, visible/hidden
 * calls on show/hide, and back handling for the activity.
 */
open class BaseFragment : Fragment() {
    private var firstVisibleDone = false
    private var pressBackFakeed = false
    private var lastClickTime: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills @Autowired fields from the arguments before subclasses read them in their
        // onCreate.
        ARouter.getInstance().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Only on the first resume; later resumes call nothing here.
        if (!firstVisibleDone) {
            firstVisibleDone = true
            onFragmentFirstVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only show and hide reach here, not resume or pause.
        if (hidden) onHidden() else onVisible()
    }

    open fun onFragmentFirstVisible() {}

    open fun onVisible() {}

    open fun onHidden() {}

    /** True when the fragment handled the press; false lets the activity go back. */
    open fun onBackPressed(): Boolean = false

    fun isPressBackFakeed(): Boolean = pressBackFakeed

    fun setPressBackFakeed(fake: Boolean) {
        pressBackFakeed = fake
    }

    /** False when called again within CLICK_INTERVAL of the last call. */
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        // Every call restarts the interval, even a refused one: calls at 0, 1500 and 3000 ms allow
        // only the first, as the third is 1500 ms after the second.
        lastClickTime = now
        return last == null || now - last >= CLICK_INTERVAL
    }

    fun getRouter(): KueRouter = KueRouter

    companion object {
        const val CLICK_INTERVAL = 2000L
    }
}
