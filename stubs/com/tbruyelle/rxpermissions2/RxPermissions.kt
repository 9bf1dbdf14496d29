// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry): asks Android for permissions and reports what Android answers.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

class RxPermissions(private val activity: FragmentActivity) {
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun isRevoked(permission: String): Boolean =
        activity.packageManager.isPermissionRevokedByPolicy(permission, activity.packageName)

    /** One Permission per asked permission, in order, once Android has answered; then completes. */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "rxpermissions_" + requests++, ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher?.unregister()
            permissions.forEach {
                emitter.onNext(Permission(it, results[it] == true,
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, it)))
            }
            emitter.onComplete()
        }
        // This stub always asks Android, even for permissions already granted or revoked by
        // policy. RxPermissions itself answers those at once, without a request.
        launcher.launch(arrayOf(*permissions))
    }

    private companion object {
        var requests = 0
    }
}
