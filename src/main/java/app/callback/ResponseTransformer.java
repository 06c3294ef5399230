/*
 * Function that turns one value of type V into a result of type T.
 */
package app.callback;

@FunctionalInterface
public interface ResponseTransformer<T, V> {
    T onResponse(V value);
}
