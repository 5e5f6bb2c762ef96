/*
 * Declares an interface named ImageDecoder that has no members.
 */
package app.imaging;

public interface ImageDecoder {
}
