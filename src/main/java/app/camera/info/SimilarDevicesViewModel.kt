/*
 * Finds which of the given GCam entries belongs to a device similar to the running phone, using
 * two HTTP lookups through an injected Ktor client. findSimilarDevices drives the flow and
 * publishes each step as a FetchStage on the LiveData from getState. Each setValue happens on the
 * main dispatcher. Stages advance in enum order and reach Finished only if no step throws.
 */
package app.camera.info

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.gcam.advisor.BaseRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import model.DeviceSpecs
import model.GCam
import org.koin.java.KoinJavaComponent.inject

class SimilarDevicesViewModel : BaseRepository() {
    /**
     * Koin resolves the client only when getApi first reads value.
     */
    private val api: Lazy<HttpClient> = inject(HttpClient::class.java)
    private val state = MutableLiveData<FetchStage>()
    init {
        // setValue runs on the constructing thread, so the object must be built on the main
        // thread.
        runBlocking {
            state.setValue(FetchStage.NotStarted)
        }
    }
    fun getState(): MutableLiveData<FetchStage> = state

    private fun getApi() = api.value
    /**
     * A null body yields an empty list, so the later filter keeps nothing and the result is null.
     */
    private suspend fun fetchAllDevices(): List<DeviceSpecs> {
        return getApi().get("https://devices.example/api/values/getalldevicespecs")
            .body<List<DeviceSpecs>?>()?.map { it.also { it.name?.trim() } } ?: emptyList()
    }
    private suspend fun fetchDeviceSpecs(): DeviceSpecs {
        return getApi().get("https://devices.example/api/values/getspecs/${Build.MANUFACTURER}/${Build.MODEL}")
            .body<DeviceSpecs>()
    }

    suspend fun findSimilarDevices(inputDevices: List<GCam>): GCam? {
        withContext(Dispatchers.Main) { state.setValue(FetchStage.GettingDeviceSpecs) }

        // Three fixed 3000 ms delays make a successful call take at least 9 seconds plus network
        // time.
        delay(3000L)
        val deviceSpec = fetchDeviceSpecs()

        withContext(Dispatchers.Main) { state.setValue(FetchStage.GettingAllDevices) }
        val allDevices = fetchAllDevices()
        delay(3000L)

        withContext(Dispatchers.Main) { state.setValue(FetchStage.GettingSimilarDevices) }
        // Both model and name must equal the current phone's; two null names count as equal.
        val filteredDevices = allDevices.filter { it.model == deviceSpec.model && it.name == deviceSpec.name }
        delay(3000L)

        withContext(Dispatchers.Main) { state.setValue(FetchStage.GettingSimilarDeviceWithGCam) }
        val similarGCams = mutableListOf<String>()
        // A null groups list or group name throws NullPointerException, leaving the stage at
        // GettingSimilarDeviceWithGCam.
        filteredDevices.map { it.groups }.forEach {
            similarGCams.addAll(it!!.map { it.name!! })
        }

        // The first input in list order whose deviceName exactly matches a group name wins; with
        // no match this returns null.
        val matchedGCam = inputDevices.firstOrNull { similarGCams.contains(it.deviceName) }

        withContext(Dispatchers.Main) { state.setValue(FetchStage.Finished) }
        return matchedGCam
    }

    enum class FetchStage {
        NotStarted,
        GettingDeviceSpecs,
        GettingAllDevices,
        GettingSimilarDevices,
        GettingSimilarDeviceWithGCam,
        Finished,
    }
}
