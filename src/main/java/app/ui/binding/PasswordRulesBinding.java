/*
 * Wraps the root of the password-rules block cast to LinearLayout; bind rejects a null view with a
 * NullPointerException and a non-LinearLayout with a ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

public final class PasswordRulesBinding {

  public final LinearLayout root;

  public PasswordRulesBinding(final LinearLayout root) {
    this.root = root;
  }

  public static PasswordRulesBinding bind(final View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    LinearLayout thiz = (LinearLayout) rootView;
    return new PasswordRulesBinding(thiz);
  }
}
