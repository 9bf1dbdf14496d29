/*
 * Shows a web page in the bridge-enabled web view. onViewCreated sends title and progress updates
 * to the toolbar and progress bar, and registers every native handler and observer through
 * ZmX5WebViewHelper. Only then does it load the url argument, so the handlers exist before the
 * page's script can call them. onDestroyView destroys the web view before the view is torn down.
 */
package com.zm.module.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.zm.common.BaseFragment
import com.zm.module.task.component.ZmX5WebViewHelper
import com.zm.module.task.databinding.FragmentX5webviewpageBinding
import com.zm.module.task.viewmodel.GameViewModel

/**
 * The H5 page (/module_task/page, param url): the page's title in the toolbar, its loading
 * progress, and the native handlers its script calls.
 */
class X5WebViewPageFragment : BaseFragment() {
    private lateinit var binding: FragmentX5webviewpageBinding
    /**
     * A Lazy rather than the model itself: the helper and its observers receive it and reach the
     * fragment-scoped GameViewModel only when first used.
     */
    private val viewModel = lazy { ViewModelProvider(this).get(GameViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentX5webviewpageBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.x5WebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.nameToolbar.text = title
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressView.progress = newProgress
                // The bar hides once loading reaches 100 and shows again when a later load reports
                // less.
                binding.progressView.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        ZmX5WebViewHelper.registerHandlers(this, binding.coordinatorLayout, binding.x5WebView, viewModel)
        // Without a url argument, nothing is loaded.
        arguments?.getString("url")?.let { binding.x5WebView.loadUrl(it) }
    }

    override fun onDestroyView() {
        binding.x5WebView.destroy()
        super.onDestroyView()
    }
}
