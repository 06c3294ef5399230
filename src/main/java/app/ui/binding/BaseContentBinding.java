/*
 * Abstract data-binding base that holds typed references to a content screen's views: seven text
 * views, a content frame, a divider, a card, a list and a progress bar. A subclass gathers these
 * views and passes them through the constructor. The constructor forwards the component, root and
 * local-field count to ViewDataBinding and keeps the rest in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoProgressBar;

public abstract class BaseContentBinding
    extends ViewDataBinding {

  public final FrameLayout contentFrame;

  public final LocoProgressBar loadingBar;

  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView thirdText;

  public final TextView firstText;

  public final TextView sixthText;

  public final TextView secondText;

  public final TextView seventhText;

  public final View dividerView;

  /**
   * Parameters come in a different order from the fields. Callers must match this signature slot
   * by slot, because the seven TextView arguments share one type and the compiler cannot tell them
   * apart.
   */
  public BaseContentBinding(final Object component, final View root, final int localFieldCount,
      final TextView firstText, final TextView secondText,
      final FrameLayout contentFrame, final View dividerView,
      final TextView thirdText, final CardView cardContainer,
      final TextView fourthText, final RecyclerView itemsList,
      final LocoProgressBar loadingBar, final TextView fifthText,
      final TextView sixthText, final TextView seventhText) {
    super(component, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentFrame = contentFrame;
    this.dividerView = dividerView;
    this.thirdText = thirdText;
    this.cardContainer = cardContainer;
    this.fourthText = fourthText;
    this.itemsList = itemsList;
    this.loadingBar = loadingBar;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    // No new views are created here: base and bottomBarCard get the very references held by
    // contentFrame and cardContainer, so either name reaches the same object.
    this.base = contentFrame;
    this.bottomBarCard = cardContainer;
  }

  public final CardView cardContainer;

  public final RecyclerView itemsList;

  /** The root frame and the bottom bar's card, by the names the generated subclass uses. */
  public final FrameLayout base;

  public final CardView bottomBarCard;
}
