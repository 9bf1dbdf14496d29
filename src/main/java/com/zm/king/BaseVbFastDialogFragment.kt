/*
 * Shows a dialog fragment whose look and content come from a DialogConfig. bind stores the host
 * activity and the config. showDialog then runs on the main thread, uses the class's simple name
 * as the tag, removes any fragment already under that tag and shows this one. The framework then
 * calls getTheme, onCreateDialog, onCreateView and onViewCreated, which read the config, inflate a
 * layout looked up by name and hand the fragment to configure.
 */
package com.zm.king

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bravavik.android.quiz.ActivityHelper
import com.bravavik.android.quiz.DialogConfig
import com.bravavik.android.quiz.MainThreadHandler
import utils.ResUtils

/**
 * Theme, window gravity and content setup all come from the DialogConfig passed to bind. Call bind
 * before showing; a dialog the system restores has no config, so it keeps the defaults and closes.
 */
open class BaseVbFastDialogFragment : DialogFragment() {

    /**
     * A lateinit field, so the overrides check isInitialized before they read it.
     */
    private lateinit var mDialogCallback: DialogConfig
    private var hostActivity: FragmentActivity? = null

    lateinit var tvTitle: AppCompatTextView
    lateinit var tvMsg: AppCompatTextView
    lateinit var btnIknow: AppCompatButton

    private fun showDialogByTag(tag: String) {
        MainThreadHandler.getInstance().runOnMainThread {
            // Goes on only when ActivityHelper.check accepts the host; a null host leaves the
            // apply block with nothing to do.
            if (ActivityHelper.check(hostActivity)) {
                hostActivity?.apply {
                    supportFragmentManager?.let { fm ->
                        val oldFragment = fm.findFragmentByTag(tag)
                        if (oldFragment != null) {
                            // Removing the fragment already under the same tag keeps two copies
                            // from stacking; commit is asynchronous.
                            fm.beginTransaction().remove(oldFragment).commit()
                        }
                        super@BaseVbFastDialogFragment.show(fm, tag)
                    }

                }
            }
        }
    }

    /**
     * Returns this so calls can chain, as in bind(activity, config).showDialog().
     */
    fun bind(activity: FragmentActivity?, dialogCallback: DialogConfig): BaseVbFastDialogFragment {
        this.hostActivity = activity
        this.mDialogCallback = dialogCallback
        return this
    }

    override fun getTheme(): Int {
        if (!::mDialogCallback.isInitialized) return super.getTheme()
        // -1 means no custom theme, so the default theme is used; context!! throws when the
        // fragment is not attached.
        val themeRes = mDialogCallback.getThemeRes(context!!)
        if (themeRes != -1) {
            return themeRes
        } else {
            return super.getTheme()
        }
    }

    fun showDialog() {
        showDialogByTag(javaClass.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.window
        val params = window?.attributes
        // The value from getGravity is applied as window gravity. The window spans the full width
        // and wraps its content height.
        if (::mDialogCallback.isInitialized) params?.gravity = mDialogCallback.getGravity()

        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        window?.setAttributes(params)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no config, no view is returned and the dialog dismisses itself without a state-loss
        // check.
        if (!::mDialogCallback.isInitialized) return null.also { dismissAllowingStateLoss() }
        // ResUtils resolves the layout and view ids by name at run time, so renamed resources only
        // fail when the dialog is shown.
        val view = LayoutInflater.from(context).inflate(ResUtils.getLayoutRes(context,"qmck_dialog_home_detail"), container, false)
        tvTitle = view.findViewById(ResUtils.getIdRes(context,"tvTitle"))
        tvMsg = view.findViewById(ResUtils.getIdRes(context,"tvMsg"))
        btnIknow = view.findViewById(ResUtils.getIdRes(context,"btn_iknow"))

        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        // onViewCreated runs only after onCreateView has returned a view, which needs the config,
        // so the config is set here. configure runs after the three views are assigned, so it can
        // fill them.
        mDialogCallback.configure(this)
    }
}
