/*
 * Draws a PIN field as a row of underlined slots, one per allowed character, with the typed
 * characters drawn above them instead of the normal EditText rendering. The constructor builds the
 * colour state list, then init scales the sizes by screen density, takes three colours from the
 * theme, reads android:maxLength as the slot count and installs the internal selection and click
 * callbacks. On each draw, onDraw works out the slot width from the view width and calls
 * updatePaintForFocus for every slot to pick its stroke width and colour. Because the public
 * setters for selection callbacks and click listeners are overridden, init has to reach the
 * framework versions through super.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.ixlevio.R;

/**
 * View class to facilitate to take pin info using edittext.
 */
public class PinEntryEditText extends EditText {
  /**
   * Copy of the text paint, restyled for each slot just before its underline is drawn.
   */
  public Paint borderPaint;
  /**
   * Gap between slots in dp until init multiplies it by density; a negative value makes onDraw use
   * gaps as wide as a slot.
   */
  public float spacing = 16;
  public float charWidth;
  public float pinCount = 4;
  public float unfocusedStrokeWidth = 1;
  public float focusedStrokeWidth = 2;
  public float bottomOffset = 8;
  public ColorStateList colorStateList;
  /**
   * Matched in order by getStateColor: selected gives colors[0], focused gives colors[1], not
   * focused gives colors[2], and anything else falls back to Color.GRAY.
   */
  public int[][] stateList = new int[][] {
          new int[] {android.R.attr.state_selected},
          new int[] {android.R.attr.state_focused},
          new int[] {-android.R.attr.state_focused},
  };
  public int maxLength = 4;
  public int[] colors = new int[] {
          Color.GREEN,
          Color.BLACK,
          Color.GRAY,
  };
  /**
   * Listener set by callers; the internal click handler calls it after moving the cursor to the
   * end.
   */
  public OnClickListener onClickListener;

  /**
   * Constructor for pin entry view
   *
   * @param context Context
   * @param attrs   AttributeSet
   */
  public PinEntryEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.colorStateList = new ColorStateList(stateList, colors);
    init(context, attrs);
  }

  public final int getStateColor(int... states) {
    return this.colorStateList.getColorForState(states, Color.GRAY);
  }

  public final void init(Context context, AttributeSet attrs) {
    float multi = context.getResources().getDisplayMetrics().density;
    this.unfocusedStrokeWidth = this.unfocusedStrokeWidth * multi;
    this.focusedStrokeWidth = this.focusedStrokeWidth * multi;
    this.borderPaint = new Paint(getPaint());
    this.borderPaint.setStrokeWidth(unfocusedStrokeWidth);

    // In layout preview the theme is not queried, so the hard-coded green, black and gray stay in
    // place.
    if (!isInEditMode()) {
      TypedValue typedValue = new TypedValue();
      context.getTheme().resolveAttribute(R.attr.colorControlActivated, typedValue, true);
      int color = typedValue.data;
      this.colors[0] = color;
      context.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
      color = typedValue.data;
      this.colors[1] = color;
      context.getTheme().resolveAttribute(R.attr.colorControlHighlight, typedValue, true);
      color = typedValue.data;
      this.colors[2] = color;
    }

    // Removes the EditText background so the only lines visible are the slot underlines drawn in
    // onDraw.
    setBackgroundResource(0);
    this.spacing = this.spacing * multi;
    this.bottomOffset = this.bottomOffset * multi;
    // The slot count and maxLength both follow android:maxLength, and both default to 4 when the
    // attribute is absent.
    this.pinCount = this.maxLength = attrs.getAttributeIntValue(
            "http://schemas.android.com/apk/res/android",
            "maxLength",
            4
    );

    super.setCustomSelectionActionModeCallback(
            new ActionMode.Callback() {
              @Override
              public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here stops the copy/paste action mode from starting when text is
                // selected.
                return false;
              }

              @Override
              public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
              }

              @Override
              public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
              }

              @Override
              public void onDestroyActionMode(ActionMode mode) {

              }
            }
    );
    super.setOnClickListener(
            new OnClickListener() {
              @Override
              public void onClick(View view) {
                // Keeps the cursor after the last entered character wherever the user taps.
                setSelection(getText().length());
                if (onClickListener != null) {
                  onClickListener.onClick(view);
                }
              }
            }
    );
  }

  /**
   * The flag marks the slot that the next typed character will fill; while the view is focused,
   * that slot gets the selected colour instead of the focused one.
   */
  public final void updatePaintForFocus(boolean cursorIndex) {
    if (isFocused()) {
      this.borderPaint.setStrokeWidth(this.focusedStrokeWidth);
      this.borderPaint.setColor(this.getStateColor(android.R.attr.state_focused));
      if (cursorIndex) {
        this.borderPaint.setColor(this.getStateColor(android.R.attr.state_selected));
      }
    } else {
      this.borderPaint.setStrokeWidth(this.unfocusedStrokeWidth);
      this.borderPaint.setColor(this.getStateColor(-android.R.attr.state_focused));
    }
  }

  @Override public void onDraw(Canvas canvas) {
    int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
    if (this.spacing < 0) {
      // With width 700 px and four slots, each slot and each gap is 700 / 7 = 100 px; with spacing
      // 48 px instead, slots are (700 - 48*3) / 4 = 139 px.
      this.charWidth = availableWidth / (this.pinCount * 2 - 1);
    } else {
      this.charWidth = (availableWidth - (this.spacing * (this.pinCount - 1))) / this.pinCount;
    }

    int startX = getPaddingLeft();
    int bottom = getHeight() - getPaddingBottom();
    Editable text = getText();
    int textLen = text.length();
    float[] textWidths = new float[textLen];
    this.getPaint().getTextWidths(getText(), 0, textLen, textWidths);

    for (int i = 0; i < this.pinCount; ++i) {
      updatePaintForFocus(i == textLen);

      canvas.drawLine(startX, bottom, startX + this.charWidth, bottom, this.borderPaint);
      if (getText().length() > i) {
        // Draws character i bottomOffset px above the underline, placed from the slot midpoint
        // minus half of textWidths[0].
        canvas.drawText(
                text,
                i,
                i + 1,
                startX + this.charWidth / 2 - textWidths[0] / 2,
                bottom - this.bottomOffset,
                this.getPaint()
        );
      }

      if (this.spacing < 0) {
        // Casting to int drops the fraction at every step, so slot positions can drift left by up
        // to a pixel per slot.
        startX = (int) (startX + this.charWidth * 2);
      } else {
        startX = (int) (startX + (this.charWidth + this.spacing));
      }
    }
  }

  /**
   * not supported.
   * @param actionModeCallback ActionMode.Callback
   */
  @Override public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
    throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
  }

  @Override public void setOnClickListener(OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }
}
