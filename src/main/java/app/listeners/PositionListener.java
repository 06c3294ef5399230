/*
 * Listener with two callbacks, each receiving one int argument from the caller.
 */
package app.listeners;

public interface PositionListener {
    void onPageChanged(int i);

    void onPageRemoved(int i);
}
