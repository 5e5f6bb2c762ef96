/*
 * Declares an interface named ImagePool that has no members.
 */
package pool;

public interface ImagePool {
}
