/*
 * Marker interface: a ValueHolder that adds no members of its own.
 */
package app.base;

public interface Loadable<V> extends ValueHolder<V>
{
}
