/*
 * Abstract binding base for the existing-issue screen. It holds the chip scroller, the header and
 * list containers, the issue list, the empty-state text, the title and an included app bar
 * binding. mViewModel stores the screen's view model. setViewModel is abstract, so a concrete
 * subclass supplies how a new value is stored and rebound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel;

public abstract class ExistingIssueBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor, so it stays null until a view model is assigned.
   */
  public ExistingIssueActivityViewModel mViewModel;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView issueList;

  /**
   * Nested binding for the included app bar layout; its views are reached through this object.
   */
  @NonNull
  public final PartialAppBarBinding appBarBinding;

  @NonNull
  public final LocoBrandColorTextView titleText;

  @NonNull
  public final TextView emptyText;

  public ExistingIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 HorizontalScrollView chipScroll, LinearLayout headerLayout,
                                 LinearLayout listLayout, RecyclerView issueList,
                                 PartialAppBarBinding appBarBinding, LocoBrandColorTextView titleText,
                                 TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipScroll = chipScroll;
    this.headerLayout = headerLayout;
    this.listLayout = listLayout;
    this.issueList = issueList;
    this.appBarBinding = appBarBinding;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(
      @Nullable ExistingIssueActivityViewModel existingIssueActivityViewModel);
}
