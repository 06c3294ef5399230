/*
 * Mutable bean describing one filter tab. Every field keeps Java's default of 0 or null until a
 * setter fills it, and nothing here checks the values.
 */
package com.ixlevio.common.model;

/**
 * A filter tab: its id, label, type, a subtitle (such as a count) and a color resource.
 */
public class ActionableTab {

    private int id;
    private String name;
    /**
     * Stored as a byte, so only values from -128 to 127 fit. Wider ints must be narrowed by the
     * caller.
     */
    private byte type;
    private String subTitle;
    private int color;
    /** How many tabs follow this header tab (0 for a plain tab). */
    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
