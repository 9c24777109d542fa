/*
 * Presents the remaining bytes of a ByteBuffer as an InputStream. Reads advance the buffer's own
 * position, so the stream keeps no cursor of its own and consumes the buffer. The read methods are
 * synchronized, so two threads reading one stream cannot take the same bytes.
 */
package com.privilin.hmcp.websocket;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Small wrapper class to convert a {@link ByteBuffer} to an {@link InputStream}
 */
public class ByteBufferInputStream extends InputStream {

    public final ByteBuffer mBuffer;

    public ByteBufferInputStream(final ByteBuffer buffer) {
        mBuffer = buffer;
    }

    @Override
    public synchronized int read() throws IOException {
        if (!mBuffer.hasRemaining()) {
            return -1;
        }
        // Masking turns a byte such as -1 into 255, keeping data in 0..255 so it is never mistaken
        // for the -1 end marker.
        return mBuffer.get() & 0xFF;
    }

    @Override
    public synchronized int read(byte[] bytes, int off, int len) throws IOException {

        if (bytes == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || len > bytes.length - off) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }

        // Copies at most what remains. For example, 3 remaining bytes and len 10 give 3; only an
        // empty buffer gives -1.
        int count = Math.min(mBuffer.remaining(), len);

        if (count == 0) {
            return -1;
        } else {
            mBuffer.get(bytes, off, count);
            return count;
        }
    }
}
