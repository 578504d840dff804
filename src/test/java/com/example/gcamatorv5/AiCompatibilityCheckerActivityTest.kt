/*
 * Runs AiCompatibilityCheckerActivity under Robolectric and reads the verdict it writes into the
 * answer view. One test registers a camera at hardware level 3, sets Android 14 and compares the
 * verdicts for two manufacturers. The other sends HTTPS through a local socket that never replies
 * and waits for the no-answer text.
 */
package com.example.gcamatorv5

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import java.net.ServerSocket
import launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCameraCharacteristics
import stopApp
import textOf
import waitUntil

@RunWith(RobolectricTestRunner::class)
class AiCompatibilityCheckerActivityTest {
    @After
    fun tearDown() = stopApp()

    /**
     * Each call launches a new activity after changing the manufacturer, and any text that starts
     * with "Compatible" means a verdict has arrived.
     */
    private fun verdictFor(manufacturer: String): String {
        ShadowBuild.setManufacturer(manufacturer)
        val activity = launch(AiCompatibilityCheckerActivity::class.java).get()
        waitUntil { activity.textOf(R.id.answer)!!.startsWith("Compatible") }
        return activity.textOf(R.id.answer)!!
    }

    @Test
    fun showsTheVerdictForTheDeviceItSent() {
        ShadowBuild.setVersionRelease("14")
        // The camera is registered with the shadow CameraManager before either launch, so both
        // activities find a camera at hardware level 3.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3)
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
        shadowOf(cameras).addCamera("0", characteristics)

        // Between the two calls only the manufacturer changes, so it alone accounts for the
        // different verdicts.
        assertEquals("Compatible: Yes\nMax GCam version: 9.2", verdictFor("Google"))
        assertEquals(
            "Compatible: No\nMax GCam version: 9.2\nReason: Samsung limits camera access and RAW for third-party apps like GCam.",
            verdictFor("samsung"),
        )
    }

    @Test
    fun withoutNetworkSaysTheAiGaveNoAnswer() {
        // Requests go through a proxy that never answers, as on a phone whose network is gone: the
        // client gives up after its 30 s timeout.
        ServerSocket(0).use { silent ->
            System.setProperty("https.proxyHost", "127.0.0.1")
            // Port 0 lets the system pick a free port, and the socket listens without ever
            // answering, so requests hang until the client times out.
            System.setProperty("https.proxyPort", silent.localPort.toString())
            try {
                val activity = launch(AiCompatibilityCheckerActivity::class.java).get()
                // The 60 s wait leaves room beyond the client's 30 s timeout before the test gives
                // up.
                waitUntil(60_000) { activity.textOf(R.id.answer) == activity.getString(R.string.ai_no_answer) }
            } finally {
                // Clearing the proxy properties in finally keeps later tests in this JVM from
                // sending requests to the closed socket.
                System.clearProperty("https.proxyHost")
                System.clearProperty("https.proxyPort")
            }
        }
    }
}
