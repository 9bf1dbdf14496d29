/*
 * Lets a dialog supply its gravity (centered by default) and a theme looked up by style name;
 * implementers must provide configure.
 */
package com.bravavik.android.quiz

import android.content.Context
import android.view.Gravity
import com.zm.king.BaseVbFastDialogFragment
import utils.ResUtils

interface DialogConfig {
    fun getGravity(): Int = Gravity.CENTER

    fun getThemeRes(context: Context): Int = ResUtils.getStyleRes(context,"QmckDialogCommon")
    fun configure(dialog: BaseVbFastDialogFragment)
}
