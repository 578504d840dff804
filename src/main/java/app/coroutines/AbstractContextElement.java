/*
 * Gives context elements a base that stores the key passed at construction and reports it through
 * getKey. The context operations plus, fold, minusKey and get hold no logic of their own: each
 * forwards to CoroutineContext.Element.DefaultImpls with this element as the first argument, so
 * their behaviour is defined there.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    public AbstractContextElement(CoroutineContext.Key key) {
        // A null key is rejected here, so getKey never returns null.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override // app.coroutines.CoroutineContext
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override // app.coroutines.CoroutineContext.Element, app.coroutines.CoroutineContext
    public <R> R fold(R initial, Function2 operation) {
        // The unchecked cast to R relies on operation returning a value of the caller's type.
        return (R) CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override // app.coroutines.CoroutineContext.Element, app.coroutines.CoroutineContext
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // app.coroutines.CoroutineContext.Element
    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override // app.coroutines.CoroutineContext.Element, app.coroutines.CoroutineContext
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) CoroutineContext.Element.DefaultImpls.get(this, key);
    }
}
