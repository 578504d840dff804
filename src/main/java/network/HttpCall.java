/*
 * A coroutine scope that also exposes the call's Timeout.
 */
package network;

import app.io.buffer.Timeout;

import kotlinx.coroutines.CoroutineScope;

public interface HttpCall extends CoroutineScope {
    Timeout getTimeout();
}
