/*
 * Groups what an image decode needs into one holder whose references are fixed at construction:
 * the decoder, a bitmap pool, a ContentResolver for reading content URIs, and the header parsers.
 */
package app.imaging;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import decoding.ImageDecoderDefaults;
import pool.ImagePool;

import java.util.ArrayList;
import java.util.List;

public final class ImageDecoderContext {
    static {
        // Created once when the class is loaded; the instance is not kept.
        new ImageDecoderDefaults();
    }

    public final ImageDecoder decoder;

    public final ImagePool bitmapPool;

    public final ContentResolver contentResolver;

    public final List<ImageHeaderParser> parsers;

    /**
     * The parser list is stored as given, not copied, so later changes to the caller's list show
     * through.
     */
    public ImageDecoderContext(ArrayList parsers, ImageDecoder decoder, ImagePool bitmapPool, ContentResolver contentResolver) {
        this.decoder = decoder;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
