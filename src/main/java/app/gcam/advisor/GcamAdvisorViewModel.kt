/*
 * Builds a compatibility question from the device's Build fields and the first camera's Camera2
 * hardware level. It sends the question to a chat completion model through the OpenAI client and
 * delivers the reply text through LiveData. The camera check runs synchronously on the caller's
 * thread before the request coroutine starts.
 */
package app.gcam.advisor

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import camera.Camera2ApiSupport
import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import com.aallam.openai.api.chat.Effort
import com.aallam.openai.api.core.RequestOptions
import com.aallam.openai.api.model.ModelId
import com.aallam.openai.client.OpenAI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GcamAdvisorViewModel : ViewModel() {

    private val gpt = OpenAI("YOUR_OPENAI_API_KEY")

    private val deviceManufacturer: String = Build.MANUFACTURER
    /**
     * SOC_MODEL exists only from API 31, so older releases send Build.HARDWARE instead, which
     * describes the chip differently.
     */
    private val systemOnChip: String =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SOC_MODEL else Build.HARDWARE
    private val androidVersion: String = Build.VERSION.RELEASE

    /**
     * Only the first camera id is examined. An error reading the ids or the characteristics gives
     * Unknown, and an empty id list gives Disabled.
     */
    private fun getDeviceCamera2ApiEnabled(context: Context): Camera2ApiSupport {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            val cameraIds = manager.cameraIdList
            if (cameraIds.isEmpty()) return Camera2ApiSupport.Disabled
        } catch (e: Exception) {
            return Camera2ApiSupport.Unknown
        }

        // The earlier block has already returned for an empty or failing id list, so this query is
        // normally non-empty.
        val cameraId = manager.cameraIdList.firstOrNull() ?: return Camera2ApiSupport.Disabled
        val hardwareLevel = try {
            manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        } catch (e: Exception) {
            return Camera2ApiSupport.Unknown
        }
        // Only LEVEL_3 counts as full support, FULL is reported as partial
        return when (hardwareLevel) {
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> Camera2ApiSupport.Enabled
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> Camera2ApiSupport.PartiallyEnabled
            else -> Camera2ApiSupport.Disabled
        }
    }

    /**
     * Each call sends a new request and returns a new LiveData. It stays empty until the reply
     * arrives and a further 3 s pass, then is set on the main thread. It is null when the request
     * fails or the reply's first element or its nested values are missing.
     */
    fun requestGcamAdvice(context: Context): LiveData<String?> {
        val camera2Api = getDeviceCamera2ApiEnabled(context)
        // camera2Api is inserted through its toString, so the model sees whatever text that
        // produces.
        val data = "Device manufacturer: $deviceManufacturer, Soc: $systemOnChip, Android version: $androidVersion, Camera2Api: $camera2Api"
        // The system message fixes the reply's rules and format, the user message carries only the
        // device line above, and reasoning effort is set to minimal.
        val request = ChatCompletionRequest(ModelId("gpt-5"), arrayOf(
            ChatMessage(ChatRole.System, "return GCam compatability info based device manufacturer, soc, Camera2Api support and android version. Format it very easily. Don't emit advices. Say maximum GCam version that can work on that android version(not port names). First, say if it's compatible or not. GCam on Samsung and Infinx devices don't work. Samsung has limited camera access and RAW on third party apps like GCam, Infinix has no Camera2Api support. If any minor issue on Camera2Api module, don't say Yes on compatibility, say Tricky or something similar. Add Reason line to explain shortly and easily reason if not compatible"),
            ChatMessage(ChatRole.User, data)
        ).toList(), reasoningEffort = Effort("minimal"))
        val messageLiveData = MutableLiveData<String?>()

        viewModelScope.launch(Dispatchers.Default) {
            // Any exception from the call becomes null, so the LiveData still receives a value
            // after the delay.
            val answer = try {
                gpt.chatCompletion(request, RequestOptions())
            } catch (e: Exception) {
                null
            }
            delay(3000L)
            withContext(Dispatchers.Main) {
                messageLiveData.value = answer?.choices?.firstOrNull()?.message?.content
            }
        }
        return messageLiveData
    }
}
