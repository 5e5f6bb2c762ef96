/*
 * Final class with only an empty public constructor and no state.
 */
package decoding;

public final class ImageDecoderDefaults {
    public ImageDecoderDefaults() {
    }
}
