/*
 * Abstract base whose concrete binding the data-binding runtime picks from the inflated layout;
 * subclasses fill the two view fields. Both entry points use the default binding component, so a
 * component set through DataBindingUtil applies here as well.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.RadioOptionBindingBase;
import com.ixlevio.R;

/**
 * Data-binding base for item_report_an_issue: a card (the root) holding a single-choice row
 * (item_single_choice) with the issue's name.
 */
public abstract class ItemReportAnIssueBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RadioOptionBindingBase itemSingleChoice;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the implementation passes
   * zero.
   */
  protected ItemReportAnIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RadioOptionBindingBase itemSingleChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemSingleChoice = itemSingleChoice;
  }

  @NonNull
  public static ItemReportAnIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.item_report_an_issue, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportAnIssueBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_report_an_issue, because the runtime picks
    // the binding class from the view's layout tag.
    return (ItemReportAnIssueBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_report_an_issue);
  }
}
