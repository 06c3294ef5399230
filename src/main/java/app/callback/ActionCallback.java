/*
 * Callback that takes no arguments and returns nothing.
 */
package app.callback;

@FunctionalInterface
public interface ActionCallback {
    void run();
}
