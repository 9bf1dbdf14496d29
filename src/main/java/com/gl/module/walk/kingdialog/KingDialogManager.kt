/*
 * Turns the server's pending pop-up messages into king dialogs. Each message from
 * AppServer.takeMessages is parsed from a JSON array and bound to a dialog whose button dismisses
 * it. Every dialog is then queued in the shared "main" pool, which decides when it appears.
 */
package com.gl.module.walk.kingdialog

import androidx.fragment.app.Fragment
import com.bravavik.android.quiz.DialogConfig
import com.google.gson.Gson
import com.zm.common.util.DialogPool
import com.zm.common.util.DialogPoolManager
import com.zm.gameproverb.data.WalkMessage
import com.zm.king.BaseVbFastDialogFragment
import server.AppServer

/**
 * Shows the server's pop-up messages not shown yet on a page, each in the king dialog, queued in
 * the "main" dialog pool.
 */
class KingDialogManager private constructor() {
    companion object {
        /**
         * A single eagerly created instance, reached through get.
         */
        private val instance = KingDialogManager()

        fun get() = instance
    }

    fun show(fragment: Fragment) {
        // Without an attached activity, nothing is parsed or queued.
        val activity = fragment.activity ?: return
        Gson().fromJson(AppServer.takeMessages(), Array<WalkMessage>::class.java).forEach { message ->
            val dialog = BaseVbFastDialogFragment().bind(activity, object : DialogConfig {
                override fun configure(dialog: BaseVbFastDialogFragment) {
                    dialog.tvTitle.text = message.title
                    dialog.tvMsg.text = message.content
                    dialog.btnIknow.setOnClickListener { dialog.dismissAllowingStateLoss() }
                }
            })
            // create returns the same "main" pool on every call. Priority 2 lets lower-numbered
            // dialogs in that pool show first, and the tag king_<id> names each dialog in the
            // fragment manager.
            DialogPoolManager.create("main")
                .put(DialogPool.PriorityDialog(dialog, "king_${message.id}", activity.supportFragmentManager, 2))
        }
    }
}
