/*
 * Checks two same-package I/O helpers. Utf8Kt.utf8Size counts the UTF-8 bytes of a string range
 * and rejects bad indexes with exact messages. Timeout.throwIfReached throws
 * InterruptedIOException for an interrupted thread, except on Timeout.NONE.
 */
package app.io.buffer

import java.io.InterruptedIOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BufferPartsTest {
    @Test
    fun utf8SizeCountsEachCharsBytes() {
        // Over all five chars: 1 for a, 2 for é, 3 for € and 4 for the surrogate pair give 10.
        assertEquals(10L, Utf8Kt.utf8Size("aé€\uD83D\uDE00", 0, 5))
        // The passed 1 and 3 are replaced by the defaults, so the whole string is counted again
        // for 10.
        assertEquals(10L, Utf8Kt.`utf8Size$default`("aé€\uD83D\uDE00", 3, 1, 3, null))
        // Only the end index takes its default here, so the range 1 to 3 counts é and € as 2 + 3 =
        // 5.
        assertEquals(5L, Utf8Kt.`utf8Size$default`("aé€", 1, 2, 2, null))
        // Unpaired surrogates count one byte each.
        assertEquals(3L, Utf8Kt.utf8Size("\uD83Da\uDE00", 0, 3))
        // A high surrogate at the end of the range has no partner inside it, so it counts as one
        // byte.
        assertEquals(1L, Utf8Kt.utf8Size("\uD83D\uDE00", 0, 1))
    }

    @Test
    fun utf8SizeRejectsBadIndexes() {
        assertEquals("beginIndex < 0: -1", assertThrows(IllegalArgumentException::class.java) { Utf8Kt.utf8Size("ab", -1, 1) }.message)
        assertEquals("endIndex < beginIndex: 0 < 1", assertThrows(IllegalArgumentException::class.java) { Utf8Kt.utf8Size("ab", 1, 0) }.message)
        assertEquals("endIndex > string.length: 3 > 2", assertThrows(IllegalArgumentException::class.java) { Utf8Kt.utf8Size("ab", 0, 3) }.message)
    }

    @Test
    fun throwIfReachedThrowsOnlyForAnInterruptedThread() {
        // A fresh Timeout on a thread that is not interrupted returns quietly.
        Timeout().throwIfReached()
        Thread.currentThread().interrupt()
        try {
            assertEquals("interrupted", assertThrows(InterruptedIOException::class.java) { Timeout().throwIfReached() }.message)
            // Timeout.NONE returns even with the interrupt flag set, unlike a plain Timeout.
            Timeout.NONE.throwIfReached()
        } finally {
            // Thread.interrupted clears the flag, so later tests on this thread don't see it.
            Thread.interrupted()
        }
    }
}
