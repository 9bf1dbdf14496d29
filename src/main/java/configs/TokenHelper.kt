package configs

import android.content.Context
import android.preference.PreferenceManager

/**
 * The login token the server gave; empty while the user is a tourist.
 */
object TokenHelper {
    /**
     * A missing token and a stored empty token both read as empty, so the user counts as a
     * tourist.
     */
    fun getToken(context: Context): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString("token", "") ?: ""
}
