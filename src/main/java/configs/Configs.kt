package configs

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.zm.common.BaseApplication
import com.zm.common.Kue

/** Route of the main activity. */
const val APP_MAIN = "/app/main"

/** The app's default SharedPreferences. */
val Kue.sp: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(BaseApplication.app)
