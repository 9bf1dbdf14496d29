package com.zm.common.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bravavik.android.quiz.MainThreadHandler

/**
 * A queue of dialogs shown one at a time once started: the lowest priority number first, equal
 * priorities in the order they were put. The next one shows when the shown one is destroyed.
 */
class DialogPool {
    class PriorityDialog(
        val dialog: DialogFragment,
        val tag: String,
        val fragmentManager: FragmentManager,
        val priority: Int
    )

    private val queue = mutableListOf<PriorityDialog>()
    private var showing: PriorityDialog? = null
    private var started = false

    fun put(item: PriorityDialog) {
        // A dialog queued again replaces its earlier place.
        queue.removeAll { it.dialog === item.dialog }
        queue.add(item)
        // After start, a put to an idle pool shows at once.
        showNext()
    }

    fun start() {
        started = true
        showNext()
    }

    private fun showNext() {
        // Nothing shows before start, and never two at once.
        if (!started || showing != null) return
        // Dialogs of a page that is gone can no longer show.
        queue.removeAll { it.fragmentManager.isDestroyed }
        // minByOrNull returns the first of equal minimums, so equal priorities keep put order.
        val next = queue.minByOrNull { it.priority } ?: return
        queue.remove(next)
        showing = next
        // Registered per dialog and removed on its own destruction; false watches only fragments
        // directly in this manager.
        next.fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f !== next.dialog) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                showing = null
                // After the manager has finished removing it, so the same dialog can be shown again.
                MainThreadHandler.getInstance().post { showNext() }
            }
        }, false)
        // An empty queue leaves showing null, so the next put shows at once.
        next.dialog.show(next.fragmentManager, next.tag)
    }
}
