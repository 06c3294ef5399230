/*
 * Shows companies in a list view and narrows them by a name query. The constructor keeps the
 * caller's list as the visible list and copies every company into a separate full list. filter()
 * refills the visible list from that copy and asks the view to redraw, while the count, item and
 * row methods all read the visible list. A tap on a row's name passes its visible position and
 * company to the click listener.
 */
package app.duty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import app.duty.callback.OnCompanyItemClickListener;

import com.ixlevio.R;
import com.ixlevio.vehicle1.duty.model.Company;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompanyListAdapter  extends BaseAdapter {
    public LayoutInflater inflater = null;
    public OnCompanyItemClickListener listener;
    /**
     * This is the caller's own list object, so filter() clears and refills that list in place.
     */
    public List<Company> filteredCompanies;
    /**
     * Copied once in the constructor and only read by filter(), so a company dropped by one query
     * comes back with the next.
     */
    public List<Company> allCompanies = new ArrayList<>();

    public CompanyListAdapter(Context context, List<Company> companies, OnCompanyItemClickListener listener) {
        filteredCompanies = companies;
        this.listener = listener;
        allCompanies.addAll(companies);
        inflater =  (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void onItemClick(int pos,View v) {
        // Reads the visible list at tap time; a null listener makes the tap throw.
        listener.onCompanyClick(pos,filteredCompanies.get(pos));
    }

    // Keeps only the companies whose name contains the text, ignoring case
    public void filter(String charText) {
        // The query and each name are lowercased with the same default locale, so query "AC"
        // becomes "ac" and matches "Acme". A null query throws here.
        charText = charText.toLowerCase(Locale.getDefault());
        filteredCompanies.clear();
        if (charText.length() == 0) {
            filteredCompanies.addAll(allCompanies);
        }
        else
        {
            for (Company company : allCompanies) {
                if (company.getName().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    filteredCompanies.add(company);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredCompanies.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredCompanies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A row is inflated only when no recycled view is given; the holder rides on the tag so
        // reuse skips findViewById.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_duty, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Company company = filteredCompanies.get(position);
        holder.nameText.setText(company.getName());
        // Set again on every bind so a recycled row reports its current position, not the one it
        // was built for.
        holder.nameText.setOnClickListener(v -> onItemClick(position,v));
        return view;
    }

    public static class ViewHolder {
        public AppCompatTextView nameText;

        public ViewHolder(View view) {
            nameText = view.findViewById(R.id.company_name);
        }
    }
}
