/*
 * Declares an interface whose only member, close() from Closeable, allows try-with-resources use.
 */
package app.io.buffer;

import java.io.Closeable;

public interface Sink extends Closeable {
}
