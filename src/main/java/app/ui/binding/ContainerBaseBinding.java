/*
 * Abstract data-binding base that keeps a FrameLayout container and a nested app bar binding.
 * Subclasses pass both into the constructor, which forwards the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final PartialAppBarBinding toolbar;

  public ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, PartialAppBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
