/*
 * Looks up the chart item views under a given root and wraps them in an immutable holder. There is
 * no inflate method, so the caller inflates the layout and passes its root to bind. Lookups run in
 * a fixed order and stop at the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextView;

public final class ChartItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LocoTextView actionPerformTv;

  @NonNull
  public final ImageView chartIv;

  @NonNull
  public final LocoTextView mainLineTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LocoTextView typeOfDataTv;

  public ChartItemBinding(@NonNull LinearLayout rootView, @NonNull LocoTextView actionPerformTv,
      @NonNull ImageView chartIv, @NonNull LocoTextView mainLineTv,
      @NonNull LinearLayout contentLayout, @NonNull LocoTextView typeOfDataTv) {
    this.rootView = rootView;
    this.actionPerformTv = actionPerformTv;
    this.chartIv = chartIv;
    this.mainLineTv = mainLineTv;
    this.contentLayout = contentLayout;
    this.typeOfDataTv = typeOfDataTv;
  }

  @NonNull
  public static ChartItemBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break leaves this block with id still naming the missing view, which
    // the code after the block reports.
    missingId: {
      id = R.id.action_perform;
      LocoTextView actionPerformTv = rootView.findViewById(id);
      if (actionPerformTv == null) {
        break missingId;
      }

      id = R.id.chart_image;
      ImageView chartIv = rootView.findViewById(id);
      if (chartIv == null) {
        break missingId;
      }

      id = R.id.main_line;
      LocoTextView mainLineTv = rootView.findViewById(id);
      if (mainLineTv == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so rootView and contentLayout refer to the
      // same view; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.type_of_data;
      LocoTextView typeOfDataTv = rootView.findViewById(id);
      if (typeOfDataTv == null) {
        break missingId;
      }

      return new ChartItemBinding((LinearLayout) rootView, actionPerformTv, chartIv, mainLineTv,
          contentLayout, typeOfDataTv);
    }
    // Example: if main_line is absent, id holds R.id.main_line and the exception message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
