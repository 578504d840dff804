package app.io.buffer;

import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8Kt {
   /**
    * Counts UTF-8 bytes for chars in [beginIndex, endIndex) without encoding; "aé€" plus one valid
    * surrogate pair gives 1+2+3+4 = 10.
    */
   public static final long utf8Size(String string, int beginIndex, int endIndex) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      if (beginIndex < 0) {
         throw new IllegalArgumentException("beginIndex < 0: " + beginIndex);
      } else if (endIndex < beginIndex) {
         throw new IllegalArgumentException("endIndex < beginIndex: " + endIndex + " < " + beginIndex);
      } else if (endIndex > string.length()) {
         throw new IllegalArgumentException("endIndex > string.length: " + endIndex + " > " + string.length());
      } else {
         long result = 0L;

         int i = beginIndex;
         while (i < endIndex) {
            char c = string.charAt(i);
            if (c < 128) {
               ++result;
            } else if (c < 2048) {
               result += 2;
            } else {
               // Any surrogate lands here; a valid high-low pair is 4 bytes and advances two
               // chars.
               if (c >= '\ud800' && c <= '\udfff') {
                  int next = i + 1;
                  char low;
                  if (next < endIndex) {
                     low = string.charAt(next);
                  } else {
                     // At the range end no low surrogate can follow, so a trailing high surrogate
                     // counts as 1 byte.
                     low = 0;
                  }

                  // An unpaired surrogate counts as a single byte
                  if (c > '\udbff' || low < '\udc00' || low > '\udfff') {
                     ++result;
                     i = next;
                     continue;
                  }

                  result += 4;
                  i += 2;
                  continue;
               }

               result += 3;
            }
            ++i;
         }

         return result;
      }
   }

   /**
    * Bit 1 of mask restores the default beginIndex 0 and bit 2 the default endIndex
    * string.length(); mask 3 measures the whole string, and marker is ignored.
    */
   public static long utf8Size$default(String string, int beginIndex, int endIndex, int mask, Object marker) {
      if ((mask & 1) != 0) {
         beginIndex = 0;
      }

      if ((mask & 2) != 0) {
         endIndex = string.length();
      }

      return utf8Size(string, beginIndex, endIndex);
   }
}
