/*
 * Pairs a ResponseBody with an HttpResponseCall and reuses the delegate's coroutine context, so
 * coroutines launched on the wrapper run in that context.
 */
package network;

import app.http.ResponseBody;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class TracedHttpResponse implements HttpResponseCall {

    private final ResponseBody call;

    private final HttpResponseCall delegate;

    public TracedHttpResponse(ResponseBody responseBody, HttpResponseCall httpResponseCall) {
        // Null arguments are rejected before either field is set.
        Intrinsics.checkNotNullParameter(responseBody, "call");
        Intrinsics.checkNotNullParameter(httpResponseCall, "delegate");
        this.delegate = httpResponseCall;
        this.call = responseBody;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }
}
