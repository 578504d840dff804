/*
 * A buffered byte source and readable NIO channel whose fixed-size reads, skip and require declare
 * EOFException.
 */
package app.io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends Source, ReadableByteChannel {
   Buffer buffer();

   boolean exhausted();

   void require(long byteCount) throws EOFException;

   int readInt() throws EOFException;

   byte readByte() throws EOFException;

   void skip(long byteCount) throws EOFException;

   InputStream inputStream();

   String readString(long byteCount) throws EOFException;

   short readShort() throws EOFException;

   long readLong() throws EOFException;
}
