/*
 * Declares an empty interface; implementing it adds no methods or obligations.
 */
package app.io.buffer;

public interface Buffer {
}
