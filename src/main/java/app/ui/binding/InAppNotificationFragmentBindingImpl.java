/*
 * Connects the in-app notification screen's views to InAppNotificationFragmentBinding. mapBindings
 * fills a ten-slot array, and the private constructor casts slots 1 to 9 to the card, two
 * LocoButtons, brand text, container, title, icon, message and time views. It then clears the
 * root's tag, stores this binding on the root and marks it dirty. The layout has no variables or
 * observed fields, so the dirty flag only tracks whether executeBindings has run since the last
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

/**
 * Binds in_app_notification_fragment.xml to InAppNotificationFragmentBinding: slot 0 is the root, the others are found by id.
 */
public class InAppNotificationFragmentBindingImpl extends InAppNotificationFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers come from this table, not from the layout's visual order; the casts in the
    // private constructor use the same numbering, e.g. slot 9 is cta_2, cast as the second
    // LocoButton.
    sViewsWithIds.put(R.id.notification_card, 1);
    sViewsWithIds.put(R.id.action_button, 2);
    sViewsWithIds.put(R.id.brand_text_view, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.title_tv, 5);
    sViewsWithIds.put(R.id.icon_iv, 6);
    sViewsWithIds.put(R.id.message_tv, 7);
    sViewsWithIds.put(R.id.time_tv, 8);
    sViewsWithIds.put(R.id.cta_2, 9);
  }

  private long mDirtyFlags = -1L;

  public InAppNotificationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root at slot 0 plus nine id'd views; a count with no id behind a slot leaves that
    // slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private InAppNotificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CardView) bindings[1],
        (LocoButton) bindings[2],
        (LocoBrandColorTextView) bindings[3],
        (RelativeLayout) bindings[4],
        (TextView) bindings[5],
        (ImageView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (LocoButton) bindings[9]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so clearing the flag is the whole rebind.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
