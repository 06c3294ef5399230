/*
 * ViewPager that, when its parent does not fix its height, sizes itself to the tallest page plus
 * top and bottom decor views and vertical padding. onMeasure stores the width spec, and
 * measureChildHeight uses it to measure each page at its natural height. onMeasure then replaces
 * the height spec with an exact one before the base measure.
 */
package app.ui.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Custom ViewPager that wraps its height to the tallest child.
 */
public class WrapContentViewPager extends ViewPager {

    /**
     * Cached after the first non-zero result, so pages added or grown later do not change the
     * height. 0 means not measured yet, which also keeps a pager with no pages recomputing.
     */
    private int maxChildHeight = 0;
    private int widthSpec;
    private int decorHeight = 0;

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width follows the pager's width spec minus horizontal padding and the child's layout width.
     * Height is UNSPECIFIED, so the child reports its full content height. Needs widthSpec set by
     * onMeasure first.
     */
    private int measureChildHeight(View child) {
        child
                .measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(),
                        child.getLayoutParams().width),
                        MeasureSpec.makeMeasureSpec
                                (0, MeasureSpec.UNSPECIFIED));

        return child.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthSpec = widthMeasureSpec;

        // find the height of the tallest content it can hold
        // take into constraint of the spec (mode and height)
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an EXACTLY height, the parent's spec is passed through unchanged.
        if (heightSpecMode == MeasureSpec.UNSPECIFIED
                || heightSpecMode == MeasureSpec.AT_MOST) {
            // get the maximum and decor height at the first call
            if (this.maxChildHeight == 0) {

                decorHeight = 0;
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if (lp != null) {
                        if (lp.isDecor) {
                            int vgrav = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                            boolean isTopOrBottom = vgrav == Gravity.TOP
                                    || vgrav == Gravity.BOTTOM;
                            if (isTopOrBottom) {
                                // Uses the decor view's height from its last measure, which is 0
                                // if the base class has not measured it yet.
                                decorHeight += child.getMeasuredHeight();
                            }
                        } else {
                            this.maxChildHeight = Math.max(
                                    this.maxChildHeight, this.measureChildHeight(child));
                        }
                    }
                }
            }

            // Example: pages 120 and 200 tall, one 48 px top decor view and padding 8 and 8 give
            // an exact height of 264.
            heightMeasureSpec = MeasureSpec
                    .makeMeasureSpec(
                            this.maxChildHeight
                                    + decorHeight
                                    + getPaddingBottom()
                                    + getPaddingTop()
                            , MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
