package com.zm.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hosts routed fragments in one container: the first one is the root, each later one is pushed
 * over it on the back stack. Back asks the top fragment first.
 */
open class BaseActivity : AppCompatActivity() {
    companion object {
        /** The current activity. */
        lateinit var activity: AppCompatActivity

        fun current(): AppCompatActivity? = if (::activity.isInitialized) activity else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores fragments, so code they run there finds this
        // activity.
        activity = this
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Set again on resume, so returning to an older activity makes it current.
        activity = this
    }

    fun push(fragment: Fragment, path: String) {
        val top = supportFragmentManager.findFragmentById(android.R.id.content)
        val transaction = supportFragmentManager.beginTransaction()
        // The first fragment becomes the root with no back-stack entry; later ones hide the top
        // and can be popped.
        if (top != null) {
            transaction.hide(top).addToBackStack(path)
        }
        transaction.add(android.R.id.content, fragment, path).commitAllowingStateLoss()
    }

    fun back() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        val top = supportFragmentManager.findFragmentById(android.R.id.content)
        if ((top as? BaseFragment)?.onBackPressed() == true) return
        back()
    }
}
