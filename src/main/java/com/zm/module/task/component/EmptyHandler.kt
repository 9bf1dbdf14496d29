/*
 * Accepts any bridge call and does nothing, leaving the callback unanswered.
 */
package com.zm.module.task.component

object EmptyHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
    }
}
