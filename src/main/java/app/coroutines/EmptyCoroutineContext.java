/*
 * Represents a context with no elements as one shared instance: fold returns the initial value
 * untouched, get finds nothing, minusKey returns itself and plus returns the other context, making
 * it the identity when contexts are combined.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE;
    private static final long serialVersionUID = 0;

    private EmptyCoroutineContext() {
    }

    /**
     * Deserialization calls this hook, so a read-back copy is replaced by INSTANCE and only one
     * empty context stays in use.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override // app.coroutines.CoroutineContext
    public <R> R fold(R initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override // app.coroutines.CoroutineContext
    public <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    /**
     * A constant zero fits the absence of elements; equality is left to identity.
     */
    public int hashCode() {
        return 0;
    }

    @Override // app.coroutines.CoroutineContext
    public CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override // app.coroutines.CoroutineContext
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }

    static {
        EmptyCoroutineContext emptyCoroutineContext = new EmptyCoroutineContext();
        INSTANCE = emptyCoroutineContext;
    }
}
