/*
 * Placement choices for a drop-down; DropDownConfig defaults to DROP_DOWN.
 */
package app.ui.dropdown;

public enum DropDownAlignment {
    SHOWUP_TOP_RIGHT, DROP_DOWN, NONE
}
