/*
 * Switches the main screen's bottom navigation to the task tab through the service at
 * /main/service, without bringing the main screen forward.
 */
package com.zm.module.task.component

import com.zm.common.router.KueRouter
import service.OnBottomNavigationSelected

object SwitchToTaskTabHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        (KueRouter.service("/main/service") as OnBottomNavigationSelected).switchFragment("/module_task/index")
    }
}
