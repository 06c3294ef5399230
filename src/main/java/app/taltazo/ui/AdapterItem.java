/*
 * Base for ImageListAdapter rows; getViewType picks which row layout is used.
 */
package app.taltazo.ui;

public abstract class AdapterItem {

    public abstract int getViewType();
}
