/*
 * createCoroutineUnintercepted wraps block, receiver and completion in a Continuation that shares
 * completion's context. The coroutine does not run until resumeWith is called, and the value
 * passed to that resume is never read. intercepted hands back its argument unchanged, so resuming
 * runs the block at once on the caller's thread.
 */
package app.intrinsics;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Builds and starts the coroutines of app.coroutines. A block returns its result, or
 * COROUTINE_SUSPENDED when it will resume the completion itself later.
 */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /**
     * A continuation that, once resumed, runs block with receiver and hands its result to
     * completion.
     */
    public static Continuation createCoroutineUnintercepted(Function2 block, Object receiver, Continuation completion) {
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object obj) {
                // Each call to resumeWith runs block again from the top, with completion as its
                // continuation.
                Object result = block.invoke(receiver, completion);
                // Forwarding the suspension marker as well would resume completion twice: once
                // here and once later by the block.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    completion.resumeWith(result);
                }
            }
        };
    }

    /** No dispatcher stands in these contexts, so the continuation runs where it is resumed. */
    public static Continuation intercepted(Continuation continuation) {
        return continuation;
    }
}
