package com.richpath;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/** Stand-in for RichPath's RichPath: one named path of a vector with its own colours. */
public class RichPath {
    /**
     * The parsed shape is held in a field, while the library's RichPath extends Path itself.
     */
    private final String name;
    private final Path path;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    private Runnable onChange;

    RichPath(String name, String pathData) {
        this.name = name;
        this.path = pathData == null ? new Path() : PathParser.createPathFromPathData(pathData);
    }

    public String getName() {
        return name;
    }

    Path getPath() {
        return path;
    }

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        changed();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        changed();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        changed();
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
