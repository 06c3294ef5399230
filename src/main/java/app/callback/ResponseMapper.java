/*
 * Function that maps one input of type V to a result of type T.
 */
package app.callback;

@FunctionalInterface
public interface ResponseMapper<T, V> {
    T onResponse(V item);
}
