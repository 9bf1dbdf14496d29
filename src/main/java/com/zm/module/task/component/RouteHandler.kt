/*
 * Routes the page to a screen by the url it sends. Five known tab paths bring the main screen
 * forward and then switch its bottom navigation to that tab. Any other url is pushed as a route.
 * The callback answers "0" when url is missing or anything throws, and gets no answer after a
 * successful route.
 */
package com.zm.module.task.component

import com.zm.common.router.KueRouter
import configs.APP_MAIN
import org.json.JSONObject
import service.OnBottomNavigationSelected

object RouteHandler : ZmX5WebView.WVJBHandler<Any, Any> {
    override fun handler(data: Any?, callback: ZmX5WebView.WVJBResponseCallback<Any>) {
        try {
            val json = JSONObject(data.toString())
            if (json.has("url")) {
                val url = json.getString("url")
                // The service is looked up and cast before the url is matched, so a failed lookup
                // answers "0" even for a url that is not a tab.
                val service = KueRouter.service("/main/service") as OnBottomNavigationSelected
                when (url) {
                    "/module_mine/index" -> {
                        KueRouter.forward(APP_MAIN)
                        service.switchFragment("/module_mine/index")
                    }
                    "/module_task/active" -> {
                        KueRouter.forward(APP_MAIN)
                        service.switchFragment("/module_task/active")
                    }
                    "/module_news/index" -> {
                        KueRouter.forward(APP_MAIN)
                        service.switchFragment("/module_news/index")
                    }
                    "/module_game/index" -> {
                        KueRouter.forward(APP_MAIN)
                        service.switchFragment("/module_game/index")
                    }
                    "/module_task/index" -> {
                        KueRouter.forward(APP_MAIN)
                        service.switchFragment("/module_task/index")
                    }
                    else -> {
                        // Any url outside the five tab paths, such as a detail page, goes to the
                        // router as is.
                        KueRouter.pushUri(url)
                    }
                }
            } else {
                callback.onResult("0")
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            callback.onResult("0")
        }
    }
}
