/*
 * Starts a suspendable block with a receiver: the block is wrapped into a continuation tied to
 * completion, passed through interception, then resumed with Unit so that it begins running.
 */
package app.coroutines;

import app.intrinsics.CoroutineIntrinsics;

import kotlin.Result;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineStartKt {
  public static final void startCoroutine(Function2 block, Object receiver, Continuation completion) {
    Intrinsics.checkNotNullParameter(block, "<this>");
    Intrinsics.checkNotNullParameter(completion, "completion");
    Continuation next = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, completion));
    Unit unit = Unit.INSTANCE;
    Result.Companion companion = Result.Companion;
    next.resumeWith(unit);
  }
}
