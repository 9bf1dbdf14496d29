/*
 * Opens the url the page sends with a view intent, started from the current context, so whatever
 * app handles that link takes it.
 */
package com.zm.module.task.component

import android.content.Intent
import android.net.Uri
import com.zm.common.router.KueRouter
import org.json.JSONObject

object OpenUrlIntentHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val json = JSONObject(data.toString())
            val url = json.getString("url")
            if (url.isNotEmpty()) {
                if (json.has("url")) {
                    Uri.parse(url).let { uri ->
                        Intent(Intent.ACTION_VIEW, uri).apply {
                            // With no current context the intent is built but never started, and
                            // no error reaches the catch.
                            KueRouter.getContext()?.startActivity(this)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Data that is not JSON, no url, or a link that no installed app opens.
            t.printStackTrace()
        }
    }
}
