package com.bravavik.android.quiz

import androidx.fragment.app.FragmentActivity

/**
 * For callbacks that may arrive after the screen has gone.
 */
object ActivityHelper {
    /** True when the activity can still show something: present, not finishing, not destroyed. */
    fun check(activity: FragmentActivity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
