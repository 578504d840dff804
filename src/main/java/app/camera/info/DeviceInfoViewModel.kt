package app.camera.info

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.gcam.advisor.BaseRepository
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.GCam

class DeviceInfoViewModel : BaseRepository() {

    private val deviceGcam = MutableLiveData<GCam>()
    var ready = false
    // A language code paired with whether HomeFragment should apply it.
    val readyLiveData = MutableLiveData<Pair<String, Boolean>>()

    var manufacturer = Build.MANUFACTURER
        private set
    var model = Build.MODEL
        private set

    // Keep only the first two characters of the release string, without a trailing dot
    private var androidVersion = Build.VERSION.RELEASE.let {
        // "12.1" becomes "12" and "8.1" becomes "8", while "9" is kept whole.
        if (it.length >= 2) it.substring(0, 2).removeSuffix(".") else it
    }

    suspend fun subscribeForNews(): Boolean {
        // Each call subscribes under a new random id.
        val uuid = UUID.randomUUID().toString()
        return getApiService().subscribeNew(manufacturer, model, androidVersion, uuid)
    }

    fun fetchDeviceGcam(): LiveData<GCam> {
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000)

            val result = getApiService().fetchGcam(manufacturer, model, androidVersion)

            withContext(Dispatchers.Main) {
                // LiveData.setValue must run on the main thread.
                deviceGcam.value = result
            }
        }

        // This returns at once. The value arrives at least one second later, and every call starts
        // another fetch into the same LiveData.
        return deviceGcam
    }
}
