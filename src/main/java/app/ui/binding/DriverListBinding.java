/*
 * Binds a driver list layout that nests a driver ID card layout, a RecyclerView and a
 * LinearLayout, keeping the given root as a plain View. There is no inflate method, so callers
 * pass an already inflated view to bind. bind checks each child in turn and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class DriverListBinding
{
  public final View rootView;
  public final DriverIdCardBinding contentDriverIdCardLayout;
  public final RecyclerView driverRecycler;
  public final LinearLayout layout;
  
  public DriverListBinding(View paramView, DriverIdCardBinding paramDriverIdCardBinding, RecyclerView paramRecyclerView, LinearLayout paramLinearLayout)
  {
    this.rootView = paramView;
    this.contentDriverIdCardLayout = paramDriverIdCardBinding;
    this.driverRecycler = paramRecyclerView;
    this.layout = paramLinearLayout;
  }
  
  public static DriverListBinding bind(View paramView)
  {
    int i = R.id.content_driver_id_card_layout;
    View localView = paramView.findViewById(R.id.content_driver_id_card_layout);
    if (localView != null)
    {
      // The included card view is wrapped in its own binding before the remaining lookups run.
      DriverIdCardBinding localDriverIdCardBinding = DriverIdCardBinding.bind(localView);
      i = R.id.driver_recycler;
      RecyclerView localRecyclerView = (RecyclerView)paramView.findViewById(R.id.driver_recycler);
      if (localRecyclerView != null)
      {
        // This ID comes from the com.simplytracking1 R class, not the com.ixlevio one used by the
        // other lookups in this method.
        i = com.simplytracking1.R.id.layout;
        LinearLayout localLinearLayout = (LinearLayout)paramView.findViewById(com.simplytracking1.R.id.layout);
        if (localLinearLayout != null) {
          return new DriverListBinding(paramView, localDriverIdCardBinding, localRecyclerView, localLinearLayout);
        }
      }
    }
    String str = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
