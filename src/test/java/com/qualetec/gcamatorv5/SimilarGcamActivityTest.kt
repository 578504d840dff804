/*
 * Runs SimilarGcamActivity under Robolectric for three outcomes. A match shows the status stages,
 * then a GCam of a similar device and the banner. No match shows a dialog whose button closes the
 * screen, and a failed fetch shows an error dialog that does the same. The first two tests fill
 * the GCam list through CalteTroSync.updateList first, while the third replaces Koin's HttpClient
 * with one that answers 404 to every request.
 */
package com.qualetec.gcamatorv5

import android.content.DialogInterface
import app.gcam.advisor.CalteTroSync
import clickDialogButton
import dialogMessage
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respondError
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import stopApp
import textOf
import waitUntil

@RunWith(RobolectricTestRunner::class)
class SimilarGcamActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopApp()

    @Test
    fun showsStagesThenTheGcamOfASimilarDeviceAndTheBanner() {
        ShadowBuild.setManufacturer("OPPO")
        ShadowBuild.setModel("CPH2591")
        // The GCam list is filled before launch so the activity has entries to match against, and
        // runBlocking waits until it is ready.
        runBlocking { KoinJavaComponent.get<CalteTroSync>(CalteTroSync::class.java).updateList() }
        val activity = launch(SimilarGcamActivity::class.java).get()
        val stages = mutableSetOf<String>()
        // Each poll records the current status text before checking the container, so stages that
        // are soon replaced are still collected whenever a poll sees them.
        waitUntil { stages += activity.binding.status.text.toString(); activity.binding.container.childCount > 0 }
        // The GCam shown belongs to another device, reached through the groups in this device's
        // specs.
        assertEquals("OnePlus 12", activity.textOf(R.id.titleText))
        assertEquals("FINISHED ! ! !", activity.binding.status.text)
        // The collected set goes into the failure message, so a missing stage shows what was
        // actually seen.
        assertTrue(stages.toString(), stages.containsAll(listOf("Getting Your Device's Specs . . .", "Getting Similar Devices . . .")))
        assertEquals("Test banner ad", activity.binding.viewer.text)
    }

    @Test
    fun noMatchShowsDialogWhoseButtonClosesTheScreen() {
        // This device's own specs are looked up: the Galaxy S24's group has no GCam.
        ShadowBuild.setManufacturer("Samsung")
        ShadowBuild.setModel("SM-S921B")
        runBlocking { KoinJavaComponent.get<CalteTroSync>(CalteTroSync::class.java).updateList() }
        val activity = launch(SimilarGcamActivity::class.java).get()
        waitUntil { dialogMessage() == app.getString(R.string.no_similar_gcam) }
        // No GCam card was added, so the container is still empty when the dialog shows.
        assertEquals(0, activity.binding.container.childCount)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedFetchShowsErrorDialog() {
        // The new module's HttpClient takes the place of the existing one, so the activity's
        // request gets a 404.
        loadKoinModules(module { single { HttpClient(MockEngine { respondError(HttpStatusCode.NotFound) }) } })
        val activity = launch(SimilarGcamActivity::class.java).get()
        // The error dialog shows instead of the no-match one, so a failed request is told apart
        // from an empty result.
        waitUntil { dialogMessage() == app.getString(R.string.error_message) }
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }
}
