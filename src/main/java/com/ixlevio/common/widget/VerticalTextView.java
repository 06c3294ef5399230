/*
 * Shows text turned a quarter turn by swapping width and height when measuring and rotating the
 * canvas when drawing. A bottom vertical gravity selects bottom-to-top reading; any other gravity
 * reads top-to-bottom.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Vertical TextView, placing content area pixels appropriately.
 */
public class VerticalTextView extends AppCompatTextView {

  public final boolean rotated;

  /**
   * Constructor for a vertical TextView.
   * @param context context
   * @param attrs attrs
   */
  public VerticalTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    final int gravity = getGravity();
    // Bottom gravity is swapped for top because the text is laid out in the unrotated frame and
    // then turned.
    if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
      setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
      rotated = false;
    } else {
      rotated = true;
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    TextPaint textPaint = getPaint();
    textPaint.setColor(getCurrentTextColor());
    textPaint.drawableState = getDrawableState();

    canvas.save();

    if (rotated) {
      // Shifts the origin to the right edge before a clockwise turn, so the text reads top to
      // bottom.
      canvas.translate(getWidth(), 0);
      canvas.rotate(90);
    } else {
      canvas.translate(0, getHeight());
      canvas.rotate(-90);
    }

    canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
    this.getLayout().draw(canvas);
    canvas.restore();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The specs are passed swapped and the result swapped back, so the text is laid out along the
    // view's height.
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
  }
}
