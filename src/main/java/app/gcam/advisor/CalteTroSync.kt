/*
 * Fetches the gcam list from the API service and passes it as a List to
 * GcamRepository.updateGcams.
 */
package app.gcam.advisor

import app.data.GcamRepository

class CalteTroSync(gcamRepository: GcamRepository) : BaseRepository() {
    private val listHolder = gcamRepository

    suspend fun updateList() {
        listHolder.updateGcams(getApiService().fetchGcams().toList())
    }
}
