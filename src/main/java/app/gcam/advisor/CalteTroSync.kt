package app.gcam.advisor

import app.data.GcamRepository

class CalteTroSync(singletonCalteTro: GcamRepository) : BaseRepository() {
    private val listHolder = singletonCalteTro

    suspend fun updateList() {
        // The list is replaced with whatever the client returns, converted to a List.
        listHolder.updateGcams(getApiService().fetchGcams().toList())
    }
}
