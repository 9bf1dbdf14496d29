/*
 * Asks the task service found at /task/service to refresh, passing false; the callback is not
 * answered.
 */
package com.zm.module.task.component

import com.zm.common.router.KueRouter
import service.ITaskService

object RefreshTaskHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        (KueRouter.service("/task/service") as ITaskService).refresh(false)
    }
}
