/*
 * Draws a filled shape with one line of centred text, optionally outlined in a darker shade of the
 * fill colour. The constructor copies a Builder's settings into final fields and sets up the text
 * and border paints once. draw() lets ShapeDrawable fill the shape, adds the border when
 * borderWidth is positive, then draws the text, sizing it from the bounds when no fixed size was
 * given. The chain from builder() is round() then build(text, color); other settings keep the
 * Builder defaults unless its public fields are set.
 */
package graphics.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public class TextDrawable extends ShapeDrawable {

    public final Paint textPaint;
    public final Paint borderPaint;
    public final String text;
    public final int color;
    public final int borderWidth;
    public final RectShape shape;
    public final int height;
    public final int width;
    public final float radius;
    public final int fontSize;

    /**
     * ShapeStep only offers round(), so a drawable made through this chain is an oval; new
     * Builder() used directly keeps the default RectShape.
     */
    public static ShapeStep builder() {
        return new Builder();
    }

    public TextDrawable(Builder builder) {
        super(builder.shape);
        shape = builder.shape;
        height = builder.height;
        width = builder.width;
        radius = builder.radius;
        // Upper-casing happens once here, so text holds exactly the string that draw() renders.
        text = builder.toUpperCase ? builder.text.toUpperCase() : builder.text;
        color = builder.color;
        fontSize = builder.fontSize;
        textPaint = new Paint();
        textPaint.setColor(builder.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.isBold);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(builder.borderWidth);

        borderWidth = builder.borderWidth;
        borderPaint = new Paint();
        // Color.rgb gives full alpha, so the border is opaque even when the fill colour is
        // translucent.
        borderPaint.setColor(darkerColor(color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        // getPaint() is the ShapeDrawable's own paint, so super.draw() fills the shape with color.
        getPaint().setColor(color);
    }

    public int getIntrinsicWidth() {
        return width;
    }

    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
         super.draw(canvas);
        Rect r = getBounds();
        if (borderWidth > 0) {
            drawBorder(canvas);
        }

        // The translation makes text coordinates relative to the bounds' top-left corner;
        // restoreToCount removes it afterwards.
        int count = canvas.save();
        canvas.translate(r.left, r.top);

        // A value of -1 (the Builder default) means "use the bounds": with bounds of 100x60 and
        // fontSize -1, the text size is min(100, 60) / 2 = 30.
        int width = this.width < 0 ? r.width() : this.width;
        int height = this.height < 0 ? r.height() : this.height;
        int fontSize = this.fontSize < 0 ? (Math.min(width, height) / 2) : this.fontSize;
        textPaint.setTextSize(fontSize);
        // shift the baseline so the text is centred vertically
        canvas.drawText(text, width / 2, (height / 2) - ((textPaint.descent() + textPaint.ascent()) / 2.0f), textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final void drawBorder(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // bounds; integer division means a width of 5 insets by 2.
        rect.inset(borderWidth / 2, borderWidth / 2);
        if (shape instanceof OvalShape) {
            canvas.drawOval(rect, borderPaint);
        } else if (shape instanceof RoundRectShape) {
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        } else {
            canvas.drawRect(rect, borderPaint);
        }
    }

    /**
     * Scales each RGB channel by 0.9 and truncates: the default Color.GRAY, 136 per channel,
     * becomes 122 per channel.
     */
    public final int darkerColor(int color) {
        float COLOR_FACTOR = 0.9f;
        return Color.rgb((int) (COLOR_FACTOR * (float) Color.red(color)), (int) (COLOR_FACTOR * (float) Color.green(color)), (int) (COLOR_FACTOR * (float) Color.blue(color)));
    }

    public interface ShapeStep {
        BuildStep round();
    }

    public interface BuildStep {
        TextDrawable build(String text, int color);
    }

    public static class Builder implements ShapeStep, BuildStep {

        public RectShape shape;
        public float radius;
        public String text = "";
        public int color = Color.GRAY;
        public int textColor = Color.WHITE;
        public int borderWidth = 0;
        /**
         * The -1 defaults make getIntrinsicWidth and getIntrinsicHeight report -1, which Drawable
         * treats as no intrinsic size, so draw() falls back to the bounds.
         */
        public int width = -1;
        public int height = -1;
        public Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);
        public int fontSize = -1;
        public boolean isBold = false;
        public boolean toUpperCase = false;

        public Builder() {
            this.shape = new RectShape();
        }

        @Override
        public TextDrawable build(String text, int color) {
            this.color = color;
            this.text = text;
            return new TextDrawable(this);
        }

        @Override
        public BuildStep round() {
            shape = new OvalShape();
            return this;
        }

    }


}
