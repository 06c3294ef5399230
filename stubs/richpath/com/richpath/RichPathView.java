/*
 * Reads only the vector root's size and viewport and each path element's name, data, colours and
 * stroke width, skipping group and every other tag, then hands the paths to a RichPathDrawable;
 * each path calls that drawable's invalidateSelf when it changes, so recolouring a path found by
 * name redraws it.
 */
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RichPath's RichPathView (the library is not served by any registry here): shows a
 * vector drawable whose named paths can be recoloured one by one. It reads the vector's XML
 * (viewport and paths) and draws the paths itself through a RichPathDrawable.
 */
public class RichPathView extends ImageView {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final List<RichPath> paths = new ArrayList<>();

    public RichPathView(Context context) {
        super(context);
    }

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the paths of a vector drawable resource and shows them. */
    public void setVectorDrawable(int resId) {
        paths.clear();
        float viewportWidth = 0, viewportHeight = 0;
        int width = 0, height = 0;
        try (XmlResourceParser parser = getResources().getXml(resId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", 0);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", 0);
                    width = (int) parser.getAttributeFloatValue(ANDROID, "width", viewportWidth);
                    height = (int) parser.getAttributeFloatValue(ANDROID, "height", viewportHeight);
                } else if ("path".equals(parser.getName())) {
                    RichPath path = new RichPath(parser.getAttributeValue(ANDROID, "name"),
                            parser.getAttributeValue(ANDROID, "pathData"));
                    path.setFillColor(color(parser, "fillColor"));
                    path.setStrokeColor(color(parser, "strokeColor"));
                    path.setStrokeWidth(parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0));
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a vector drawable: " + resId, e);
        }
        RichPathDrawable drawable = new RichPathDrawable(paths, viewportWidth, viewportHeight, width, height);
        for (RichPath path : paths) {
            path.setOnChange(drawable::invalidateSelf);
        }
        setImageDrawable(drawable);
    }

    /** The first path with this name, or null if the vector has none. */
    public RichPath findRichPathByName(String name) {
        for (RichPath path : paths) {
            if (name.equals(path.getName())) {
                return path;
            }
        }
        return null;
    }

    private int color(XmlResourceParser parser, String attr) {
        int resId = parser.getAttributeResourceValue(ANDROID, attr, 0);
        if (resId != 0) {
            return getResources().getColor(resId, null);
        }
        String value = parser.getAttributeValue(ANDROID, attr);
        // A missing colour attribute gives 0, which is fully transparent.
        return value == null ? 0 : android.graphics.Color.parseColor(value);
    }
}
