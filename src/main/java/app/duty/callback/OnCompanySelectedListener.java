/*
 * Single-method callback that hands over one selected company.
 */
package app.duty.callback;

import com.ixlevio.vehicle1.duty.model.Company;

public interface OnCompanySelectedListener {
    void onCompanySelected(Company company);
}
