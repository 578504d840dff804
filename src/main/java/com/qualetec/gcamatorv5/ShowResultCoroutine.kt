/*
 * Adds the found device's view to the SimilarGcamActivity container and binds it through a
 * GcamViewController tied to the activity's lifecycle scope; a null result adds nothing.
 */
package com.qualetec.gcamatorv5

import androidx.lifecycle.lifecycleScope
import app.gcam.ui.GcamViewController
import model.GCam as GcamDevice

internal class ShowResultCoroutine(
    private val result: GcamDevice?,
    private val activity: SimilarGcamActivity
) {
    suspend fun invoke() {
        if (result != null) {
            // inflate the template
            val view = activity.layoutInflater.inflate(
                R.layout.layout_template,
                activity.binding.container,
                true
            )
            // Because attachToRoot is true, inflate returned the container itself, not the
            // template's root.
            val controller = GcamViewController(
                activity,
                view,
                activity.lifecycleScope
            )
            controller.bindGcam(result)
        }
    }
}
