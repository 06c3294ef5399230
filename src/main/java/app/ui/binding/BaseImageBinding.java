package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base exposing a single image view to its concrete subclass.
 */
public abstract class BaseImageBinding extends ViewDataBinding {
  public final ImageView image;

  public BaseImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
