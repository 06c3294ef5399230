/*
 * Declares the views of an issue-reporting screen for the data-binding runtime. The views include
 * a RecyclerView, a LocoTextInputLayout with a LocoTextInputEditText, a LocoButton, an
 * ImageButton, several TextViews, two plain Views and three included layouts held as binding
 * objects. A subclass passes every view through the constructor, which stores them after handing
 * the component, root and local field count to ViewDataBinding. The view model is kept in
 * mViewModel and is supplied through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel;

public abstract class ReportIssueActivityBinding extends ViewDataBinding {
  @Nullable
  public final PhoneNumberBinding actionBarInclude;

  @NonNull
  public final LocoTextInputEditText etInput;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LocoTextInputLayout layoutInput;

  @Nullable
  public final ViewLoaderBinding loader;

  @NonNull
  public final RecyclerView rvIssueList;

  @Nullable
  public final PartialAppBarBinding toolbar;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final LocoBrandColorTextView tvIssueHint;

  @NonNull
  public final TextView tvIssueInfo;

  @NonNull
  public final TextView tvIssuePrompt;

  @NonNull
  public final LocoButton tvSubmit;

  @NonNull
  public final TextView tvSubmitIssueHint;

  @NonNull
  public final View vTopDivider;

  @NonNull
  public final View vTopRecDivider;

  /**
   * Left unset by the constructor, so it is null until something assigns it.
   */
  public ReportIssueActivityViewModel mViewModel;

  public ReportIssueActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhoneNumberBinding actionBarInclude, LocoTextInputEditText etInput, ImageButton ivBack,
      LocoTextInputLayout layoutInput, ViewLoaderBinding loader, RecyclerView rvIssueList,
      PartialAppBarBinding toolbar, TextView tvHeading, LocoBrandColorTextView tvIssueHint,
      TextView tvIssueInfo, TextView tvIssuePrompt, LocoButton tvSubmit, TextView tvSubmitIssueHint,
      View vTopDivider, View vTopRecDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarInclude = actionBarInclude;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.layoutInput = layoutInput;
    this.loader = loader;
    this.rvIssueList = rvIssueList;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.tvIssueHint = tvIssueHint;
    this.tvIssueInfo = tvIssueInfo;
    this.tvIssuePrompt = tvIssuePrompt;
    this.tvSubmit = tvSubmit;
    this.tvSubmitIssueHint = tvSubmitIssueHint;
    this.vTopDivider = vTopDivider;
    this.vTopRecDivider = vTopRecDivider;
  }

  /**
   * Implemented by the concrete subclass. The annotation allows null as an argument.
   */
  public abstract void setViewModel(@Nullable ReportIssueActivityViewModel viewModel);
}
