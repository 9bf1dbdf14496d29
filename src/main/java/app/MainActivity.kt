/*
 * Launch activity that routes to the king main page only on a fresh start; after recreation the
 * restored fragments are shown instead.
 */
package app

import android.os.Bundle
import com.zm.common.BaseActivity
import com.zm.common.router.KueRouter

/**
 * The launcher: shows the main screen.
 */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            KueRouter.push("/module_king/main")
        }
    }
}
