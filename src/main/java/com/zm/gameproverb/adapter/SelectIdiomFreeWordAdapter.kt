/*
 * Binds a list of Type items to item_select_idiom_free cells. Each cell shows the item's title and
 * is sized from the screen width. A selected item's cell is hidden.
 */
package com.zm.gameproverb.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zm.common.extensions.dp2px
import com.zm.gameproverb.R
import com.zm.gameproverb.data.Type
import magicx.device.Device

class SelectIdiomFreeWordAdapter(data: List<Type>?) :
    BaseQuickAdapter<Type, BaseViewHolder>(R.layout.item_select_idiom_free, data as MutableList<Type>?) {


    /**
     * Width in pixels shared by every cell; it stays 0 until the first bind and is then reused.
     */
    private var itemSize = 0

    // Six cells per row: the width left after 120dp of spacing is shared equally, computed once
    private fun adjustItemSize(view: View) {
        if (itemSize <= 0) {
            val mMaxNum = 6
            val leftRight = 120
            itemSize = (Device.getWidth() - leftRight.dp2px) / mMaxNum
        }
        val layoutParams = view.layoutParams
        layoutParams.width = itemSize
        layoutParams.height = layoutParams.width + 3.dp2px
        view.layoutParams = layoutParams

    }


    public override fun convert(helper: BaseViewHolder, data: Type) {
        helper.setText(R.id.tv_select_idiom_free_word, data.title)
        val flFreeWord = helper.getView<View>(R.id.fl_free_word)
        adjustItemSize(flFreeWord)
        // INVISIBLE keeps the cell's space, so the cells after a selected one do not shift left.
        flFreeWord.visibility = if (data.isSelected) View.INVISIBLE else View.VISIBLE
    }

}
