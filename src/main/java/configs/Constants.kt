package configs

import android.provider.Settings
import com.zm.common.BaseApplication
import com.zm.common.Kue

/**
 * The app's and the device's ids and the signed-in user's, as the H5 pages read them.
 */
object Constants {
    const val PACKAGE_NAME = "com.zm.king"
    const val APPID = "king"

    /** A tourist has no login token. */
    val IS_TOURIST: Boolean
        get() = TokenHelper.getToken(BaseApplication.app).isEmpty()

    /**
     * A null versionName reads as an empty string.
     */
    val VERSION: String
        get() = BaseApplication.app.packageManager.getPackageInfo(BaseApplication.app.packageName, 0).versionName ?: ""

    /**
     * Empty when the system gives no id.
     */
    val ANDROID_ID: String
        get() = Settings.Secure.getString(BaseApplication.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Apps cannot read the IMEI since Android 10. */
    const val IMEI = ""

    /** This installation's id, made once. */
    val UUID: String
        get() = Kue.kue.sp.getString("uuid", null)
            ?: java.util.UUID.randomUUID().toString().also { Kue.kue.sp.edit().putString("uuid", it).apply() }

    val UDI: String
        get() = ANDROID_ID

    /**
     * Empty until a uid has been stored.
     */
    val UID: String
        get() = Kue.kue.sp.getString("uid", "") ?: ""

    /**
     * Empty until a qid has been stored.
     */
    val QID: String
        get() = Kue.kue.sp.getString("qid", "") ?: ""
}
