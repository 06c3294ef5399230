/*
 * Converts dp to whole pixels using the display metrics of the application's base context.
 */
package app.map.marker;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixlevio.common.application.LocoApplication;

public class DimensionUtil {

    public static int dpToPx(float dp) {
        Resources resources = LocoApplication.getInstance().getBaseContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The cast truncates. Example: 1.5 dp at density 2.75 is 4.125, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

}
