/*
 * Loads one GCam record from the API service into a StateFlow that starts as null.
 */
package app.gcam.advisor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.GCam

class GCamStatusRepository : BaseRepository() {
    private val statusFlow: MutableStateFlow<GCam?> = MutableStateFlow(null)

    /**
     * Each call starts a new fetch and immediately returns the same shared flow, so collectors see
     * null until a fetch finishes, and the last fetch to finish wins.
     */
    fun loadStatus(): StateFlow<GCam?> {
        viewModelScope.launch(Dispatchers.Default) {
            val gcam = getApiService().fetchGcam("GCam", "Go", "8.0")
            withContext(Dispatchers.Main) {
                statusFlow.value = gcam
            }
        }
        return statusFlow
    }
}
