/*
 * Shows the GCams held in the shared repository as a searchable list. Once the view exists, it
 * waits for sync.updateList and then lists every entry that matches the search text. The list is
 * rebuilt on every text change, and each row is bound through a GcamViewController.
 */
package app.caltetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdHolder
import app.data.GcamRepository
import app.gcam.advisor.CalteTroSync
import app.gcam.ui.GcamViewController
import app.ui.binding.ActivityAdListBinding
import com.qualetec.gcamatorv5.R
import kotlinx.coroutines.launch
import model.GCam
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The GCam list tab: every GCam as a GCam item, filtered by the search box. */
class CalteTroFragment : Fragment(R.layout.activity_ad_list) {
    private val sync: CalteTroSync by viewModel()
    /**
     * This is the same GcamRepository instance that CalteTroSyncFactory passes to CalteTroSync, so
     * lists stored by the sync are what this fragment reads.
     */
    private val repository: GcamRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ActivityAdListBinding.bind(view)
        // The ad view reloads whenever a new native ad is posted, but only while this view's
        // lifecycle is active.
        NativeAdHolder.getNativeLiveData().observe(viewLifecycleOwner) { binding.adView.loadAd(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Until the first sync has finished, the repository may still hold its starting empty
        // list, so early typing can show no rows.
        binding.searchInput.doAfterTextChanged { showList(binding, it.toString()) }
        // Setting empty text fires the listener above, so the full list comes back.
        binding.closeIcon.setOnClickListener { binding.searchInput.setText("") }
        viewLifecycleOwner.lifecycleScope.launch {
            sync.updateList()
            // Reads the current text, so a query typed while the sync ran still applies.
            showList(binding, binding.searchInput.text.toString())
        }
    }

    private fun showList(binding: ActivityAdListBinding, query: String) {
        // An entry matches when "brand model" contains the trimmed query, ignoring case. For
        // example, " pixel 7 " becomes "pixel 7" and matches "Google Pixel 7a". An empty query
        // matches everything.
        val gcams = repository.getAllDevices().filter { "${it.brand} ${it.model}".contains(query.trim(), ignoreCase = true) }
        // Each call sets a new adapter, which replaces all rows at once.
        binding.recyclerView.adapter = GcamListAdapter(gcams)
    }

    private inner class GcamListAdapter(private val gcams: List<GCam>) : RecyclerView.Adapter<GcamListAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Made once per holder and reused for every item later bound to it; it works in the
             * view's lifecycle scope.
             */
            val controller = GcamViewController(requireActivity(), view, viewLifecycleOwner.lifecycleScope)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.layout_template, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.controller.bindGcam(gcams[position])

        override fun getItemCount() = gcams.size
    }
}
