/*
 * Marks a coroutine scope as a response call without adding any members.
 */
package network;

import kotlinx.coroutines.CoroutineScope;

public interface HttpResponseCall extends CoroutineScope {
}
