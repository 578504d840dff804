/*
 * Shows a list of blog entries with a notification subscription toggle and a native ad slot, all
 * driven by an activity-scoped view model. onCreate registers the permission launcher,
 * onCreateView inflates and binds the layout, and onViewCreated wires the ad and list observers,
 * binds the toggle from state read off the main thread, then asks for a list refresh. The
 * companion helpers are extension functions on the fragment, so they can reach its private binding
 * and view model. Picking an entry stores it in the view model's syncState, swaps in the detail
 * fragment, and records the entry in the background.
 */
package com.example.gcamatorv5.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NativeAdHolder
import com.google.android.gms.ads.AdRequest
import com.example.gcamatorv5.R
import databinding.FragmentBlogContentBinding
import detail.BlogDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import utils.LocaleUtils
import model.Blog
import adapters.BlogAdapter
import model.BlogUiItem
import app.gcam.advisor.CalteTroRepository

class BlogContentFragment : Fragment() {
    /**
     * Scoped to the activity, so the same instance outlives this fragment and is shared with other
     * fragments of that activity that obtain it the same way.
     */
    private val viewModel by activityViewModel<CalteTroRepository>()
    /**
     * Assigned in onCreateView; any helper that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBlogContentBinding
    /**
     * Registered in onCreate because the Activity Result API throws if registration happens after
     * the fragment has started.
     */
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>

    companion object {
        // Sets the icon from the stored state before the listener is attached.
        private fun BlogContentFragment.bindToggle(subscribed: Boolean) {
            updateToggleIcon(subscribed)
            binding.notificationToggle.setOnClickListener { view ->
                onToggleClicked(view)
            }
        }

        private fun BlogContentFragment.onBlogSelected(blog: BlogUiItem) {
            showBlogDetail(blog)
            // Navigation is not held up by this; the insert runs on the IO dispatcher in the
            // fragment's lifecycleScope.
            this@onBlogSelected.lifecycleScope.launch(Dispatchers.IO) {
                viewModel.insertEntry(blog.blog)
            }
        }

        private fun BlogContentFragment.populateBlogList(list: List<Blog>) {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Runs on every list emission, so without this guard one more divider would stack up
            // each time.
            if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            
            // Example: locale "es" with a titleEs of "Hola" shows "Hola"; an empty titleEs falls
            // back to title, and any other locale always uses title.
            val locale = LocaleUtils.getLanguage(requireContext())
            val blogList = list.map { results ->
                val languageTitle = when(locale) {
                    "es" -> if (results.titleEs.isNotEmpty()) results.titleEs else results.title
                    else -> results.title
                }
                BlogUiItem(blog = results, isTitleReady = MutableLiveData(false), languageTitle = languageTitle)
            }
            // A new adapter is built for each emission instead of updating the existing one.
            binding.recyclerView.adapter = BlogAdapter(blogList) { blog ->
                onBlogSelected(blog)
            }
        }

        private fun BlogContentFragment.updateToggleIcon(subscribed: Boolean) {
            val iconResId = if (subscribed)
                R.drawable.ic_notifications_10647c
            else
                R.drawable.ic_notifications_disabled_7b7b7b
            
            binding.notificationToggle.setImageDrawable(ResourcesCompat.getDrawable(resources, iconResId, null))
        }

        private fun BlogContentFragment.observeBlogs() {
            viewModel.items.observe(viewLifecycleOwner) { list -> populateBlogList(list) }
        }

        private fun BlogContentFragment.showBlogDetail(blog: BlogUiItem) {
            // Stores the selected blog before the transaction is committed.
            viewModel.syncState.value = blog.blog
            requireActivity().supportFragmentManager.beginTransaction()
                .replace((binding.root.parent as View).id, BlogDetailFragment())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack("blog")
                .commit()
        }

        private fun BlogContentFragment.onToggleClicked(v: View) {
            // Check for POST_NOTIFICATIONS permission before enabling
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // The launch is asynchronous, so the check below still sees the old state; a click
                // only toggles when permission was already granted.
                if (!hasNotificationPermission()) {
                    notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
                if (hasNotificationPermission()) {
                    toggleNotifications()
                }
                // Returning keeps API 33+ from falling through to a second toggle.
                return
            }
            
            // Below API 33 there is no runtime permission to ask for.
            toggleNotifications()
        }

        private fun BlogContentFragment.loadBannerAd(request: AdRequest) {
            binding.nativeAdView.loadAd(request)
            return
        }
    }

    private fun hasNotificationPermission(): Boolean {
        return android.content.pm.PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(binding.root.context, android.Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun toggleNotifications() {
        // Performing operation in background before updating UI
        lifecycleScope.launch(Dispatchers.IO) {
            // Reads, writes the negation, then reads again, so the toast and icon show what the
            // view model reports after the write.
            var subscribed: Boolean = viewModel.subscribed
            viewModel.setSubscribed(!subscribed)
            subscribed = viewModel.subscribed

            val messageRes = if (subscribed) R.string.notifications_on else R.string.notifications_off
            // Toast and view updates must happen on the main thread.
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), messageRes, Toast.LENGTH_LONG).show()
                updateToggleIcon(subscribed)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_blog_content, container, false)
        binding = FragmentBlogContentBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each request the holder publishes loads into the ad view, for as long as this view
        // lives.
        NativeAdHolder.getNativeLiveData().observe(viewLifecycleOwner) { request -> loadBannerAd(request) }

        // The check covers every active observer of the shared LiveData, not only this fragment's.
        if (!viewModel.items.hasActiveObservers()) {
            observeBlogs()
        }
        // Reads the subscription state in the background, then binds the toggle on the main thread
        this@BlogContentFragment.lifecycleScope.launch(Dispatchers.IO) {
             val subscribed: Boolean = viewModel.subscribed
            withContext(Dispatchers.Main) { this@BlogContentFragment.bindToggle(subscribed) }
        }
        // Called after the observer is in place so the refreshed list reaches populateBlogList.
        viewModel.refreshList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is ignored; granting permission does not flip the toggle, so another tap is
        // needed.
        notificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _ ->
        }
    }
}
