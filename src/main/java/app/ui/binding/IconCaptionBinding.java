/*
 * Abstract data-binding holder pairing one ImageView with one TextView. The constructor hands
 * binding setup to ViewDataBinding, then stores both views as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconCaptionBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView captionText;

  public IconCaptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.captionText = captionText;
  }
}
