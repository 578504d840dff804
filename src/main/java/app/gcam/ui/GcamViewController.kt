/*
 * Binds one GCam entry to a list item view and handles its buttons. Expanding shows the version
 * texts and action buttons. The action button shows an interstitial ad and opens a preview page
 * for the entry's id from the ad's callbacks. The remove button asks whether to enable or disable
 * a mode icon, and hands the choice to the shared ModeIconUpdater view model. The constructor
 * fetches that view model from the hosting activity and observes its uiState, copying any pending
 * text to the clipboard. bindGcam must run before any click, because every handler reads the
 * lateinit currentGcam, and the context must be an AppCompatActivity.
 */
package app.gcam.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ads.NativeAdHolder
import app.camera.info.ModeIconUpdater
import app.ui.binding.GcamItemBinding
import clipboard.LinkCopier
import adlistener.AdCallback
import adlistener.AdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.GCam
import nativead.BaseNativeAd

/**
 * Besides the binding and the view model, the only state is the last bound GCam, so rebinding a
 * recycled view makes later clicks act on the new entry.
 */
class GcamViewController(
    val context: Context,
    val view: View,
    private val coroutineScope: CoroutineScope
) {
    private lateinit var binding: GcamItemBinding
    private var viewModel: ModeIconUpdater? = null
    /**
     * Set only by bindGcam; isExpanded is read and written on this data object, so the expanded
     * state stays with the entry rather than with the view.
     */
    private lateinit var currentGcam: GCam

    init {
        initialize()
    }

    private fun initialize() {
        // Scoped to the activity, so every controller created in the same activity gets the same
        // ModeIconUpdater and observes the same uiState.
        val vm: ModeIconUpdater = ViewModelProvider(context as AppCompatActivity).get(
            ModeIconUpdater::class.java
        )
        viewModel = vm
        vm.uiState.observe(context as LifecycleOwner) { uiEvent: Pair<String, Boolean> ->
            this.handleUiState(
                uiEvent
            )
        }

        binding = GcamItemBinding.bind(view)
        try {
            // getLayoutTransition can return null when the layout has no transition set; the catch
            // absorbs that so binding still completes and setupClickListeners still runs.
            binding.outerLayout.getLayoutTransition().setAnimateParentHierarchy(false)
            binding.innerLayout.getLayoutTransition().setAnimateParentHierarchy(false)
        } catch (ignored: Exception) {
        }
        setupClickListeners()
    }

    // Copies the pending text once, then resets the state so it is not copied again.
    private fun handleUiState(uiEvent: Pair<String, Boolean>) {
        val message: String = uiEvent.first
        val isEnabled: Boolean = uiEvent.second
        if (isEnabled) {
            LinkCopier(context).copy(message, message)

            // Publishing an empty, disabled pair calls this observer again, but the false flag
            // makes that second call do nothing.
            viewModel!!.uiState.setValue(Pair("", false))
        }
    }

    fun bindGcam(gcam: GCam) {
        this.currentGcam = gcam
        val expanded: Boolean = currentGcam.isExpanded
        // The view may have been recycled from another entry, so visibility and arrow angle are
        // restored from the entry's own flag: 0 degrees when collapsed, 180 when expanded.
        setDetailsVisible(expanded)
        if (!currentGcam.isExpanded) {
            binding.expandButton.setRotation(0f)
        } else {
            binding.expandButton.setRotation(180f)
        }

        viewModel!!.applyModeName(context, gcam)
        binding.iconImage.setImageDrawable(gcam.icon)
        binding.titleText.setText(gcam.brand + " " + gcam.model)
        binding.androidVersionText.setText("Android " + gcam.androidVersion)
        binding.gcamVersionText.setText("GCam " + gcam.gcamVersion)
        binding.outerLayout.setVisibility(View.VISIBLE)

        // The comparison with true means a false value, or a null one where the type allows it,
        // hides the badge.
        if (gcam.isNew == true) binding.badgeView.setVisibility(View.VISIBLE)
        else binding.badgeView.setVisibility(View.GONE)

        if (gcam.hasInfo) {
            binding.infoButton.setVisibility(View.VISIBLE)
            // The listener is attached only when hasInfo is true; otherwise the button is hidden.
            binding.infoButton.setOnClickListener(View.OnClickListener { v: View? ->
                this.showInfoDialog(v!!)
            })
        } else {
            binding.infoButton.setVisibility(View.GONE)
        }
        // Only the label differs; both labels lead to onDownloadClicked.
        if (currentGcam.isInstalled) {
            binding.downloadButton.setText(context.getString(R.string.open))
        } else {
            setDefaultActionText()
        }
    }


    private fun toggleExpanded() {
        if (!currentGcam.isExpanded) {
            Log.d("GcamViewController", "Expanding GCam item")
            setDetailsVisible(true)
            currentGcam.isExpanded = true
            // rotationBy adds to the current angle instead of setting it, so repeated toggles go
            // 0, 180, 360 and so on; the next bindGcam resets it to 0 or 180.
            binding.expandButton.animate().setDuration(500).rotationBy(180f).start()
        } else {
            val expanded: Boolean = currentGcam.isExpanded
            // In this branch isExpanded is true, so the negation hides the details.
            setDetailsVisible(!expanded)
            Log.d("GcamViewController", "Collapsing GCam item")
            binding.expandButton.animate().setDuration(500).rotationBy(180f).start()
            currentGcam.isExpanded = false
        }
    }

    private fun setDetailsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden rows take no space and the collapsed item shrinks
        // to its title row.
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.gcamVersionText.setVisibility(visibility)
        binding.androidVersionText.setVisibility(visibility)
        binding.downloadButton.setVisibility(visibility)
        binding.removeButton.setVisibility(visibility)
    }

    private fun showInfoDialog(view: View) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.info))
            .setMessage(context.getString(R.string.discord_server_desc))
            .setPositiveButton(
                context.getString(R.string.gd_ok),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    this.dismissDialog(
                        dialog,
                        which
                    )
                })
            .show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }


    /**
     * Wired once at construction; the info button is wired in bindGcam instead, since whether it
     * appears depends on the entry.
     */
    private fun setupClickListeners() {
        binding.expandButton.setOnClickListener(View.OnClickListener { v: View? ->
            this.onExpandClicked(
                v!!
            )
        })
        binding.downloadButton.setOnClickListener(View.OnClickListener { v: View? ->
            this.onDownloadClicked(
                v!!
            )
        })
        binding.removeButton.setOnClickListener(View.OnClickListener { v: View? ->
            this.onRemoveClicked(
                v!!
            )
        })
    }

    private fun setDefaultActionText() {
        binding.downloadButton.setText(context.getString(R.string.download))
    }

    private fun onExpandClicked(v: View) {
        Log.d("GcamViewController", "Expand button clicked")
        toggleExpanded()
    }

    private fun onDownloadClicked(v: View) {
        // Read at click time from the shared holder, so each click uses whatever ad is loaded at
        // that moment.
        val interstitialAd: BaseNativeAd<*>? = NativeAdHolder.loader.interstitialAd
        // If no interstitial ad is available, nothing happens, because the preview opens only from these
        // callbacks.
        if (interstitialAd != null) {
            // The preview opens once, on the first of the ad being clicked, closed or failing.
            interstitialAd.setListener(object : AdCallback() {
                // Each click creates a new listener object, so this flag starts false for every
                // click.
                private var previewOpened = false

                private fun openPreviewOnce() {
                    if (!previewOpened) this@GcamViewController.openPreviewInBrowser()
                    previewOpened = true
                }

                public override fun onAdClicked() {
                    super.onAdClicked()
                    openPreviewOnce()
                }

                public override fun onAdClosed() {
                    super.onAdClosed()
                    openPreviewOnce()
                }

                public override fun onAdFailedToLoad(adError: AdError) {
                    super.onAdFailedToLoad(adError)
                    openPreviewOnce()
                }
            })
        }
        if (interstitialAd != null) {
            // Only shows the ad; the callbacks above decide when the preview opens.
            interstitialAd.show(context as Activity)
        }
    }

    private fun openPreviewInBrowser() {
        // Built when a callback fires, from the entry bound at that moment.
        val url = "https://downloads.example/api/values/preview/" + currentGcam.id
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets startActivity work even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // resolveActivity returns null when no installed app can handle the link; the link is then
        // copied to the clipboard instead of being opened.
        val resolved = intent.resolveActivity(context.packageManager)
        if (resolved != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(
                context,
                "GCam LINK IS COPIED! Browser app can't be found.",
                Toast.LENGTH_LONG
            ).show()
            LinkCopier(context).copy("Download LINK", url)
        }
    }

    private fun onRemoveClicked(v: View) {
        // The same toast first shows the waiting text when a choice is made, and onDone later
        // changes it to the done text.
        val toast: Toast = Toast.makeText(
            context,
            context.getString(R.string.mode_settings_open_wait),
            Toast.LENGTH_SHORT
        )

        // Runs after the view model has finished; the toast is updated on the main thread.
        val onDone: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                toast.setText(context.getString(R.string.mode_toast_done_message))
                toast.show()
            }
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.gcam_dialog_change_icon_title))
            .setMessage(context.getString(R.string.gcam_dialog_change_icon_message))
            .setPositiveButton(
                context.getString(R.string.mode_dialog_change_icon_enable),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    this.confirmEnable(
                        toast,
                        onDone,
                        dialog,
                        which
                    )
                })
            .setNegativeButton(
                context.getString(R.string.change_icon_dialog_negative),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    this.confirmDisable(
                        toast,
                        onDone,
                        dialog,
                        which
                    )
                })
            .show()
    }

    private fun confirmEnable(
        toast: Toast,
        onDone: suspend () -> Unit,
        dialog: DialogInterface,
        which: Int
    ) {
        // The view model call runs on the IO dispatcher, and onDone is passed along for it to
        // call; onDone switches to Main before touching the toast.
        coroutineScope.launch(Dispatchers.IO) {
            viewModel!!.showIconDelayed(
                context,
                currentGcam.id, true, onDone
            )
        }
        // Dismissing and the waiting toast happen at once on the click thread, before the launched
        // work finishes.
        dialog.dismiss()
        toast.show()
    }

    private fun confirmDisable(
        toast: Toast,
        onDone: suspend () -> Unit,
        dialog: DialogInterface,
        which: Int
    ) {
        // Identical to confirmEnable except that false is passed as the flag.
        coroutineScope.launch(Dispatchers.IO) {
            viewModel!!.showIconDelayed(
                context,
                currentGcam.id, false, onDone
            )
        }
        dialog.dismiss()
        toast.show()
    }
}
