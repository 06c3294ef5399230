/*
 * Callback reporting the chosen position and item of type T.
 */
package app.ui.dropdown;

public interface ItemSelectedListener<T> {

    void onItemSelected(int position, T item);
}
