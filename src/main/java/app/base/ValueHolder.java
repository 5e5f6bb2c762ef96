/*
 * Declares a generic interface with one type parameter, V, and no members.
 */
package app.base;

public interface ValueHolder<V> {
}
