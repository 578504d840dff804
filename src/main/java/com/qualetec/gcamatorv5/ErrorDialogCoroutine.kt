/*
 * Shows an error alert whose quit button closes the SimilarGcamActivity; invoke is run on
 * Dispatchers.Main because it builds views.
 */
package com.qualetec.gcamatorv5

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class ErrorDialogCoroutine(
   private val activity: SimilarGcamActivity
) {
    private fun finishFromDialog(dlg: DialogInterface, unused: Int) {
        activity.finish()
        // Also finishes any activity this one started with request code 0.
        activity.finishActivity(0)
    }
    suspend fun invoke() {
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.error_message))
            .setPositiveButton(activity.getString(R.string.quit), ::finishFromDialog)
            .create()
            .show()
    }
}
