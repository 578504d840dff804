/*
 * Wraps an HttpCall together with a ResponseBody, forwarding both the coroutine context and the
 * timeout to the delegate so the wrapper acts like the call it wraps.
 */
package network;

import app.http.ResponseBody;
import app.io.buffer.Timeout;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class TracedHttpCall implements HttpCall {

    private final ResponseBody call;

    private final HttpCall delegate;

    public TracedHttpCall(ResponseBody responseBody, HttpCall httpCall) {
        // Both arguments must be non-null; the checks report the names call and delegate.
        Intrinsics.checkNotNullParameter(responseBody, "call");
        Intrinsics.checkNotNullParameter(httpCall, "delegate");
        this.delegate = httpCall;
        this.call = responseBody;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    @Override
    public Timeout getTimeout() {
        return this.delegate.getTimeout();
    }
}
