package com.zm.common.util

/**
 * Small general helpers.
 */
object Utils {
    /** True for null, an empty string, collection, map or array. */
    fun isEmpty(obj: Any?): Boolean = when {
        obj == null -> true
        obj is CharSequence -> obj.isEmpty()
        obj is Collection<*> -> obj.isEmpty()
        obj is Map<*, *> -> obj.isEmpty()
        // Any array type, primitive ones included, via reflection; other objects are never empty.
        obj.javaClass.isArray -> java.lang.reflect.Array.getLength(obj) == 0
        else -> false
    }
}
