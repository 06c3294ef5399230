/*
 * Receives a tapped row's visible-list position and its company from the company list adapter.
 */
package app.duty.callback;

import com.ixlevio.vehicle1.duty.model.Company;

public interface OnCompanyItemClickListener {
    void onCompanyClick(int position, Company company);
}
