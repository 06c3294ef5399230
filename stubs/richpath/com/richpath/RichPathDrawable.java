package com.richpath;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/** Draws the paths of a RichPathView, scaled from the vector's viewport to the bounds. */
class RichPathDrawable extends Drawable {
    private final List<RichPath> paths;
    private final float viewportWidth;
    private final float viewportHeight;
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RichPathDrawable(List<RichPath> paths, float viewportWidth, float viewportHeight, int width, int height) {
        this.paths = paths;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        if (viewportWidth > 0 && viewportHeight > 0) {
            canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
        }
        for (RichPath path : paths) {
            if (path.getFillColor() != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(path.getFillColor());
                canvas.drawPath(path.getPath(), paint);
            }
            if (path.getStrokeColor() != 0 && path.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(path.getStrokeWidth());
                paint.setColor(path.getStrokeColor());
                canvas.drawPath(path.getPath(), paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
