/*
 * Declares the fields and inflate helpers for the in-app notification layout. A concrete subclass
 * supplies the views, and the inflate methods obtain that subclass's instance from the
 * data-binding base by layout id. The nine views arrive through one constructor and are stored
 * after the base records the component, root and observed-field count.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

import binding.support.DefaultComponentProvider;

/**
 * Data-binding base for the in-app notification layout; all nine view fields are required and
 * final.
 */
public abstract class InAppNotificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView notificationCard;

  @NonNull
  public final LocoButton actionButton;

  @NonNull
  public final LocoBrandColorTextView brandTextView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView inAppNotifIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView timerTv;

  /** A second call-to-action button, hidden unless a screen uses it. */
  @NonNull
  public final LocoButton cta2;

  public InAppNotificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView notificationCard, LocoButton actionButton,
      LocoBrandColorTextView brandTextView, RelativeLayout container, TextView titleTv,
      ImageView inAppNotifIv, TextView messageTv, TextView timerTv, LocoButton cta2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationCard = notificationCard;
    this.actionButton = actionButton;
    this.brandTextView = brandTextView;
    this.container = container;
    this.titleTv = titleTv;
    this.inAppNotifIv = inAppNotifIv;
    this.messageTv = messageTv;
    this.timerTv = timerTv;
    this.cta2 = cta2;
  }

  @NonNull
  public static InAppNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the component from DefaultComponentProvider and delegates to the two-argument
    // overload.
    return inflate(inflater, DefaultComponentProvider.getComponent());
  }

  @NonNull
  @Deprecated
  public static InAppNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is not in any
    // hierarchy yet; the cast throws ClassCastException if the layout's binding is another type.
    return (InAppNotificationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.in_app_notification_fragment, null, false, component);
  }
}
