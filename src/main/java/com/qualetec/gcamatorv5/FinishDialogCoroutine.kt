/*
 * Shows an alert saying no similar gcam was found, whose quit button finishes the
 * SimilarGcamActivity; show returns at once, so the caller carries on while the alert is up.
 */
package com.qualetec.gcamatorv5

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class FinishDialogCoroutine(
   private val activity: SimilarGcamActivity
) {
    private fun finishFromDialog(dlg: DialogInterface, unused: Int) {
        activity.finish()
    }
    suspend fun invoke() {
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.no_similar_gcam))
            .setPositiveButton(activity.getString(R.string.quit), ::finishFromDialog)
            .create()
            .show()
    }
}
