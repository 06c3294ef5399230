/*
 * Wraps an empty-state block found inside a host view. The constructor locates the no_data_layout
 * container and, inside it, three text views and an image, then fills the texts. If the container
 * is missing it throws LayoutNotAddedToXmlException, so a constructed instance starts with a
 * non-null layout. The show and hide methods switch either the whole block or only the image
 * between VISIBLE and GONE.
 */
package app.ui.nodata;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.nodata.LayoutNotAddedToXmlException;

public class NoDataView {
    public LinearLayout layout;
    public TextView mainLine;
    public TextView typeOfData;
    public TextView actionPerform;
    public ImageView chartImage;

    public NoDataView(View view, String mainLineText, String dataTypeText, String actionText) throws LayoutNotAddedToXmlException {
        // The child views are then searched within this container rather than the whole host view.
        layout = view.findViewById(R.id.no_data_layout);
        if (layout != null) {
            mainLine = layout.findViewById(R.id.main_line);
            typeOfData = layout.findViewById(R.id.type_of_data);
            actionPerform = layout.findViewById(R.id.action_perform);
            chartImage = layout.findViewById(R.id.chart_image);
            setTexts(mainLineText, dataTypeText, actionText);
        } else {
            throw new LayoutNotAddedToXmlException();
        }
    }

    /**
     * GONE removes the block from the layout pass, so sibling views take over its space, unlike
     * INVISIBLE.
     */
    public void hideLayout() {
        layout.setVisibility(View.GONE);
    }

    public void showLayout() {
        layout.setVisibility(View.VISIBLE);
    }

    public void hideChart() {
        chartImage.setVisibility(View.GONE);
    }

    public void showChart() {
        chartImage.setVisibility(View.VISIBLE);
    }

    public void setChartImage(Drawable drawable) {
        chartImage.setImageDrawable(drawable);
    }

    /**
     * All three labels are overwritten on every call, so pass the current text to keep one
     * unchanged.
     */
    public final void setTexts(String mainLine, String typeOfData, String actionPerform) {
        this.mainLine.setText(mainLine);
        this.typeOfData.setText(typeOfData);
        this.actionPerform.setText(actionPerform);
    }

    public void updateTexts(String mainLine, String typeOfData, String actionPerform) {
        setTexts(mainLine, typeOfData, actionPerform);
    }
}
