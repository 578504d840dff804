/*
 * Checks and asks for one runtime permission at a time: hasPermission compares the context's grant
 * state with PERMISSION_GRANTED, and request asks through the activity under the request code
 * PermissionUtils defines, so both kinds of request report back with that same code.
 */
package helpers

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import utils.PermissionUtils

class PermissionHelper(private val context: Context, private val activity: Activity) {
    fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun request(permission: String) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), PermissionUtils.PERMISSION_REQUESTCODE)
    }
}
