/*
 * An activity base that binds its layout, gets its ViewModel and then runs the subclass hooks in a
 * fixed order. The order is initView, createObserver, getData, initClicks. The shared
 * AudioPlayManager is told to play on create, pause on pause and resume on resume. MobclickAgent
 * page start and end are reported under the class's simple name.
 */
package com.zm.gameproverb.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.zm.common.ImmersiveModeUtil
import com.umeng.analytics.MobclickAgent
import com.zm.common.extensions.getVmClazz
import com.zm.gameproverb.utils.AudioPlayManager

abstract class BaseVmDbActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mViewBinding: VB
    abstract fun getViewBinding(): VB
    abstract fun initView()
    open fun createObserver() {}
    open fun initClicks() {}
    open fun getData() {}
    private fun createViewModel(): VM {
        val vmClazz: Class<VM> = getVmClazz(this)
        // The ViewModel is scoped to this activity, so it outlives configuration changes.
        return ViewModelProvider(this)[vmClazz]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started again from the launcher while the task already exists: close this extra instance
        if (!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                // Returning here skips ARouter injection, binding and ViewModel creation, so those
                // lateinit fields stay unset.
                return
            }
        }
        ARouter.getInstance().inject(this)
        mViewBinding = getViewBinding()
        setContentView(mViewBinding.root)
        // The ViewModel is created after the content view is set and before initView, so initView
        // can use both mViewBinding and mViewModel.
        mViewModel = createViewModel()
        initView()
        createObserver()
        getData()
        initClicks()
        initStatusBar()
        AudioPlayManager.getInstance().play()
    }

    private fun initStatusBar() {
        ImmersiveModeUtil.setStatusBarDarkMode(this, true)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest intent instead of the one that
        // created the activity.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(this.javaClass.simpleName)
        AudioPlayManager.getInstance().pause()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(this.javaClass.simpleName)
        AudioPlayManager.getInstance().resume()
    }
}
