/*
 * Hosts the four-tab main screen, which is built only when a network is active. On creation it
 * compares the installed version code with the injected repository's threshold flag to offer a
 * forced update. It also asks for storage write permission below Android 11 and notification
 * permission from Android 13, and subscribes to messaging topics. A denied result for
 * PermissionUtils.PERMISSION_REQUESTCODE ends the whole task, and selectTab lets other screens
 * switch tabs by fragment class.
 */
package com.qualetec.gcamatorv5

import adapters.NavBarPagerAdapter
import app.ads.NativeAdHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import databinding.MainBinding
import home.HomeFragment
import fragments.MoreFragment
import fragments.TutorialFragment
import app.caltetro.CalteTroFragment
import helpers.PermissionHelper
import org.koin.android.ext.android.inject
import app.gcam.advisor.ThresholdFlagRepository
import utils.PermissionUtils

class MainActivity : BaseActivity<MainBinding>() {

    /**
     * Koin resolves this on first access, and getViewModel returns this repository.
     */
    private val repositoryLazy: Lazy<ThresholdFlagRepository> = inject()

    fun getViewModel() = repositoryLazy.value

    // fields
    private var displayMetrics = DisplayMetrics()

    /**
     * The mediator calls this for each position, and position indexes both lists, so each list
     * needs one entry per fragment, in the same order as the fragments.
     */
    private fun configureTab(
        iconsList: List<Int>,
        titleList: List<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val imageResource = iconsList[position]
        val icon = tab.setIcon(imageResource)
        val title = titleList[position]
        tab.text = title
        // setIcon returns the same tab, so the fourth tab is selected as soon as it is configured.
        if (position == 3) icon.select()
    }

    private fun setupPager() {
        val fragments = listOf(
            HomeFragment(),
            CalteTroFragment(),
            TutorialFragment(),
            MoreFragment()
        )
        val iconsList = listOf(
            R.drawable.ic_landing,
            R.drawable.ic_gcam_list,
            R.drawable.ic_help,
            R.drawable.ic_more
        )
        val titleList = listOf(
            getString(R.string.str_home),
            getString(R.string.str_list),
            getString(R.string.str_tut),
            getString(R.string.str_more)
        )
        binding.pages.adapter = NavBarPagerAdapter(
            this,
            fragments
        )
        // With autoRefresh true, the tabs are rebuilt, calling configureTab again, whenever the
        // adapter's data changes.
        TabLayoutMediator(
            binding.tabs,
            binding.pages,
            true
        ) { tab, position ->
            configureTab(
                iconsList,
                titleList,
                tab,
                position
            )
        }.attach()
    }

    /**
     * setupPager must have set the adapter first, or the cast fails. The runtime class must match
     * exactly, so subclasses do not match, and NoSuchElementException is thrown when no fragment
     * matches.
     */
    fun selectTab(fragment: Class<out Fragment>) {
        val adapter = binding.pages.adapter as NavBarPagerAdapter
        val position = adapter.fragments.indexOf(
            adapter.fragments.first {
                it.javaClass == fragment
            }
        )
        binding.tabs.selectTab(binding.tabs.getTabAt(position))
    }

    private fun loadDisplayMetrics() {
        windowManager.defaultDisplay.getMetrics(displayMetrics)
    }

    /**
     * The dialog is not cancelable, so the only way out is the update button, which opens the
     * store page and closes every activity in the task.
     */
    private fun showUpdateDialog(activity: Activity) {
        // notify the user to update
        AlertDialog.Builder(activity)
            .setTitle(R.string.update_required)
            .setMessage(R.string.update_required_msg)
            .setNegativeButton(R.string.update) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.qualetec.gcamator")
                activity.startActivity(intent)
                activity.finishAffinity()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = MainBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)

        // toInt keeps the low 32 bits of longVersionCode and drops any versionCodeMajor; older
        // releases read the int versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val pInfo = packageManager.getPackageInfo(
                packageName, 0)
            pInfo.longVersionCode.toInt()
        } else {
            this@MainActivity.packageManager.getPackageInfo(packageName, 0).versionCode
        }

        // Each true emission shows another update dialog.
        getViewModel().observeThreshold(versionCode).observe(this) {
            if (it) showUpdateDialog(this)
        }

        // Startup does not wait for an answer here. The button asks through PermissionUtils, and a
        // denial under PermissionUtils.PERMISSION_REQUESTCODE is handled in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            && checkSelfPermission(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED) {
            AlertDialog.Builder(this)
                .setTitle(R.string.permission_required)
                .setMessage(R.string.app_require_permission)
                .setPositiveButton(R.string.quit) { _, _ ->
                    PermissionUtils.requestStoragePermission(this)
                }
                .create()
                .show()
        }

        if ((getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetwork == null
        ) {
            AlertDialog.Builder(this)
                .setMessage(R.string.need_internet)
                .setPositiveButton(R.string.quit) { _, _ ->
                    // make sure to finish all activity
                    // in the backstack AFTER quitting
                    finishAffinity()
                }
                .create()
                .show()
            // Returning here skips the display metrics, the pager, the notification request and
            // the topic subscriptions for this launch.
            return
        }

        loadDisplayMetrics()
        setupPager()
        requestNotificationPermission()

        FirebaseMessaging.getInstance().also {
            it.subscribeToTopic("all")
                .addOnCompleteListener { }
            it.subscribeToTopic("5.4.49")
                .addOnCompleteListener { }
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionHelper = PermissionHelper(this, this)
            if (!permissionHelper.hasPermission(android.Manifest.permission.POST_NOTIFICATIONS)) {
                permissionHelper.request(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native ad held by the shared loader, if one is loaded.
        NativeAdHolder.loader.also {
            if (it.nativeAd != null) {
                it.nativeAd!!.destroy()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        // PERMISSION_DENIED is -1 and PERMISSION_GRANTED is 0, so any denial makes the minimum -1:
        // results [0, -1] show the dialog, while [0, 0] do not.
        if (
            requestCode == PermissionUtils.PERMISSION_REQUESTCODE
            && grantResults.isNotEmpty()
            && grantResults.min() == PackageManager.PERMISSION_DENIED
        ) {
            AlertDialog.Builder(this)
                .setMessage(
                    getString(R.string.operation_failed_no_permission)
                )
                .setPositiveButton(R.string.close) { _, _ ->
                    finishAffinity()
                }
                .setOnDismissListener {
                    // Dismissing the dialog by back press or an outside tap also ends the task.
                    finishAffinity()
                }
                .create()
                .show()
        }
        // This runs for every request code, so the superclass still receives each result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
