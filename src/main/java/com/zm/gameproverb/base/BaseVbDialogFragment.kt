/*
 * A DialogFragment base that inflates its content through a binding lambda supplied by the
 * subclass, and uses an overridable theme that defaults to DialogCommon. showSelf posts to the
 * main thread, uses the class's simple name as the tag, removes any fragment already under that
 * tag, then shows against the activity given to the constructor. Once the view exists, the dialog
 * is made cancelable by back and by touching outside, then initView and initClicks run in that
 * order.
 */
package com.zm.gameproverb.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.bravavik.android.quiz.ActivityHelper
import com.zm.common.util.LogUtils
import com.bravavik.android.quiz.MainThreadHandler
import com.zm.gameproverb.R

abstract class BaseVbDialogFragment<VB : ViewBinding>(context: FragmentActivity?) :
    DialogFragment() {
    private var hostActivity: FragmentActivity? = context
    lateinit var mViewBinding: VB


    abstract val bindingInflater: (LayoutInflater, ViewGroup?) -> VB

    open val dialogThemeRes: Int
        get() = R.style.DialogCommon

    private fun showByTag(strFragmentTag: String) {
        MainThreadHandler.getInstance().runOnMainThread(Runnable {
            // Nothing is shown when ActivityHelper.check rejects the host activity.
            if (!ActivityHelper.check(hostActivity)) {
                return@Runnable
            }
            hostActivity?.supportFragmentManager?.let { fragmentManager ->
                val keepDialog = fragmentManager.findFragmentByTag(strFragmentTag)
                if (keepDialog != null) {
                    // The removal and the show below are both queued transactions and run in
                    // order, so the old fragment is gone before the new one is added.
                    fragmentManager.beginTransaction().remove(keepDialog).commit()
                }
                super.show(fragmentManager, strFragmentTag)
            }
        })
    }

    override fun getTheme(): Int {
        return dialogThemeRes
    }

    fun showSelf() {
        showByTag(javaClass.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mViewBinding is lateinit; reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        mViewBinding = bindingInflater.invoke(inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtils.tag("BaseVbDialogFragment").d(javaClass.getSimpleName() + " onViewCreated")

        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        initView()
        initClicks()
    }

    open fun initClicks() {}

    abstract fun initView()
}
