/*
 * Abstract data-binding base holding the toolbar layout's views: an app bar container, back and
 * menu images, a root ConstraintLayout, the toolbar, an action button and a title. A subclass
 * finds these views and passes them to the constructor. The constructor forwards the component,
 * root and local-field count to ViewDataBinding and keeps the rest in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoToolbar;

public abstract class ToolbarLayoutBinding
    extends ViewDataBinding {

  public final LinearLayout appBarContainer;

  public final AppCompatImageView backImage;

  public final AppCompatImageView menuImage;

  public final ConstraintLayout rootLayout;

  public final LocoToolbar toolbar;

  public final Button actionButton;

  public final AppCompatTextView titleText;

  /**
   * backImage and menuImage share a type, so callers must pass them in this order; swapping them
   * compiles but binds the wrong views.
   */
  public ToolbarLayoutBinding(final Object component, final View root,
      final int localFieldCount, final LinearLayout appBarContainer,
      final AppCompatImageView backImage, final AppCompatImageView menuImage,
      final ConstraintLayout rootLayout, final LocoToolbar toolbar,
      final Button actionButton, final AppCompatTextView titleText) {
    super(component, root, localFieldCount);
    this.appBarContainer = appBarContainer;
    this.backImage = backImage;
    this.menuImage = menuImage;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }
}
