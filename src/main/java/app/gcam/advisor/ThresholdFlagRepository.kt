/*
 * Checks whether the latest version reported by the API service is above a given threshold and
 * publishes the answer as a Boolean in LiveData.
 */
package app.gcam.advisor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThresholdFlagRepository : BaseRepository() {
    private val resultLiveData = MutableLiveData<Boolean>()

    fun observeThreshold(threshold: Int): LiveData<Boolean> {
        viewModelScope.launch(Dispatchers.Default) {
            val latestVersion = getApiService().checkLatestVersion()
            // A failed check gives false. Otherwise the comparison is strict: a latest of 12
            // against 10 gives true, and 10 against 10 gives false.
            val higherThanThreshold = latestVersion.isSuccess && latestVersion.data!! > threshold
            withContext(Dispatchers.Main) {
                resultLiveData.value = higherThanThreshold
            }
        }
        // Every call shares this one LiveData, so the last check to finish sets its value.
        return resultLiveData
    }
}
