/*
 * Each subclass instance gets one GCamatorApiService, built on the first getApiService call and
 * bound to that instance's uiState, so its errors reach whoever observes uiState.
 */
package app.gcam.advisor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.GCamatorApiService

/**
 * Base of the view models that talk to the API. Failed calls post their message, paired with
 * true, to uiState.
 */
open class BaseRepository : ViewModel() {
    val uiState = MutableLiveData<Pair<String, Boolean>>()
    private val service by lazy { GCamatorApiService(uiState) }

    fun getApiService(): GCamatorApiService = service
}
