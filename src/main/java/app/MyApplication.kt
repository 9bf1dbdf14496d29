/*
 * Sets up the application. After the base class stores the context, it initialises ARouter and
 * registers its route group. It also counts started activities, so isInBackground is true only
 * while no activity is between onStart and onStop.
 */
package app

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.zm.common.BaseApplication

class MyApplication : BaseApplication() {
    companion object {
        /**
         * Rises on each start and falls on each stop. Going from A to B starts B before A stops,
         * so the count goes 1, 2, 1 and never reaches 0 during the switch.
         */
        private var startedActivities = 0

        fun isInBackground(): Boolean = startedActivities == 0
    }

    override fun onCreate() {
        super.onCreate()
        // ARouter must be initialised before getInstance is used below or any fragment calls
        // inject.
        ARouter.init(this)
        // ARouter's own group (autowired injection); its dex scan finds no generated groups.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
