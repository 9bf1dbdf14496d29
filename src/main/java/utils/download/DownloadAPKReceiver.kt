package utils.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Receives the end of the APK downloads (DownloadManager.ACTION_DOWNLOAD_COMPLETE) and launches an
 * installed app instead of downloading it again.
 */
class DownloadAPKReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        DownloadApkUtils.downloads.remove(id)?.finish(id)
    }

    companion object {
        /** Opens [packageName] (through its [wake] link when there is one) if installed, else runs [onDownload]. */
        fun launchOrDownload(context: Context, wake: String, packageName: String, onLaunch: () -> Unit, onDownload: () -> Unit) {
            val launch = try {
                context.packageManager.getPackageInfo(packageName, 0)
                if (wake.isNotEmpty()) Intent(Intent.ACTION_VIEW, Uri.parse(wake)).setPackage(packageName)
                else context.packageManager.getLaunchIntentForPackage(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            if (launch == null) {
                onDownload()
            } else {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                onLaunch()
            }
        }
    }
}
