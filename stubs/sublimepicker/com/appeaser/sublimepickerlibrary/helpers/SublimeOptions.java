/*
 * Keeps the picker settings in plain fields behind chainable setters and checks none of them, so a
 * minimum date after the maximum is stored as given.
 */
package com.appeaser.sublimepickerlibrary.helpers;

/**
 * Stand-in for SublimePicker's options (the library is not served by any registry here): which
 * picker to show, what to display, the allowed date range and whether a range may be picked.
 */
public class SublimeOptions {
    public enum Picker { DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER, INVALID }

    private Picker pickerToShow = Picker.DATE_PICKER;
    private int displayOptions;
    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MIN_VALUE;
    private boolean canPickDateRange;

    public SublimeOptions setPickerToShow(Picker picker) {
        pickerToShow = picker;
        return this;
    }

    public Picker getPickerToShow() {
        return pickerToShow;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    /** Long.MIN_VALUE for either end leaves that end open. */
    public SublimeOptions setDateRange(long minDate, long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        return this;
    }

    public long getMinDate() {
        return minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    public boolean canPickDateRange() {
        return canPickDateRange;
    }
}
