/*
 * View-binding holder for the dialog_logout_change_password layout, with typed access to its
 * linear-layout root, a cancel text view and a continue button. inflate builds the view tree
 * without attaching it and adds it to the parent if asked. It then hands the tree to bind, which
 * looks up each required child by ID and throws if one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class DialogLogoutChangePasswordBinding
{
  public final TextView cancelButton;
  public final LocoButton continueButton;
  public final LinearLayout rootView;
  
  public DialogLogoutChangePasswordBinding(LinearLayout paramLinearLayout, TextView paramTextView, LocoButton paramLocoButton)
  {
    this.rootView = paramLinearLayout;
    this.cancelButton = paramTextView;
    this.continueButton = paramLocoButton;
  }
  
  public static DialogLogoutChangePasswordBinding bind(View paramView)
  {
    // i always holds the ID being looked up, so the thrown message names the first child not
    // found. For example, it names button_continue when only the cancel view exists.
    int i = R.id.button_cancel;
    TextView localTextView = (TextView)paramView.findViewById(R.id.button_cancel);
    if (localTextView != null)
    {
      i = R.id.button_continue;
      LocoButton localLocoButton = (LocoButton)paramView.findViewById(R.id.button_continue);
      if (localLocoButton != null) {
        // The root itself is cast to LinearLayout, so binding a root of another type throws
        // ClassCastException.
        return new DialogLogoutChangePasswordBinding((LinearLayout)paramView, localTextView, localLocoButton);
      }
    }
    String str = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
  
  public static DialogLogoutChangePasswordBinding inflate(LayoutInflater paramLayoutInflater)
  {
    // With no parent, layout parameters declared on the root in XML are not applied.
    return inflate(paramLayoutInflater, null, false);
  }
  
  public static DialogLogoutChangePasswordBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // attaching is done explicitly below.
    View localView = paramLayoutInflater.inflate(R.layout.dialog_logout_change_password, paramViewGroup, false);
    // paramViewGroup must be non-null when paramBoolean is true, or addView throws.
    if (paramBoolean) {
      paramViewGroup.addView(localView);
    }
    return bind(localView);
  }
  
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
