package com.zm.common.extensions

import com.zm.common.BaseApplication
import java.lang.reflect.ParameterizedType

/** dp to px on this device. */
val Int.dp2px: Int
    /**
     * Adds 0.5 to round to nearest: 5dp at density 1.5 is 7.5, giving 8.
     */
    @JvmName("intDp2px") get() = (this * BaseApplication.app.resources.displayMetrics.density + 0.5f).toInt()

fun getDp2px(dp: Int): Int = dp.dp2px

/** The first type argument of obj's generic superclass (the view model class of a base page). */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
