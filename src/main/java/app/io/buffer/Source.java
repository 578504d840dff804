/*
 * Declares an interface that inherits only Closeable's close(), so implementers work with
 * try-with-resources.
 */
package app.io.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
}
