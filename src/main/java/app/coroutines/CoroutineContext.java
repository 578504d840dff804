/*
 * Builds contexts as left-leaning chains: a lone Element is a context holding just itself, and
 * Combined adds one element to the right of a left context. Lookup walks from the newest element
 * leftward. Removal rebuilds only the part of the chain after the removed entry. Adding a context
 * folds its elements onto the receiver one by one, and each first removes any entry under the same
 * key. EmptyCoroutineContext.INSTANCE marks emptiness and is compared by identity.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * An indexed set of elements, each under its own key. Adding an element whose key is already
 * present replaces the old one.
 */
public interface CoroutineContext {
    <R> R fold(R initial, Function2 operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext context);

    interface Key<E extends Element> {
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Each element of context is added to self in turn, replacing any under the same key. */
        public static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
            if (context == EmptyCoroutineContext.INSTANCE) {
                return self;
            }
            // Works left to right over the added elements. For example, self [A, B] plus [B', C]
            // gives [A, B'] and then [A, B', C], so B' replaces B and moves to the end.
            return context.fold(self, (Function2<CoroutineContext, Element, CoroutineContext>) (acc, added) -> {
                CoroutineContext rest = acc.minusKey(added.getKey());
                // When the removal left nothing, the added element stands alone rather than being
                // wrapped in a Combined.
                return rest == EmptyCoroutineContext.INSTANCE ? added : new Combined(rest, added);
            });
        }
    }

    interface Element extends CoroutineContext {
        Key<?> getKey();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static CoroutineContext plus(Element element, CoroutineContext context) {
                return CoroutineContext.DefaultImpls.plus(element, context);
            }

            public static Object fold(Element element, Object initial, Function2 operation) {
                return operation.invoke(initial, element);
            }

            public static Element get(Element element, Key<?> key) {
                // Keys are compared with ==, so only the exact Key instance an element reports
                // will match.
                return element.getKey() == key ? element : null;
            }

            public static CoroutineContext minusKey(Element element, Key<?> key) {
                return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
            }
        }
    }

    /** A context of two or more elements: the ones in left, then element. */
    final class Combined implements CoroutineContext {
        private final CoroutineContext left;
        private final Element element;

        Combined(CoroutineContext left, Element element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public <R> R fold(R initial, Function2 operation) {
            // left is folded first, so operation sees the elements from oldest to newest.
            return (R) operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            E found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            // plus never leaves two entries under one key, so a match on the last element means
            // the rest of the chain needs no search.
            if (element.get((Key) key) != null) {
                return left;
            }
            CoroutineContext rest = left.minusKey(key);
            // When the key is absent, the same object comes back and no part of the chain is
            // copied.
            if (rest == left) {
                return this;
            }
            // If only element is left, it stands alone instead of being wrapped in a Combined.
            return rest == EmptyCoroutineContext.INSTANCE ? element : new Combined(rest, element);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return DefaultImpls.plus(this, context);
        }
    }
}
