/*
 * Builds the data binding for the phone sign-in layout: one mapBindings pass fills a 16-slot array
 * with the root, the included phone-number binding and fourteen views found by id, and the
 * constructor hands them to ConsentAgreementBinding. Dirty state is a single long guarded by this
 * object's monitor. invalidateAll sets it and cascades to the included binding, hasPendingBindings
 * checks both, and executeBindings clears it and runs the included binding's pending work, since
 * this layout binds no expressions of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextViewBorderButton;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;

/**
 * Data binding of fragment_number_login (the phone sign-in screen); the phone widget is an
 * included binding. The layout declares no variables.
 */
public class ConsentAgreementBindingImpl extends ConsentAgreementBinding {

  /**
   * One include: inside the view in slot 0, widget_phone_number is bound into slot 1, which is why
   * slot 1 is cast to PhoneNumberBinding below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[] {"widget_phone_number"}, new int[] {1},
        new int[] {R.layout.widget_phone_number});
    // Slots 2 to 15 map view ids to array positions; the constructor casts each slot to the type
    // it expects, so these numbers and those casts must stay in step.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.desc_text, 4);
    sViewsWithIds.put(R.id.footer_text, 5);
    sViewsWithIds.put(R.id.consent_card, 6);
    sViewsWithIds.put(R.id.accept_button, 7);
    sViewsWithIds.put(R.id.agree_icon, 8);
    sViewsWithIds.put(R.id.check_icon, 9);
    sViewsWithIds.put(R.id.status_text, 10);
    sViewsWithIds.put(R.id.buttons_layout, 11);
    sViewsWithIds.put(R.id.loading_indicator, 12);
    sViewsWithIds.put(R.id.agreement_text, 13);
    sViewsWithIds.put(R.id.cancel_button, 14);
    sViewsWithIds.put(R.id.language_layout, 15);
  }

  /**
   * Starts with every bit set so the binding counts as pending before anything runs; the
   * constructor's invalidateAll then replaces the value.
   */
  private long mDirtyFlags = -1L;

  public ConsentAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ConsentAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single local field slot; onFieldChange reacts only to field id 0.
    super(bindingComponent, root, 1,
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (CardView) bindings[6],
        (PhoneNumberBinding) bindings[1],
        (LocoButton) bindings[7],
        (ImageView) bindings[8],
        (ImageView) bindings[9],
        (TextView) bindings[10],
        (LinearLayout) bindings[11],
        (LoadingIndicatorView) bindings[12],
        (ConsentAgreementsCustomTextView) bindings[13],
        (LocoTextViewBorderButton) bindings[14]);
    // Registers the included phone-number binding as contained in this one.
    setContainedBinding(this.clPhoneNo);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // invalidateAll uses bit 0x2 and onFieldChange bit 0x1; hasPendingBindings treats any
      // nonzero value as pending.
      mDirtyFlags = 0x2L;
    }
    clPhoneNo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With no local work left, pending changes in the phone-number binding still count as pending
    // here.
    return clPhoneNo.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared first, then the included binding runs its own pending bindings.
    executeBindingsOn(clPhoneNo);
  }
}
