/*
 * Callback pair that ConnectivityReceiver invokes after checking network state.
 */
package app.errors2;

public interface ConnectivityListener {
    public void onConnected();
    public void onDisconnected();
}
