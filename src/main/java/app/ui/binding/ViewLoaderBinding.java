/*
 * Wraps the view_loader layout: a LinearLayout holding a LoadingIndicatorView. Each inflate and
 * bind form ends in ViewDataBinding's inflateInternal or bind with the view_loader layout id, so
 * the mapper supplies the concrete subclass. The forms without a component use DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

/**
 * Data-binding base for view_loader: a full-size layout holding the loading indicator. The root
 * layout is exposed as llLoader, and as loaderLayout and loadingLayout, the names other callers
 * use.
 */
public abstract class ViewLoaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  /**
   * Only one layout is passed in. llLoader, loaderLayout and loadingLayout are the same object, so
   * a change made through one name shows through the other two.
   */
  public ViewLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoader, LoadingIndicatorView progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoader = llLoader;
    this.loaderLayout = llLoader;
    this.loadingLayout = llLoader;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result stays unattached, and the root's layout_ attributes get no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the mapper for the binding of this layout id.
    return ViewDataBinding.<ViewLoaderBinding>inflateInternal(inflater, R.layout.view_loader, root,
        attachToRoot, component);
  }

  @NonNull
  public static ViewLoaderBinding bind(@NonNull View view) {
    // This form uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_loader, so the mapper returns a ViewLoaderBinding for it.
    return (ViewLoaderBinding) bind(component, view, R.layout.view_loader);
  }
}
