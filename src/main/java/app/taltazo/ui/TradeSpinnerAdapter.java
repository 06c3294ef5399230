/*
 * Renders a spinner's list of ValueLabel entries as text rows, using the same view code for the
 * closed spinner and for its drop-down. Position 0 gets small grey text and every other row larger
 * dark text, so the first entry reads as a placeholder.
 */
package app.taltazo.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlevio.R;

import java.util.List;

public class TradeSpinnerAdapter extends ArrayAdapter<ValueLabel> {

  /**
   * Same list passed to the ArrayAdapter superclass; rows read their labels from here.
   */
  public List<ValueLabel> items;

  public TradeSpinnerAdapter(Context context, int textViewResourceId,
      List<ValueLabel> items) {
    super(context, textViewResourceId, items);
    this.items = items;
  }

  public final View getItemView(int position, View convertView, ViewGroup parent) {
    String item = items.get(position).getLabel();

    // Inflates only when no recycled view is offered; the layout's root must be a TextView for the
    // cast below to work.
    if (null == convertView) {
      LayoutInflater inflater = (LayoutInflater) parent.getContext()
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.spinner_view, parent, false);
    }

    TextView listItem = (TextView) convertView;
    listItem.setText(item);
    // Both branches set colour and size because a recycled view keeps the styling of the row it
    // showed before; e.g. a reused position-0 view would otherwise stay grey at 12sp.
    if (position == 0) {
      listItem.setTextColor(
          parent.getContext().getResources().getColor(R.color.black_30));
      listItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    } else {
      listItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      listItem.setTextColor(parent.getContext().getResources().getColor(R.color.listprimary_black));
    }

    return convertView;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getItemView(position, convertView, parent);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return getItemView(position, convertView, parent);
  }
}
