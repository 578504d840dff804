/*
 * Asks for external storage write access under code 1001, the same code PermissionHelper uses for
 * its own requests.
 */
package utils

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

object PermissionUtils {
    const val PERMISSION_REQUESTCODE = 1001

    fun requestStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUESTCODE
        )
    }
}
