/*
 * Plain JUnit tests, without Robolectric, for two network types. CallFailureException takes a mask
 * as its fourth argument that can drop the given cause and message. The traced call and response
 * wrappers must hand back their delegate's coroutine context and timeout as the very same objects.
 */
package network

import app.http.ResponseBody
import app.http.response.HttpResponse
import app.io.buffer.Timeout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class NetworkTypesTest {
    @Test
    fun callFailureDefaultsDropWhatTheMaskSays() {
        val cause = RuntimeException("cause")
        val response = object : HttpResponse {}
        val kept = CallFailureException(response, cause, "failed", 0, null)
        assertSame(cause, kept.cause)
        assertEquals("failed", kept.message)
        // Mask 6 drops both the cause and the message, while mask 0 above keeps both as given.
        val onlyResponse = CallFailureException(response, cause, "failed", 6, null)
        assertNull(onlyResponse.cause)
        assertNull(onlyResponse.message)
    }

    @Test
    fun tracedCallsForwardToTheirDelegates() {
        val timeout = Timeout()
        val call = object : HttpCall {
            override val coroutineContext: CoroutineContext = Dispatchers.IO
            override fun getTimeout() = timeout
        }
        val body = object : ResponseBody {}
        val traced = TracedHttpCall(body, call)
        assertSame(Dispatchers.IO, traced.coroutineContext)
        assertSame(timeout, traced.timeout)
        assertSame(Dispatchers.IO, TracedHttpResponse(body, object : HttpResponseCall {
            override val coroutineContext: CoroutineContext = Dispatchers.IO
        }).coroutineContext)
    }
}
