/*
 * Builds keys that sit under a base key and recognise their elements through a caller-supplied
 * safeCast function. The constructor flattens any chain of such keys to its topmost key, which
 * isSubKeyOf compares against, and tryCast runs safeCast on an element.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    private final Function1<? super CoroutineContext.Element, ? extends E> safeCast;
    private final CoroutineContext.Key<?> topmostKey;

    public AbstractContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Nested keys resolve to the key at the top of the chain
        this.topmostKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topmostKey : baseKey;
    }

    public final boolean isSubKeyOf(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Only this key or the stored topmost key match; for keys A, B, C each built on the one
        // before, C matches C and A but not B.
        return key == this || this.topmostKey == key;
    }

    public final E tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (E) this.safeCast.invoke(element);
    }
}
