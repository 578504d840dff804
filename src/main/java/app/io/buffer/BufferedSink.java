/*
 * Combines a Sink with a writable NIO channel and an OutputStream view.
 */
package app.io.buffer;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
   OutputStream outputStream();
}
