/*
 * Sends a clicked link to an in-app APK download, to the in-app task page, or to an external
 * viewer. The choice depends on the link's query parameters and on which caller the type code
 * names. For a direct-download link, downloadAPK reads the package, wake and campaign parameters
 * and passes them to DownloadAPKReceiver.launchOrDownload. Its trailing lambda starts a
 * DownloadApkUtils download, whose listener writes attribution values to shared preferences when
 * the download completes. The downloadStarted flag is shared between downloadAPK and those
 * callbacks, so a second direct-download request on the same instance is refused until the first
 * one ends or reset is called.
 */
package utils.download

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.bravavik.android.jb.DownloadListener
import com.zm.common.Kue
import com.zm.common.router.KueRouter
import com.zm.common.util.LogUtils
import configs.sp
import java.net.URLDecoder
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import utils.RingUtils

/**
 * Each instance keeps its own busy flag, so the duplicate-download guard only works when callers
 * reuse one instance.
 */
class DownloadEntrance {

    /**
     * Set true in onStarted and cleared by onCompleted, onFailed, onCancelled and reset; onRetry
     * leaves it unchanged, so it stays true across retries.
     */
    private var downloadStarted = false

    /**
     * downloadFrom, sspName and strategyId never choose a branch; they are only logged and stored
     * once the download completes.
     */
    fun downloadAPK(
        context: Context,
        @DownloadEntranceType fromType: Int,
        url: String,
        downloadFrom: String,
        sspName: String,
        strategyId: Int
    ) {
        val uri = Uri.parse(url)
        // Only hierarchical URIs, such as http links, are searched for query parameters. Opaque
        // ones, such as a mailto link, go to the else branch, where only the LinkAd,
        // ActivityAdapter and DspSdkAd types act and every other type does nothing.
        if (uri?.isHierarchical == true) {
            // Only type=1 means direct download; a missing or different value opens the link
            // instead.
            val downloadDirect = uri.getQueryParameter("type") == "1"
            if (downloadDirect) {
                // A repeat request exits before any parameter is read, so it is dropped, not
                // queued.
                if (downloadStarted) {
                    Toast.makeText(context, "已开始下载", Toast.LENGTH_LONG).show()
                    return
                }
                var from = uri.getQueryParameter("from") ?: "lele"

                // A non-empty "a" is URL-decoded with the platform default charset, so "x%3Dy"
                // becomes "x=y". An empty value stays empty and a missing one becomes "".
                val wake = uri.getQueryParameter("a").let {
                    // 参数非空时进行解码
                    if (it?.isNotEmpty() == true) URLDecoder.decode(it) else it
                } ?: ""
                val packageName =
                    uri.getQueryParameter("package")
                        ?: "com.scholar.leyuangame"  //链接里面没有包名时使用默认包名
                val campaignId = uri.getQueryParameter("campaignId") ?: ""

                // For ActivityAdapter, a link without "from" gives "dongdong" instead of "lele";
                // an explicit value is the same either way.
                if (fromType == DownloadEntranceType.CLAZZ_NAME_ActivityAdapter) {
                    from = uri.getQueryParameter("from") ?: "dongdong"
                }

                // The first lambda only logs; the trailing lambda builds and starts the download.
                DownloadAPKReceiver.launchOrDownload(
                    context, wake, packageName,
                    {
                        LogUtils.tag("DownloadEntrance")
                            .d("simpleName=$fromType , packageName=$packageName , from=$from , downloadFrom=$downloadFrom , sspName=$sspName , strategyId=$strategyId , wake=$wake , campaignId=$campaignId")
                    }
                ) {
                    val downloadApkUtils = DownloadApkUtils.Builder()
                        .setContext(context)
                        .setUrl(url)
                        .build()
                    downloadApkUtils.setDownloadListener(object : DownloadListener() {
                        override fun onCompleted() {
                            downloadStarted = false
                            LogUtils.tag("DownloadEntrance").d("simpleName=$fromType , downloadFrom=$downloadFrom , packageName=$packageName , campaignId=$campaignId , url=$url")
                            val editor = Kue.kue.sp.edit()
                            // The WebView helper and ActivityAdapter callers record the link's
                            // from value; every other type records the downloadFrom argument.
                            if (fromType == DownloadEntranceType.CLAZZ_NAME_WVJBWebViewHelper || fromType == DownloadEntranceType.CLAZZ_NAME_ActivityAdapter) {
                                // Keys are prefixed by package, so a link with no package
                                // parameter gives "com.scholar.leyuangame|DOWNLOAD_APK_FROM".
                                // Different packages keep separate records, while a repeat
                                // download of the same package overwrites them.
                                editor.putString(packageName + "|DOWNLOAD_APK_FROM", from)
                            } else {
                                editor.putString(
                                    packageName + "|DOWNLOAD_APK_FROM",
                                    downloadFrom
                                )
                            }
                            editor.putString(
                                packageName + "|DOWNLOAD_APK_SSPNAME", sspName
                            )
                            editor.putInt(
                                packageName + "|DOWNLOAD_APK_STRATEGYID", strategyId
                            )
                            editor.putString(
                                packageName + "|DOWNLOAD_APK_PACKAGE", packageName
                            )
                            editor.putString(
                                packageName + "|DOWNLOAD_APK_WAKE", wake
                            )
                            editor.putString(
                                packageName + "|DOWNLOAD_APK_CAMPAIGN_ID", campaignId
                            )
                            // apply writes asynchronously, so the six values are saved without
                            // blocking the callback.
                            editor.apply()
                        }

                        override fun onRetry(errorCode: Int, retryCount: Int, errorMessage: String) {
                        }

                        override fun onStarted() {
                            downloadStarted = true
                            Toast.makeText(context, "已开始下载", Toast.LENGTH_LONG).show()
                        }

                        override fun onFailed(errorCode: Int, errorMessage: String) {
                            downloadStarted = false
                            Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show()
                        }

                        override fun onCancelled() {
                            downloadStarted = false
                        }
                    })
                    downloadApkUtils.start()
                }
            } else {
                //非直接下载，直接跳转
                if (fromType == DownloadEntranceType.CLAZZ_NAME_ActivityAdapter) {
                    // ActivityAdapter callers get the in-app task page, with the full url as the
                    // route argument.
                    RingUtils.startActivitiesClick()
                    KueRouter.push(
                        "/module_task/page", mapOf(
                            "url" to url
                        )
                    )
                } else {
                    openUrl(context, url)
                }
            }
        } else {
            if (fromType == DownloadEntranceType.CLAZZ_NAME_LinkAd) {
                openUrl(context, url)
            } else if (fromType == DownloadEntranceType.CLAZZ_NAME_ActivityAdapter) {
                RingUtils.startActivitiesClick()
                KueRouter.push(
                    "/module_task/page", mapOf(
                        "url" to url
                    )
                )
            } else if (fromType == DownloadEntranceType.CLAZZ_NAME_DspSdkAd) {
                openUrl(context, url)
            }
        }
    }

