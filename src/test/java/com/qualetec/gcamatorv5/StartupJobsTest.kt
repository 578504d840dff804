/*
 * Checks what MainActivity does right after launch. An update dialog appears when the check finds
 * a newer version: a version code of 59 gets it and 60 does not. An equal version or a failed
 * check shows no dialog. Launch also subscribes to Firebase topics and asks for the notification
 * permission, and a lost network shows a blocking dialog. Each dialog's button either closes the
 * app or also opens the store listing, so the tests finish by asserting the activity is finishing.
 */
package com.qualetec.gcamatorv5

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.FirebaseMessaging
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpStatusCode
import launch
import stopApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.PermissionUtils
import clickDialogButton
import dialogMessage
import latestDialog
import waitUntil

@RunWith(RobolectricTestRunner::class)
class StartupJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopApp()
    }

    private fun installedVersion(code: Int) {
        // Sets the version code the package manager reports for this app, which is what the
        // startup check compares against.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = code.toLong()
    }

    @Test
    fun newerVersionShowsUpdateDialogWhoseButtonOpensStoreAndCloses() {
        installedVersion(59)
        val activity = launch(MainActivity::class.java).get()
        // The check runs in the background, so the test polls until a dialog is showing.
        waitUntil { latestDialog()?.isShowing == true }
        // The negative button opens the store here.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.qualetec.gcamator", opened.dataString)
        // Besides opening the store, the button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sameVersionOrFailedCheckShowsNoDialog() {
        installedVersion(60)
        val current = launch(MainActivity::class.java).get()
        // observeThreshold(60) turning false marks the check as done with no update, so an absent
        // dialog cannot just mean the check is still running.
        waitUntil { current.getViewModel().observeThreshold(60).value == false }
        assertNull(latestDialog())

        installedVersion(1)
        // With every response a 500, even the very old code 1 gets no dialog, so a failed check
        // counts as no update.
        loadKoinModules(module { single { HttpClient(MockEngine { respondError(HttpStatusCode.InternalServerError) }) } })
        val failed = launch(MainActivity::class.java).get()
        waitUntil { failed.getViewModel().observeThreshold(1).value == false }
        assertNull(latestDialog())
    }

    @Test
    fun startSubscribesTopicsAndAsksNotificationPermissionThenDenialClosesApp() {
        val activity = launch(MainActivity::class.java).get()
        // The topics are already subscribed when setup returns, with no waiting.
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(listOf("all", "5.4.49")))
        // Read right after launch, the last request is the one startup made.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())

        // The denial is delivered by calling the handler directly with the recorded code and
        // permissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Startup's request uses the shared code from PermissionUtils.
        assertEquals(PermissionUtils.PERMISSION_REQUESTCODE, asked.requestCode)
        assertEquals(app.getString(R.string.operation_failed_no_permission), dialogMessage())
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noNetworkShowsDialogWhoseButtonClosesApp() {
        // With the default network marked inactive, the activity finds no connection at launch.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val activity = launch(MainActivity::class.java).get()
        // The dialog is already up when launch returns, so no wait is needed.
        assertEquals(app.getString(R.string.need_internet), dialogMessage())
        // No pager adapter is set, so no tab content loads while offline.
        assertNull(activity.binding.pages.adapter)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }
}
