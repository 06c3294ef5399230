/*
 * Settings for a drop-down popup, kept as public mutable fields with defaults. Callers or
 * subclasses set them before the popup is built.
 */
package app.ui.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class DropDownConfig {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Defaults let a fresh config be used as is: cancelable and focusable, not touchable outside,
     * no dimming.
     */
    public boolean cancelable = true;
    public LifecycleOwner lifecycleOwner = null;
    public View.OnClickListener clickListener = null;
    public DismissListener dismissListener = null;
    public DropDownAlignment alignment = DropDownAlignment.DROP_DOWN;
    /**
     * -1 marks no selection, the same start value as ItemAdapter.selectedPosition.
     */
    public int selectedIndex = -1;
    public float horizontalMargin = 5f;
    public float verticalMargin = 5f;
    public int marginLeft = 0;
    public int marginTop = 0;
    public int marginRight = 0;
    public Drawable background = null;
    public int shadowColor = Color.BLACK;
    public float dimAmount = 0.6f;
    public boolean dimBackground = false;
    public int maxHeight = -1;
    public boolean focusable = true;
    public boolean outsideTouchable = false;
}
