/*
 * Abstract data-binding holder for a fuel details layout. It holds six row containers, their value
 * texts, a brand-coloured title and value, and an included summary binding. The constructor stores
 * the views once under positional names and again under descriptive ones, so pairs such as
 * firstRow and refuelFirstButton point to the same view. It also binds the tank spinner include
 * itself by looking it up under the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

public abstract class LayoutFuelDetailsBinding
  extends ViewDataBinding
{
  public final LocoBrandColorTextView brandTitle;
  public final LocoBrandColorTextView brandValue;
  public final LayoutFuelSummaryBinding includedLayout;
  public final LinearLayout fifthRow;
  public final TextView fifthValue;
  public final LinearLayout firstRow;
  public final TextView firstValue;
  public final LinearLayout fourthRow;
  public final TextView fourthValue;
  public final LinearLayout secondRow;
  public final TextView secondValue;
  public final LinearLayout sixthRow;
  public final TextView sixthValue;
  public final LinearLayout thirdRow;
  public final TextView thirdValue;

  /** The refuel and possible-theft rows, tapped to list their events. */
  public final LinearLayout refuelFirstButton;
  public final LinearLayout refuelSecondButton;

  /** The summary values, in row order. */
  public final TextView totalRefuelText;
  public final TextView totalFuelTheftText;
  public final TextView averageSpeedText;
  public final TextView fuelCapacityText;
  public final TextView fuelConsumptionText;
  public final TextView distanceTravelledText;
  public final TextView fuelEfficiencyText;

  /** The tank picker, shown for vehicles with more than one tank. */
  public final TimeIntervalSpinnerBinding layoutFuelTankSpinner;
  
  /**
   * Parameters mix rows and values: first row, first value, second row, second value, third and
   * fourth values, third row, and so on. Match each argument by position, not by the field it
   * appears to name.
   */
  public LayoutFuelDetailsBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout1, TextView paramTextView1, LinearLayout paramLinearLayout2, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, LinearLayout paramLinearLayout3, TextView paramTextView5, LinearLayout paramLinearLayout4, TextView paramTextView6, LinearLayout paramLinearLayout5, LocoBrandColorTextView paramLocoBrandColorTextView1, LayoutFuelSummaryBinding paramLayoutFuelSummaryBinding, LinearLayout paramLinearLayout6, LocoBrandColorTextView paramLocoBrandColorTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.firstRow = paramLinearLayout1;
    this.firstValue = paramTextView1;
    this.secondRow = paramLinearLayout2;
    this.secondValue = paramTextView2;
    this.thirdValue = paramTextView3;
    this.fourthValue = paramTextView4;
    this.thirdRow = paramLinearLayout3;
    this.fifthValue = paramTextView5;
    this.fourthRow = paramLinearLayout4;
    this.sixthValue = paramTextView6;
    this.fifthRow = paramLinearLayout5;
    this.brandValue = paramLocoBrandColorTextView1;
    this.includedLayout = paramLayoutFuelSummaryBinding;
    this.sixthRow = paramLinearLayout6;
    this.brandTitle = paramLocoBrandColorTextView2;
    // These aliases reuse the arguments above. The first two rows become the refuel buttons, the
    // six value texts map in order onto total refuel through distance travelled, and the brand
    // value becomes fuel efficiency.
    this.refuelFirstButton = paramLinearLayout1;
    this.refuelSecondButton = paramLinearLayout2;
    this.totalRefuelText = paramTextView1;
    this.totalFuelTheftText = paramTextView2;
    this.averageSpeedText = paramTextView3;
    this.fuelCapacityText = paramTextView4;
    this.fuelConsumptionText = paramTextView5;
    this.distanceTravelledText = paramTextView6;
    this.fuelEfficiencyText = paramLocoBrandColorTextView1;
    // The spinner include is looked up by ID under the root during construction rather than passed
    // in, using the com.ixlevio R class.
    this.layoutFuelTankSpinner = TimeIntervalSpinnerBinding.bind(paramView.findViewById(com.ixlevio.R.id.layout_fuel_tank_spinner));
  }
}
