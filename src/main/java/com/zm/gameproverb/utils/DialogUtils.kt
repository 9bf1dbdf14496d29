/*
 * Builds the home menu popup whose single entry opens the play-method dialog; a null context gives
 * no popup.
 */
package com.zm.gameproverb.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bravavik.android.popup.MenuPopup
import com.zm.gameproverb.data.Question
import com.zm.gameproverb.dialog.PlayMethodDialog

object DialogUtils {
    /** The home menu: how to play. */
    fun createMenuPopup(context: Context?): MenuPopup? = context?.let {
        MenuPopup(it, listOf("玩法说明" to { PlayMethodDialog(it as? FragmentActivity, Question(1)).showSelf() }))
    }
}
