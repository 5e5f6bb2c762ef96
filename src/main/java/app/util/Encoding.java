/*
 * Holds a single shared Charset constant, US-ASCII, looked up once.
 */
package app.util;

import java.nio.charset.Charset;

public final class Encoding {
    public static final Charset CHARSET = Charset.forName("US-ASCII");
}
