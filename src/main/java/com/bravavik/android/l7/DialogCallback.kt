package com.bravavik.android.l7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zm.gameproverb.base.BaseVbFastDialogFragment

/**
 * What a fast dialog shows: its binding inflater, its theme (-1 = default), and the setup of its
 * views once they exist.
 */
interface DialogCallback<VB : ViewBinding> {
    fun bindingInflater(): (LayoutInflater, ViewGroup?) -> VB
    fun themeId(): Int
    /**
     * Setup goes here rather than earlier, since the binding's views exist only by then.
     */
    fun initView(dialog: BaseVbFastDialogFragment<VB>)
}
