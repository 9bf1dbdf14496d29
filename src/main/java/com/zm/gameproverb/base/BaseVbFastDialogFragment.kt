/*
 * A DialogFragment whose binding, theme and view setup come from a DialogCallback rather than from
 * subclass overrides. The caller runs setup(activity, callback) and then showSelf, which chains
 * because setup returns this. showSelf posts to the main thread and replaces any fragment tagged
 * with the class's simple name. getTheme asks the callback for a theme. onCreateView inflates
 * through the callback's bindingInflater. onViewCreated makes the dialog non-cancelable and hands
 * it to callback.initView.
 */
package com.zm.gameproverb.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.bravavik.android.l7.DialogCallback
import com.bravavik.android.quiz.ActivityHelper
import com.zm.common.util.LogUtils
import com.bravavik.android.quiz.MainThreadHandler

open class BaseVbFastDialogFragment<VB : ViewBinding> : DialogFragment() {
    /**
     * This must be set through setup before the dialog is shown. A dialog the system restores
     * has none, so it keeps the default theme and closes without a view.
     */
    private lateinit var mDialogCallback: DialogCallback<VB>

    /**
     * Set only by setup; while it is null, the safe call below skips showing.
     */
    private var hostActivity: FragmentActivity? = null
    lateinit var mViewBinding: VB

    private fun showByTag(strFragmentTag: String) {
        MainThreadHandler.getInstance().runOnMainThread(Runnable {
            if (!ActivityHelper.check(hostActivity)) {
                return@Runnable
            }
            hostActivity?.supportFragmentManager?.let { fragmentManager ->
                val keepDialog = fragmentManager.findFragmentByTag(strFragmentTag)
                if (keepDialog != null) {
                    fragmentManager.beginTransaction().remove(keepDialog).commit()
                }
                super.show(fragmentManager, strFragmentTag)
            }
        })
    }

    fun setup(
        activity: FragmentActivity?,
        dialogCallback: DialogCallback<VB>
    ): BaseVbFastDialogFragment<VB> {
        hostActivity = activity
        this.mDialogCallback = dialogCallback
        return this
    }

    fun showSelf() {
        showByTag(javaClass.simpleName)
    }

    override fun getTheme(): Int {
        if (!::mDialogCallback.isInitialized) return super.getTheme()
        val dialogThemeId = mDialogCallback.themeId()
        // -1 means the callback has no theme of its own, so the default theme is kept.
        if (dialogThemeId != -1) {
            LogUtils.tag("BaseVbDialogFragment")
                .d(javaClass.getSimpleName() + " themeId=" + dialogThemeId)
            return dialogThemeId
        }
        return super.getTheme()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!::mDialogCallback.isInitialized) return null.also { dismissAllowingStateLoss() }
        mViewBinding = mDialogCallback.bindingInflater().invoke(inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtils.tag("BaseVbDialogFragment").d(javaClass.getSimpleName() + " onViewCreated")
        // Unlike BaseVbDialogFragment, back and outside touches do not close this dialog, so the
        // callback's code has to dismiss it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // This runs only when onCreateView returned a view, which happens only after setup, so
        // mDialogCallback is initialized here.
        mDialogCallback.initView(this)
    }
}
