package com.zm.common.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.MainActivity
import com.zm.common.BaseActivity
import com.zm.common.util.LogUtils
import com.zm.gameproverb.ui.HomeFragment
import com.zm.king.HwHomeDetailFragment
import com.zm.king.HwHomeFragment
import com.zm.king.HwMainFragment
import com.zm.module.task.TaskService
import com.zm.module.task.X5WebViewPageFragment
import configs.APP_MAIN

/**
 * Navigates by path: fragment routes are pushed into the current BaseActivity's container,
 * activity routes are started. A path with no class here is logged and yields nothing.
 */
object KueRouter {
    private val log = LogUtils.tag("KueRouter")

    /** The routes whose classes this app holds (their @Route paths). */
    private val routes: Map<String, Class<*>> = mapOf(
        APP_MAIN to MainActivity::class.java,
        "/module_king/main" to HwMainFragment::class.java,
        "/module_flavors/home" to HwHomeFragment::class.java,
        "/module_flavors/homedetail" to HwHomeDetailFragment::class.java,
        "/module_task/page" to X5WebViewPageFragment::class.java,
        "/module_game/index" to HomeFragment::class.java
    )

    /**
     * Looked up on each call: the main service is the main fragment of the current MainActivity,
     * null when that isn't current.
     */
    private val services: Map<String, () -> Any?> = mapOf(
        "/main/service" to { mainActivity()?.supportFragmentManager?.findFragmentByTag("/module_king/main") },
        "/task/service" to { TaskService }
    )

    fun getContext(): AppCompatActivity? = BaseActivity.current()

    private fun mainActivity(): MainActivity? = getContext() as? MainActivity

    fun getMapByUri(uri: String): Map<String, String> {
        // Only the text after the first ?, so a url value keeps its own ?; no ? gives an empty
        // map, and getQueryParameter decodes the escapes.
        val parsed = Uri.Builder().encodedQuery(uri.substringAfter("?", "")).build() // the query may hold a url
        return parsed.queryParameterNames.associateWith { parsed.getQueryParameter(it) ?: "" }
    }

    /** A new fragment of the route with the params as arguments, typed like its fields. */
    fun getFragment(path: String, params: Map<String, String>?): Fragment? {
        val cls = routes[path]
        // Activity routes and unknown paths both give null here.
        if (cls == null || !Fragment::class.java.isAssignableFrom(cls)) {
            log.d("no fragment for $path")
            return null
        }
        // The class needs a public no-argument constructor.
        return (cls.newInstance() as Fragment).apply { arguments = toBundle(cls, params) }
    }

    private fun toBundle(cls: Class<*>, params: Map<String, String>?) = Bundle().apply {
        params?.forEach { (key, value) ->
            val type = runCatching { cls.getDeclaredField(key).type }.getOrNull()
            // Int fields get putInt, so "level=3" stores 3, and a non-number value there throws
            // NumberFormatException.
            if (type == Int::class.javaPrimitiveType) putInt(key, value.toInt()) else putString(key, value)
        }
    }

    fun push(path: String, params: Map<String, String> = emptyMap()) {
        val cls = routes[path]
        // Activity routes are started with the params as extras.
        if (cls != null && Activity::class.java.isAssignableFrom(cls)) {
            start(cls, toBundle(cls, params), 0)
            return
        }
        val fragment = getFragment(path, params) ?: return
        (getContext() as? BaseActivity)?.push(fragment, path)
    }

    fun pushUri(uri: String) {
        // "/module_task/page?url=x" pushes /module_task/page with url = "x".
        push(uri.substringBefore("?"), getMapByUri(uri))
    }

    /** Brings an activity route to the front, closing what was opened over it. */
    fun forward(path: String) {
        val cls = routes[path] ?: return log.d("no activity for $path")
        // Pages pushed over it in its own container are closed too.
        (getContext() as? BaseActivity)?.takeIf { cls.isInstance(it) }?.supportFragmentManager
            ?.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // CLEAR_TOP closes activities above it; SINGLE_TOP reuses the running instance instead of
        // making a new one.
        start(cls, null, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    fun goActivity(path: String) {
        routes[path]?.let { start(it, null, 0) } ?: log.d("no activity for $path")
    }

    private fun start(cls: Class<*>, extras: Bundle?, flags: Int) {
        // With no current activity nothing starts.
        val context = getContext() ?: return
        val intent = Intent(context, cls).addFlags(flags)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }

    fun back() {
        (getContext() as? BaseActivity)?.back()
    }

    /**
     * An unknown path gives null.
     */
    fun service(path: String): Any? = services[path]?.invoke()
}
