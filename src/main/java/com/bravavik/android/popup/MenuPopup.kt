/*
 * Builds a popup window whose content is a vertical column with one white text row per item, in
 * list order. Clicking a row closes the popup and then runs that item's action. showAtAnchor
 * places the popup below a view.
 */
package com.bravavik.android.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zm.common.extensions.dp2px

/**
 * A drop-down menu of text items; choosing one closes the menu and runs its action.
 */
class MenuPopup(context: Context, items: List<Pair<String, () -> Unit>>) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    init {
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            items.forEach { (title, action) ->
                addView(TextView(context).apply {
                    text = title
                    setTextColor(Color.WHITE)
                    setPadding(16.dp2px, 10.dp2px, 16.dp2px, 10.dp2px)
                    setOnClickListener {
                        // Dismissing first means the action runs with the menu already closed, so
                        // the action may open another popup or page.
                        dismiss()
                        action()
                    }
                })
            }
        }
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#CC37474F")))
        // With the background set above, a touch outside closes the popup; being focusable, it
        // also receives back presses.
        isOutsideTouchable = true
        isFocusable = true
    }

    /**
     * The offsets are pixels from the anchor's bottom-left corner.
     */
    fun showAtAnchor(anchor: View, xOff: Int, yOff: Int) = showAsDropDown(anchor, xOff, yOff)
}
