/*
 * Checks the same-package coroutine context types. Elements combine with plus, are found by key
 * with get, are removed with minusKey and are visited in order by fold.
 * EmptyCoroutineContext.INSTANCE behaves as the identity. Keys built on AbstractContextKey match
 * through their base key with a cast function. The last test runs CoroutineStartKt.startCoroutine
 * with a two-argument lambda and a Continuation that records results, to see when completion is
 * resumed.
 */
package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineContextTest {
    /**
     * Each Named takes its key as an argument, so instances can sit under different keys, and
     * their names tell them apart in fold.
     */
    class Named(key: CoroutineContext.Key<*>, val name: String) : AbstractContextElement(key)

    object Base : CoroutineContext.Key<Named>
    object Other : CoroutineContext.Key<Named>
    /**
     * Sub's cast accepts any Named, so it can return an element stored under Base.
     */
    object Sub : AbstractContextKey<Named, Named>(Base, { it as? Named })
    /**
     * SubSub is built on Sub, yet the test expects it to be a subkey of Base only, and its cast
     * always yields null.
     */
    object SubSub : AbstractContextKey<Named, Named>(Sub, { null })

    /**
     * fold starts from an empty list and appends each element's name, so the result shows the
     * order in which elements are visited.
     */
    private fun CoroutineContext.names() = fold(listOf<String>()) { acc: List<String>, e: Named -> acc + e.name }

    @Test
    fun plusHoldsBothGetFindsMinusKeyRemovesAndFoldVisitsEach() {
        val a = Named(Base, "a")
        val b = Named(Other, "b")
        val both = a.plus(b)
        assertSame(a, both.get(Base))
        assertSame(b, both.get(Other))
        assertEquals(listOf("a", "b"), both.names())
        // Removing one of two elements gives back the other element itself, not a wrapper that
        // holds it.
        assertSame(b, both.minusKey(Base))
        // Removing the only element gives the shared empty instance.
        assertSame(EmptyCoroutineContext.INSTANCE, a.minusKey(Base))
        // An element under a key already present replaces the old one.
        assertEquals(listOf("b", "a2"), both.plus(Named(Base, "a2")).names())
    }

    @Test
    fun emptyContextIsNeutral() {
        val a = Named(Base, "a")
        // Combining with the empty context on either side returns the very same element.
        assertSame(a, EmptyCoroutineContext.INSTANCE.plus(a))
        assertSame(a, a.plus(EmptyCoroutineContext.INSTANCE))
        assertNull(EmptyCoroutineContext.INSTANCE.get(Base))
        assertEquals(emptyList<String>(), EmptyCoroutineContext.INSTANCE.names())
    }

    @Test
    fun subKeysMatchOnlyThemselvesAndTheTopmostKey() {
        assertTrue(Sub.isSubKeyOf(Base))
        assertTrue(SubSub.isSubKeyOf(Base))
        assertFalse(SubSub.isSubKeyOf(Sub))
        assertFalse(Sub.isSubKeyOf(Other))
        val a = Named(Base, "a")
        // tryCast applies the key's cast function, so Sub returns the element unchanged while
        // SubSub returns null.
        assertSame(a, Sub.tryCast(a))
        assertNull(SubSub.tryCast(a))
    }

    @Test
    fun startCoroutineRunsBlockAndResumesCompletionWithItsResult() {
        val results = mutableListOf<Any?>()
        val completion = object : Continuation<Any?> {
            override fun getContext(): CoroutineContext = EmptyCoroutineContext.INSTANCE
            override fun resumeWith(obj: Any?) {
                results += obj
            }
        }
        // The lambda gets "x" as its first argument, so it returns "ran with x", which completion
        // records.
        CoroutineStartKt.startCoroutine({ receiver: Any?, _: Any? -> "ran with $receiver" }, "x", completion)
        assertEquals(listOf<Any?>("ran with x"), results)
        // A block that returns COROUTINE_SUSPENDED has not finished, so completion is not resumed
        // and results keeps one entry.
        CoroutineStartKt.startCoroutine({ _: Any?, _: Any? -> COROUTINE_SUSPENDED }, "x", completion)
        assertEquals(1, results.size)
    }
}
