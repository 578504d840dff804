/*
 * Collects GCam status values while the view exists, and puts a freshly bound item in the GCam Go
 * container for each non-null value. Collection stops when the view's lifecycle scope is
 * cancelled.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.gcam.advisor.GCamStatusRepository
import app.gcam.ui.GcamViewController
import com.qualetec.gcamatorv5.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The More tab: the GCam Go build as a GCam item. */
class MoreFragment : Fragment(R.layout.fragment_more) {
    private val viewModel: GCamStatusRepository by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val container = ViewCompat.requireViewById<ViewGroup>(view, R.id.gcam_go_container)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadStatus().collect { gcam ->
                if (gcam == null) return@collect
                // A null value never gets this far, so the status text stays visible until the
                // first GCam arrives.
                ViewCompat.requireViewById<TextView>(view, R.id.gcam_go_status).visibility = View.GONE
                // Clearing first keeps a single item in the container when the flow emits again.
                container.removeAllViews()
                // With attachToRoot true, inflate returns container rather than the item's root,
                // so the controller works from the container.
                val item = layoutInflater.inflate(R.layout.layout_template, container, true)
                // A new controller is made for each emission; it works in the view's lifecycle
                // scope.
                GcamViewController(requireActivity(), item, viewLifecycleOwner.lifecycleScope).bindGcam(gcam)
            }
        }
    }
}
