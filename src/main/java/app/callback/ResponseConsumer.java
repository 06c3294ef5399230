/*
 * Callback that receives one value of type T and returns nothing.
 */
package app.callback;

@FunctionalInterface
public interface ResponseConsumer<T> {
    void onResponse(T value);
}
