/*
 * Supplier that returns a value of type T on each call, taking no arguments.
 */
package app.callback;

@FunctionalInterface
public interface ValueProvider<T> {
    T provide();
}
