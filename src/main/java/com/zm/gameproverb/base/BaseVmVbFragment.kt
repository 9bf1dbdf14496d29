/*
 * A fragment base on BaseFragment. It inflates its binding in onCreateView but waits for
 * onFragmentFirstVisible to create the ViewModel and run initView, createObserver, getData and
 * initClicks. The ViewModel comes from the host activity's provider, so fragments of one activity
 * that ask for the same class share one instance. AudioPlayManager is initialized and played on
 * first visibility, paused and resumed with the fragment, and released on destroy.
 */
package com.zm.gameproverb.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.umeng.analytics.MobclickAgent
import com.zm.common.BaseFragment
import com.zm.common.extensions.getVmClazz
import com.zm.gameproverb.utils.AudioPlayManager

abstract class BaseVmVbFragment<VM : ViewModel, VB : ViewBinding> : BaseFragment() {
    lateinit var mViewModel: VM
    lateinit var mViewBinding: VB
    val binding: VB get() = mViewBinding
    /**
     * The ViewModel is set only on first visibility; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: VM get() = mViewModel

    abstract val bindingInflater: (LayoutInflater, ViewGroup?) -> VB


    override fun onDestroy() {
        super.onDestroy()
        AudioPlayManager.getInstance().release()
    }

    abstract fun initView()
    open fun createObserver() {}
    open fun initClicks() {}
    open fun getData() {}
    private fun createViewModel(): VM {
        val vmClazz: Class<VM> = getVmClazz(this)
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return ViewModelProvider(requireActivity()).get(vmClazz)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = bindingInflater.invoke(inflater, container)
        return mViewBinding.root
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        AudioPlayManager.getInstance().init(getContext())
        AudioPlayManager.getInstance().play()
        mViewModel = createViewModel()
        initView()
        createObserver()
        getData()
        initClicks()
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
