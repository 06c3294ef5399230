/*
 * Callback invoked when a drop-down is dismissed.
 */
package app.ui.dropdown;

public interface DismissListener {

    void onDismiss();
}
