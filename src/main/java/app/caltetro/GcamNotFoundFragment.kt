/*
 * Wires three buttons of card_dialog. Two of them launch suspend calls in the fragment's
 * lifecycleScope, which is tied to the fragment rather than to its view; the third switches tabs
 * on the host activity.
 */
package app.caltetro

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.camera.info.DeviceInfoViewModel
import app.gcam.advisor.CalteTroSync
import app.ui.binding.CardDialogBinding
import com.qualetec.gcamatorv5.MainActivity
import com.qualetec.gcamatorv5.R
import com.qualetec.gcamatorv5.SimilarGcamActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown on Home when no GCam is made for this device: find a similar device's GCam, subscribe
 * for news of one, or browse the GCam list.
 */
class GcamNotFoundFragment : Fragment(R.layout.card_dialog) {
    private val sync: CalteTroSync by viewModel()
    private val deviceInfo: DeviceInfoViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CardDialogBinding.bind(view)
        binding.actionButton.setOnClickListener {
            lifecycleScope.launch {
                // SimilarGcamActivity opens only after updateList returns, so a slow fetch delays
                // the screen change.
                sync.updateList()
                startActivity(Intent(requireContext(), SimilarGcamActivity::class.java))
            }
        }
        binding.positiveButton.setOnClickListener {
            lifecycleScope.launch {
                val subscribed = deviceInfo.subscribeForNews()
                // subscribeForNews reports success as a Boolean, and the toast text follows it.
                val message = if (subscribed) R.string.subscribe_done else R.string.subscribe_failed
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
        // The host activity must be MainActivity, or the cast below throws ClassCastException.
        binding.negativeButton.setOnClickListener {
            (requireActivity() as MainActivity).selectTab(CalteTroFragment::class.java)
        }
    }
}
