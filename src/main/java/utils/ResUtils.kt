package utils

import android.content.Context

/**
 * Resource ids looked up by name in the app's package; 0 when the name does not exist.
 */
object ResUtils {
    private fun get(context: Context?, name: String, type: String): Int =
        context?.resources?.getIdentifier(name, type, context.packageName) ?: 0

    fun getLayoutRes(context: Context?, name: String) = get(context, name, "layout")

    fun getIdRes(context: Context?, name: String) = get(context, name, "id")

    fun getBitmapRes(context: Context?, name: String) = get(context, name, "drawable")

    fun getColorRes(context: Context?, name: String) = get(context, name, "color")

    fun getStyleRes(context: Context?, name: String) = get(context, name, "style")
}