    /**
     * With SOURCE retention, any Int is accepted at runtime, and a code that matches no branch
     * simply falls through.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class DownloadEntranceType {
        companion object {
            //zmWebviewHelper
            const val CLAZZ_NAME_WVJBWebViewHelper = 1
            //zmRewardVideoActivity
            const val CLAZZ_NAME_ZMRewardVideoActivity = 2
            //adUrlClickUtil
            const val CLAZZ_NAME_LinkAd = 3
            //dspRewardVideoActivity
            const val CLAZZ_NAME_DspRewardVideoActivity = 4
            //AdapterActivity
            const val CLAZZ_NAME_ActivityAdapter = 5
            //DSP sdk ad click
            const val CLAZZ_NAME_DspSdkAd = 6
        }
    }

    /**
     * A null url does nothing, and a null context builds the intent but starts nothing. Any
     * Throwable, such as when no app handles the URI, is logged and swallowed.
     */
    fun openUrl(context: Context?, url: String?) {
        try {
            url?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context?.startActivity(intent)
            }

        } catch (e: Throwable) {
            LogUtils.tag("DownloadEntrance").e(e)
        }
    }

    /**
     * Clears the busy guard, so a later direct-download request goes ahead even if the current
     * download never reports back.
     */
    fun reset() {
        downloadStarted = false
    }
}
