/*
 * Lets blocking I/O check whether to stop; NONE never throws, not even on interruption.
 */
package app.io.buffer;

import java.io.InterruptedIOException;

public class Timeout {
   public static final Timeout.Companion Companion = new Timeout.Companion();
   public static final Timeout NONE = new Timeout() {
      @Override
      public void throwIfReached() {
      }
   };
   private long deadlineNanoTime;
   private boolean hasDeadline;

   public void throwIfReached() throws InterruptedIOException {
      if (Thread.currentThread().isInterrupted()) {
         throw new InterruptedIOException("interrupted");
      } else if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0L) {
         throw new InterruptedIOException("deadline reached");
      }
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
