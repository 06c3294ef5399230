/*
 * Abstract data-binding holder for the content_language_palette layout, with typed references to
 * five text views and one linear layout. Its static bind methods attach it to an already inflated
 * view through ViewDataBinding.bind, which returns the concrete binding for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public abstract class ContentLanguagePaletteBinding
  extends ViewDataBinding
{
  public final TextView descriptionText;
  public final TextView footerText;
  public final TextView headingText;
  public final LinearLayout paletteLayout;
  public final TextView subtitleText;
  public final TextView titleText;
  
  /**
   * The views are stored by parameter position: title, subtitle, description, palette, heading,
   * footer. That order is not the field declaration order, so callers must follow the parameters.
   */
  public ContentLanguagePaletteBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, LinearLayout paramLinearLayout, TextView paramTextView4, TextView paramTextView5)
  {
    super(paramObject, paramView, paramInt);
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.descriptionText = paramTextView3;
    this.paletteLayout = paramLinearLayout;
    this.headingText = paramTextView4;
    this.footerText = paramTextView5;
  }
  
  public static ContentLanguagePaletteBinding bind(View paramView)
  {
    // Passes the component set on DataBindingUtil, which is null unless the app has set a default.
    return bind(paramView, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ContentLanguagePaletteBinding bind(View paramView, Object paramObject)
  {
    return (ContentLanguagePaletteBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.content_language_palette);
  }
}
