/*
 * JUnit tests for LineReader, which reads files written to a temporary folder. They show that
 * lines split on LF or CRLF even across internal reads, that an unterminated tail and the end of
 * input both raise EOFException, that only Encoding.CHARSET is accepted, and that reading after
 * close fails.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LineReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text as US-ASCII bytes to a fresh temporary file and opens it; TemporaryFolder
     * removes the file after each test.
     */
    private FileInputStream open(String text) throws IOException {
        File file = tmp.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return new FileInputStream(file);
    }

    @Test
    public void readsLinesAcrossBuffersThenEof() throws IOException {
        // At 10000 characters this line cannot fit in one read, so the reader must assemble it
        // across a buffer boundary.
        String longLine = "x".repeat(10000);
        // "a\n" + "b\r\n" + longLine + "\n" is 10006 bytes, so this line's "\r" is the last
        // byte of the second 8192-byte read and its "\n" the first of the third.
        String straddling = "y".repeat(16383 - 10006);
        // The straddling line is 6377 bytes long and starts at offset 10006, so its \r falls at
        // offset 16383, the last index of the second read.
        LineReader reader = new LineReader(
                open("a\nb\r\n" + longLine + "\n" + straddling + "\r\nend\n"), Encoding.CHARSET);
        assertEquals("a", reader.readLine());
        assertEquals("b", reader.readLine());
        assertEquals(longLine, reader.readLine());
        // The line must come back without the \r, even though the \r and the \n arrived in
        // different reads.
        assertEquals(straddling, reader.readLine());
        assertEquals("end", reader.readLine());
        assertThrows(EOFException.class, reader::readLine);
    }

    @Test
    public void unterminatedLastLineIsEof() throws IOException {
        // "two" has no newline, so it is never returned as a line; the next read raises
        // EOFException instead.
        LineReader reader = new LineReader(open("one\ntwo"), Encoding.CHARSET);
        assertEquals("one", reader.readLine());
        assertThrows(EOFException.class, reader::readLine);
    }

    @Test
    public void rejectsOtherCharsetAndReadsAfterClose() throws IOException {
        // Only the charset from Encoding is accepted: UTF-8 fails when the reader is constructed,
        // not on its first readLine.
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(open("a\n"), StandardCharsets.UTF_8));
        LineReader reader = new LineReader(open("a\n"), Encoding.CHARSET);
        reader.close();
        // After close the reader must raise an IOException instead of returning "a".
        assertThrows(IOException.class, reader::readLine);
    }
}
