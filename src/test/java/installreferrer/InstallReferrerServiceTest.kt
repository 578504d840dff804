/*
 * Checks the Stub side of the install-referrer binder interface from both directions. A binder
 * holding a local implementation must come back unchanged from asInterface. A binder without one
 * must be reached through a proxy that writes the request bundle into a parcel and reads the reply
 * bundle back.
 */
package installreferrer

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import stopApp
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallReferrerServiceTest {
    @After
    fun tearDown() = stopApp()

    private val descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService"

    /** Plays the store's service in another process: only transact reaches it. */
    private class StoreBinder(private val descriptor: String, private val answer: Bundle?) : Binder() {
        /**
         * Keeps the decoded request so the test can check what the proxy sent.
         */
        var asked: Bundle? = null

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // enforceInterface throws SecurityException unless the parcel begins with this
            // descriptor, so the proxy must write it first.
            data.enforceInterface(descriptor)
            // A leading int of 0 marks a null bundle, and any other value a bundle that follows;
            // the reply below uses the same marker.
            asked = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null
            reply!!.writeNoException()
            if (answer == null) {
                reply.writeInt(0)
            } else {
                reply.writeInt(1)
                answer.writeToParcel(reply, 0)
            }
            return code == 1
        }
    }

    @Test
    fun localBinderIsReturnedItself() {
        val local = object : InstallReferrerService.Stub() {
            init {
                // attachInterface makes queryLocalInterface return this object for the descriptor,
                // which is what lets asInterface hand it back without a proxy.
                attachInterface(this, descriptor)
            }

            override fun getInstallReferrer(bundle: Bundle?) = bundle

            override fun asBinder() = this
        }
        assertSame(local, InstallReferrerService.Stub.asInterface(local))
        assertNull(InstallReferrerService.Stub.asInterface(null))
    }

    @Test
    fun proxyAsksOverTransactAndReadsTheReplyBundle() {
        val store = StoreBinder(descriptor, Bundle().apply { putString("install_referrer", "utm_source=test") })
        val request = Bundle().apply { putString("package_name", "com.qualetec.gcamatorv5") }
        val answer = InstallReferrerService.Stub.asInterface(store).getInstallReferrer(request)
        assertEquals("utm_source=test", answer.getString("install_referrer"))
        assertEquals("com.qualetec.gcamatorv5", store.asked!!.getString("package_name"))

        // With no answer the reply's marker is 0, so the proxy is expected to return null; the
        // null request likewise goes out as marker 0.
        assertNull(InstallReferrerService.Stub.asInterface(StoreBinder(descriptor, null)).getInstallReferrer(null))
    }
}
