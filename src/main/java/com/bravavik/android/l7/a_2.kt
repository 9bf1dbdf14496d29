package com.bravavik.android.l7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zm.gameproverb.base.BaseVbFastDialogFragment

/**
 * What a fast dialog shows: a() its binding inflater, b() its theme (-1 = default), c() sets up its
 * views once they exist.
 */
interface a_2<VB : ViewBinding> {
    fun a(): (LayoutInflater, ViewGroup?) -> VB
    fun b(): Int
    fun c(dialog: BaseVbFastDialogFragment<VB>)
}
