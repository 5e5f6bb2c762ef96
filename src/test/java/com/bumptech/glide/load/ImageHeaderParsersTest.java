/*
 * Robolectric tests for ImageHeaderParsers. Tiny PNG and JPEG headers go through Glide's
 * DefaultImageHeaderParser and through a stub that answers GIF and 3 to everything. The tests show
 * that list order decides the winner, that a parser which declines hands control to the next one,
 * that null input yields UNKNOWN or -1, and that streams without mark support are still parsed
 * from their first byte.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Glide's parser and array pool call android.util.Log.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImageHeaderParsersTest {
    /**
     * Per the assertions below, the Glide parser reports these bytes as PNG but finds no
     * orientation in them, so getOrientation falls through to the next parser.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10,
            0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0};
    // An EXIF segment whose only tag is orientation 6.
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
            'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xD9};

    /**
     * The pool supplies the buffers for the wrapping stream and for the Glide parser.
     */
    private final ArrayPool pool = new LruArrayPool();
    private final ImageHeaderParser glide = new DefaultImageHeaderParser();
    // Answers GIF / 3 to everything.
    private final ImageHeaderParser gif = new ImageHeaderParser() {
        public ImageType getType(InputStream is) { return ImageType.GIF; }
        public ImageType getType(ByteBuffer bb) { return ImageType.GIF; }
        public int getOrientation(InputStream is, ArrayPool p) { return 3; }
        public int getOrientation(ByteBuffer bb, ArrayPool p) { return 3; }
    };

    private static InputStream in(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Test
    public void firstAnsweringParserWins() throws Exception {
        List<ImageHeaderParser> glideFirst = Arrays.asList(glide, gif);
        assertEquals(ImageType.PNG, ImageHeaderParsers.getType(pool, in(PNG), glideFirst));
        // With the stub first, its GIF wins even for PNG bytes: the first answer that is not
        // UNKNOWN is returned, and no later parser is asked.
        assertEquals(ImageType.GIF, ImageHeaderParsers.getType(pool, in(PNG), Arrays.asList(gif, glide)));
        // Glide finds orientation 6 and returns before the stub's 3 is ever reached.
        assertEquals(6, ImageHeaderParsers.getOrientation(pool, in(JPEG), glideFirst));
        // Glide gives -1 for the PNG, so the stream is reset and the stub's 3 is returned.
        assertEquals(3, ImageHeaderParsers.getOrientation(pool, in(PNG), glideFirst));
        ByteBuffer buffer = ByteBuffer.wrap(JPEG);
        assertEquals(ImageType.JPEG, ImageHeaderParsers.getType(glideFirst, buffer));
        // Position 0 shows the buffer was rewound in the finally block, even though the parser's
        // answer was returned from inside the try.
        assertEquals(0, buffer.position());
    }

    @Test
    public void nullStreamIsUnknown() throws Exception {
        List<ImageHeaderParser> parsers = Arrays.asList(glide, gif);
        // The stub would answer anything, so UNKNOWN and -1 here prove that no parser is called
        // for null input.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(pool, null, parsers));
        assertEquals(-1, ImageHeaderParsers.getOrientation(pool, null, parsers));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsers.getType(parsers, null));
    }

    @Test
    public void streamWithoutMarkIsWrapped() throws Exception {
        List<ImageHeaderParser> twice = Arrays.asList(glide, glide);
        // This stream reports no mark support, so getType wraps it in
        // RecyclableBufferedInputStream before marking; the header must still read as PNG.
        assertEquals(ImageType.PNG, ImageHeaderParsers.getType(pool, noMark(PNG), twice));
        assertEquals(6, ImageHeaderParsers.getOrientation(pool, noMark(JPEG), twice));
    }

    /**
     * Wraps the bytes in a stream whose markSupported returns false, which is the case that makes
     * ImageHeaderParsers substitute its own buffered stream.
     */
    private static InputStream noMark(byte[] bytes) {
        return new FilterInputStream(in(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }
}
