package com.bravavik.android.quiz

import android.content.Context
import com.zm.king.BaseVbFastDialogFragment
import utils.ResUtils

interface DialogConfig {
    // 17 = Gravity.CENTER
    fun getGravity(): Int = 17

    /**
     * The style is looked up by name at runtime, so renaming that resource breaks this lookup.
     */
    fun getThemeRes(context: Context): Int = ResUtils.getStyleRes(context,"QmckDialogCommon")
    /**
     * No default is given, so each implementation must apply its own settings.
     */
    fun configure(dialog: BaseVbFastDialogFragment)
}
