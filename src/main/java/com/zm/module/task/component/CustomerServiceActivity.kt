/*
 * Shows a chat page in a plain WebView that fills the activity, with JavaScript and DOM storage
 * on; the action bar hides when the no_bar extra is true.
 */
package com.zm.module.task.component

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * The customer service chat: the web page of extra "url" (extra "no_bar" hides the title bar).
 */
class CustomerServiceActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "在线客服"
        if (intent.getBooleanExtra("no_bar", false)) supportActionBar?.hide()
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A bare WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
