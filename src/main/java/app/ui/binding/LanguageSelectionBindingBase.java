/*
 * Passes the five language TextViews and the palette layout to ContentLanguagePaletteBinding
 * unchanged. The layout sits between the third and fourth texts in the argument order, so a
 * subclass must pass the views in exactly that sequence.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of LanguageSelectionBinding, the binding of content_language_palette (the row of language
 * choices). It is a ContentLanguagePaletteBinding.
 */
public abstract class LanguageSelectionBindingBase extends ContentLanguagePaletteBinding {
  public LanguageSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, LinearLayout paletteLayout,
      TextView fourthText, TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount, firstText, secondText, thirdText,
        paletteLayout, fourthText, fifthText);
  }
}
