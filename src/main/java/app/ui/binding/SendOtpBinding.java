/*
 * Data binding for the send-OTP layout, which includes the phone-number layout. Static tables tell
 * mapBindings which slot of a six-element array each view and the included binding go to. The
 * constructor casts those slots up to the parent class and keeps the root ConstraintLayout. A long
 * of dirty flags tracks pending work: invalidateAll sets 0x2, and a change reported by the
 * included binding sets 0x1. executeBindings clears both flags and runs the included binding.
 */
package app.ui.binding;

import com.ixlevio.R;

public class SendOtpBinding extends VerifyPhoneNoBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  public static final android.util.SparseIntArray viewsWithIds;
  static {
    // Six slots: 0 is the root, 1 the included phone-number binding, and 2 to 5 the views listed
    // below. The include sits under the root's slot 0 and its binding fills slot 1.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(0, new String[] {"widget_phone_number"}, new int[] {1}, new int[] {R.layout.widget_phone_number});
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(butterknife.R.id.title, 2);
    viewsWithIds.put(R.id.textView, 3);
    viewsWithIds.put(R.id.send_otp, 4);
    viewsWithIds.put(com.simplytracking1.R.id.progress_bar, 5);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public long mDirtyFlags = -1L;
  /**
   * @param root             The root view of the layout for this binding
   */
  public SendOtpBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // The count passed to mapBindings must equal the six slots declared above, or the later casts
    // index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }

  public SendOtpBinding(androidx.databinding.DataBindingComponent bindingComponent,
                         android.view.View root,
                         Object[] bindings) {
    // A local field count of 1 leaves one observed field, and onFieldChange treats local field 0
    // as the included phone-number binding.
    super(bindingComponent, root, 1
        , (PhoneNumberBinding) bindings[1]
        , (com.ixlevio.common.animation.indicators.LoadingIndicatorView) bindings[5]
        , (com.ixlevio.common.widget.LocoButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // This must come after super(), which is what sets clPhoneNo.
    this.setContainedBinding(this.clPhoneNo);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Set root for data binding
    setRootTag(root);
    // Invalidates all variables with default values
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit no child owns, so it stands for a full rebind. The included binding is
        // invalidated as well so it redraws too.
        mDirtyFlags = 0x2L;
    }
    this.clPhoneNo.invalidateAll();

    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included binding is checked after the lock is released, and it can still report pending
    // work when this binding has none.
    if (clPhoneNo.hasPendingBindings()) {
        return true;
    }

    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0  :
            return onChangeIncludedLayout((PhoneNumberBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 of the included binding sets 0x1 and returns true, which asks for a rebind.
   * Any other field id returns false and leaves the flags alone.
   */
  public final boolean onChangeIncludedLayout(PhoneNumberBinding IncludedLayout, int fieldId) {
    switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    return false;
  }

  @Override
  public void executeBindings() {
      // Flags are cleared under the lock before any work, so a change that arrives during this
      // pass sets a fresh bit for the next one.
      synchronized (this) {
        mDirtyFlags = 0;
      }
    executeBindingsOn(clPhoneNo);
  }
  /* flag mapping
      flag 0 (0x1L): clPhoneNo
      flag 1 (0x2L): null
    flag mapping end*/
}
