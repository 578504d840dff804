/*
 * Stores one list that each update replaces whole; it is empty until the first update, and
 * @Volatile lets readers on other threads see the newest list.
 */
package app.data

import model.GCam

/** Holds the GCam list last fetched by CalteTroSync. */
class GcamRepository {
    @Volatile
    private var gcams: List<GCam> = emptyList()

    fun updateGcams(list: List<GCam>) {
        gcams = list
    }

    fun getAllDevices(): List<GCam> = gcams
}
