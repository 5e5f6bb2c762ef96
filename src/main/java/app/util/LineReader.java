package app.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffers input from an {@link InputStream} for reading lines.
 *
 * <p>This class is used for buffered reading of lines. For purposes of
 * this class, a line ends with "\n" or "\r\n". End of input is reported
 * by throwing {@code EOFException}. Unterminated line at end of input is invalid
 * and will be ignored.
 */
public final class LineReader implements Closeable {
    public int pos;
    public int limit;
    public final InputStream stream;
    public final Charset charset;

    public byte[] buffer;

    /**
     * Create a buffered reader with a buffer of 8192 bytes.
     *
     * @param stream    the input stream to buffer
     * @param charset   the charset used to decode data. Only {@link Encoding#CHARSET} is supported.
     */
    public LineReader(FileInputStream stream, Charset charset) {
        // Null is rejected before the equals check, so a null charset fails with
        // NullPointerException.
        if (charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(Encoding.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        // 512 * 16 gives the 8192 bytes the class comment promises.
        this.buffer = new byte[512 * 16];
    }

    /**
     * Returns the next line in the buffer.
     *
     * <p>This method does not include the line terminator in the result.
     *
     * <p>Call this method repeatedly to read all lines in the buffer.
     *
     * @throws EOFException if the last line in the input is not complete (not terminated
     *                      with the new-line character) or if the end of input has been reached.
     * @throws IOException  If an I/O error occurs
     */
    public final String readLine() throws IOException {
        // Locking on the stream makes readLine and close run one at a time, so close cannot null
        // the buffer during a read.
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if necessary
            if (pos >= limit) {
                // pos and limit are only reset after a successful read, so an exception leaves
                // them unchanged.
                int bytesRead = stream.read(buffer, 0, buffer.length);
                if (bytesRead == -1) {
                    throw new EOFException();
                }
                pos = 0;
                limit = bytesRead;
            }

            // Read until we find a line separator or run out of data
            for (int i = pos; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    // A "\r" is stripped only if it lies inside this chunk; one left at the end of
                    // an earlier chunk is handled by the accumulator's toString.
                    int lineEnd = (i != pos && (buffer[i - 1] == '\r')) ? i - 1 : i;
                    // The charset was checked in the constructor, so it is looked up by name here.
                    String lineString = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return lineString;
                }
            }

            // Copy the remaining bytes to the accumulator
            ByteArrayOutputStream out =
                    new ByteArrayOutputStream((limit - pos) + 80) {
                        @Override
                        public final String toString() {
                            int length = count;
                            // Handles "\r\n" split across reads. Example: chunk 1 ends "ab\r" and
                            // chunk 2 starts "\n", so lineSize is 0, out holds "ab\r", and the
                            // result is "ab".
                            if (length > 0 && buf[length - 1] == '\r') {
                                length--;
                            }
                            try {
                                return new String(buf, 0, length, charset.name());
                            } catch (UnsupportedEncodingException e) {
                                // The name came from an existing Charset, so a lookup failure is
                                // treated as impossible.
                                throw new AssertionError(e);
                            }
                        }
                    };
            // Keeps reading whole chunks into out until one contains "\n"; a line longer than
            // several buffers is joined here.
            while (true) {
                out.write(buffer, pos, limit - pos);
                // Mark unterminated line in case the read throws EOFException or IOException.
                limit = -1;
                int bytesRead = stream.read(buffer, 0, buffer.length);
                if (bytesRead == -1) {
                    throw new EOFException();
                }
                pos = 0;
                limit = bytesRead;
                // The line's earlier bytes are already in out, so only the part before the newline
                // in this chunk is added.
                for (int i = pos; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        int lineSize = i - pos;
                        if (lineSize != 0) {
                            out.write(buffer, pos, lineSize);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes the reader by closing the underlying stream.
     *
     * @throws IOException if an I/O error occurs
     */
    @Override
    public final void close() throws IOException {
        synchronized (stream) {
            // buffer doubles as the closed flag, so a second close does nothing and later readLine
            // calls throw IOException.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }
}
