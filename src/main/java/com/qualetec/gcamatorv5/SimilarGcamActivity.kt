/*
 * Finds a device similar to this one on an IO coroutine and shows the outcome. Any exception
 * brings up an error alert, a null result brings up a no-match alert, and otherwise the device
 * template is shown. While the search runs, a status line follows the view model's fetch stage,
 * and a banner ad loads from the shared native ad loader's requests. All view work switches to
 * Dispatchers.Main.
 */
package com.qualetec.gcamatorv5

import app.ads.NativeAdHolder
import com.google.android.gms.ads.AdRequest
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import model.GCam as GcamDevice
import app.data.GcamRepository
import databinding.SimilarGcamBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.camera.info.SimilarDevicesViewModel

class SimilarGcamActivity : BaseActivity<SimilarGcamBinding>() {

    private val viewModelLazy: Lazy<SimilarDevicesViewModel> = viewModel()

    private fun getSimilarDevicesViewModel() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = SimilarGcamBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Because this is lazy, the repository is resolved on the IO coroutine when getAllDevices
        // is first called.
        val gcamRepositoryLazy = inject<GcamRepository>()
        NativeAdHolder.loader.nativeLiveData.also {
            it.observe(this) { request -> loadBannerAd(request) }
        }
        getSimilarDevicesViewModel().getState().also {
            it.observe(this) { stage -> showStatusText(stage) }
        }
        // lifecycleScope cancels this work when the activity is destroyed.
        lifecycleScope.launch(context = Dispatchers.IO) {
            val result: GcamDevice?
            try {
                result = getSimilarDevicesViewModel().findSimilarDevices(
                    gcamRepositoryLazy.value.getAllDevices()
                )
            } catch (e: Exception) {
                // This covers exceptions from both getAllDevices and findSimilarDevices, and the
                // early return skips the result steps.
                withContext(context = Dispatchers.Main) {
                    ErrorDialogCoroutine(
                        activity = this@SimilarGcamActivity
                    ).invoke()
                }
                return@launch
            }
            // There is no return here, so a null result also reaches ShowResultCoroutine, which
            // adds nothing for null.
            if (result == null) {
                withContext(context = Dispatchers.Main) {
                    FinishDialogCoroutine(
                        activity = this@SimilarGcamActivity
                    ).invoke()
                }
            }
            withContext(context = Dispatchers.Main) {
                ShowResultCoroutine(
                    result = result,
                    activity = this@SimilarGcamActivity
                ).invoke()
            }
        }
    }

    private fun loadBannerAd(request: AdRequest) = binding.viewer.loadAd(request)
    private fun showStatusText(stage: SimilarDevicesViewModel.FetchStage) {
        // The when has no else, so every FetchStage needs a branch here, and adding a stage breaks
        // compilation until its branch is added.
        val s = when(stage) {
            SimilarDevicesViewModel.FetchStage.NotStarted               -> ". . ."
            SimilarDevicesViewModel.FetchStage.GettingDeviceSpecs       -> "Getting Your Device's Specs . . ."
            SimilarDevicesViewModel.FetchStage.GettingAllDevices        -> "Getting All Devices From DB . . ."
            SimilarDevicesViewModel.FetchStage.GettingSimilarDevices    -> "Getting Similar Devices . . ."
            SimilarDevicesViewModel.FetchStage.GettingSimilarDeviceWithGCam -> "Filtering Similar Devices . . ."
            SimilarDevicesViewModel.FetchStage.Finished                 -> "FINISHED ! ! !"
        }
        binding.status.text = s
    }

}
