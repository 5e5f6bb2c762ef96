/*
 * Asks image header parsers, in list order, for an image's orientation or type and returns the
 * first answer that is not unknown. Streams are marked once and reset after each parser, and
 * buffers are rewound, so each parser starts from the same byte. A null source or an empty list
 * gives the unknown value.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParsers
{
    public static int getOrientation(@NonNull final ArrayPool byteArrayPool, @Nullable InputStream is, @NonNull final List parsers) throws IOException
    {
        if(is != null)
        {
            // Without mark support the reset below cannot work, so the stream is wrapped in a
            // buffered stream that takes its arrays from the pool.
            if(!is.markSupported())
                is = new RecyclableBufferedInputStream(is, byteArrayPool);

            // The mark limit bounds how many bytes a parser may read before reset; reading past it
            // can make reset throw IOException.
            is.mark(5242880);

            for(int i = 0, count = parsers.size(); i < count; ++i)
            {
                final ImageHeaderParser p = (ImageHeaderParser) parsers.get(i);

                // Reset sits in finally, so it runs before a found value is returned and after a
                // parser throws. Example: parser A gives UNKNOWN_ORIENTATION, the stream is reset,
                // then parser B reads from the mark and its value is returned.
                try
                {
                    final int o = p.getOrientation(is, byteArrayPool);
                    if(o != ImageHeaderParser.UNKNOWN_ORIENTATION) return o;
                }
                finally { is.reset(); }
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Same order and reset rules as getOrientation, with UNKNOWN taking the place of -1.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull final ArrayPool byteArrayPool, @Nullable InputStream is, @NonNull final List parsers) throws IOException
    {
        if(is != null)
        {
            if(!is.markSupported()) is = new RecyclableBufferedInputStream(is, byteArrayPool);
            is.mark(5242880);

            for(int i = 0, count = parsers.size(); i < count; ++i)
            {
                final ImageHeaderParser p = (ImageHeaderParser) parsers.get(i);

                try
                {
                    final ImageHeaderParser.ImageType t = p.getType(is);
                    if(t != ImageHeaderParser.ImageType.UNKNOWN) return t;
                }
                finally { is.reset(); }
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull final List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer) throws IOException
    {
        if(buffer != null)
            for(int i = 0, count = parsers.size(); i < count; ++i)
            {
                try
                {
                    final ImageHeaderParser.ImageType t = (parsers.get(i)).getType(buffer);
                    if(t != ImageHeaderParser.ImageType.UNKNOWN) return t;
                }
                finally { com.bumptech.glide.util.ByteBufferUtil.rewind(buffer); }
            }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
