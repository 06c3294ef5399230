/*
 * Abstract binding base for the partial app bar layout. It exposes the app bar and the nested
 * binding of its included toolbar layout. bind attaches to an existing view through the library's
 * bind with this layout id, using the default binding component unless the caller passes one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.R;

public abstract class PartialAppBarBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppBarLayout appBar;

  public PartialAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ToolbarLayoutBinding toolbarLayout, AppBarLayout appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter toolbarLayout is stored under the field name toolbar.
    this.toolbar = toolbarLayout;
    this.appBar = appBar;
  }

  @NonNull
  public static PartialAppBarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialAppBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned object is cast to this type, so the view must come from the partial app bar
    // layout; a view from another layout yields a different binding class and fails the cast.
    return (PartialAppBarBinding)bind(component, view, R.layout.partial_appbar_layout);
  }
}
