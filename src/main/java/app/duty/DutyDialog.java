/*
 * Runs a dialog that lets the user pick a company to assign a duty to one vehicle, or end that
 * vehicle's duty. Requests go out through DutyService, and the results come back as DutyEvent
 * posts on the default EventBus. assignDuty starts a company fetch, and a successful fetch builds
 * the list and shows the dialog. Tapping a row assigns that company and dismisses the dialog. An
 * assign or end result updates the vehicle held by VehicleFragmentDataManager and notifies the
 * listener. Results are only received between register and unregister, and vehicleId must be set
 * before any request.
 */
package app.duty;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.duty.model.DutyResponse;

import app.analytics3.AnalyticsTracker2;
import app.controller.ListBase;
import app.di2.ServiceLocator;
import app.duty.adapter.CompanyListAdapter;
import app.duty.callback.OnCompanySelectedListener;
import app.vehicle.manager.VehicleFragmentDataManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class DutyDialog extends ListBase {
    /**
     * This label is passed to each AnalyticsTracker2 dialog call made here.
     */
    public final String tag = "DutyDialog";
    /**
     * Set by assignCompany and read when the assign-success event arrives, to update the vehicle
     * and notify the listener.
     */
    public Company selectedCompany;
    public Context context;
    public Dialog dialog;
    public DutyService dutyService;
    /**
     * Null until showCompanies builds it from a successful fetch, and the search listener filters
     * through it.
     */
    public CompanyListAdapter adapter;
    /**
     * Defaults to 0 until setVehicleId is called, and every request and vehicle lookup uses it.
     */
    public long vehicleId;
    public OnCompanySelectedListener listener;

    /**
     * The dialog views are built first and dutyService is injected last, because none of the setup
     * steps use dutyService.
     */
    public DutyDialog(Context context, OnCompanySelectedListener listener) {
        this.context = context;
        this.listener = listener;
        setupDialog();
        ServiceLocator.getInstance().buildNetworkComponent().inject(this);
    }

    /**
     * Close-button handler that logs dialog action 0, while a row selection logs action 1.
     */
    private void onCloseClicked(View view) {
        dialog.dismiss();
        AnalyticsTracker2.trackDialogAction(tag, 0);
    }

    /**
     * Runs on every focus change of the search box, gained or lost. The text grows from the 10sp
     * set in setupSearch to 12sp, the box turns white and the text takes the listprimary_black
     * color. The view and focus flag are not read.
     */
    private void styleSearchField(SearchView.SearchAutoComplete searchText, SearchView searchView, View view, boolean b) {
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        searchView.setBackgroundColor(context.getResources().getColor(R.color.white));
        searchText.setTextColor(context.getResources().getColor(R.color.listprimary_black));
    }

    /**
     * Row callback from the adapter, which ignores the position. The dialog is dismissed right
     * after the request is enqueued, before any response arrives.
     */
    private void onCompanySelected(int position, Company company) {
        assignCompany(company);
        dialog.dismiss();
        AnalyticsTracker2.trackDialogAction(tag, 1);
    }

    /**
     * Enqueues the assign request and remembers the company, so the success branch of onDutyEvents
     * can apply it to the vehicle.
     */
    public final void assignCompany(Company company) {
        dutyService.requestAssignDuty(vehicleId, company.getId());
        selectedCompany = company;
    }

    /**
     * The result arrives later as an on_duty_end_response event.
     */
    public void endDuty(){
        dutyService.requestEndDuty(vehicleId);
        AnalyticsTracker2.trackEvent("Veh_End_Duty");
    }

    /**
     * Only fetches the list, and the dialog appears when the fetch-success event reaches
     * onDutyEvents and calls showCompanies.
     */
    public void assignDuty(){
        dutyService.fetchCompanies();
        AnalyticsTracker2.trackEvent("Veh_Assign_Duty");
    }

    /**
     * The views are looked up inside the inflated dialog_assign_duty layout, so they can only be
     * found after setContentView.
     */
    public final void setupDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_assign_duty);
        LocoBrandColorTextView textView = dialog.findViewById(R.id.button);
        textView.setOnClickListener(this::onCloseClicked);
        setupSearch();
    }

    public final void setupSearch() {
        SearchView searchView = dialog.findViewById(R.id.search_view);
        final SearchView.SearchAutoComplete searchText = dialog.findViewById(R.id.search_src_text);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Submitting returns false, which leaves the SearchView's default handling in place, while
        // each text change filters the current adapter.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });
        searchView.setOnQueryTextFocusChangeListener((view, b) ->
                styleSearchField(searchText, searchView, view, b));
    }

    /**
     * Delivered on the main thread for each DutyEvent posted while this dialog is registered. The
     * case strings match those posted by DutyService, and each branch casts the payload to the
     * type that branch expects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvents(DutyEvent event) {

        switch (event.getMessage()) {
            case "on_fetch_companies_success":
                List<Company> companies = (List<Company>) event.getObject();

                // The list is not rebuilt while the dialog is already on screen, so a repeat fetch
                // leaves the open list as it is.
                if (!dialog.isShowing()) showCompanies(companies);
                break;
            case "on_fetch_companies_failure":
                showError((String) event.getObject());
                break;
            case "on_duty_assign_response_success":
                DutyResponse dutyResponse = (DutyResponse) event.getObject();

                // A response that reports no success shows a toast and leaves the vehicle and
                // listener untouched.
                if (!dutyResponse.getSuccess()) {
                    Toast.makeText(context, context.getString(R.string.cant_assign_duty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Updates the vehicle object held by the current data manager instance, then tells
                // the listener which company is now active.
                VehicleFragmentDataManager.Companion.getCurrentInstance().getVehicleById(vehicleId).setActiveDuty(selectedCompany);
                listener.onCompanySelected(selectedCompany);
                showAssignSuccess();
                break;

            case "on_duty_assign_response_failure":
                String error = (String) event.getObject();
                showError(error);
                break;

            case "on_duty_end_response_success":
                DutyResponse endDutyResponse = (DutyResponse) event.getObject();

                if (!endDutyResponse.getSuccess()) {
                    Toast.makeText(context, context.getString(R.string.cant_end_duty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // A newly constructed, empty Company is set as the vehicle's active duty after
                // ending, and the same object goes to the listener.
                Company dummyCompany = new Company();

                VehicleFragmentDataManager.Companion.getCurrentInstance().getVehicleById(vehicleId).setActiveDuty(dummyCompany);
                listener.onCompanySelected(dummyCompany);

                showEndSuccess();
                break;

            case "on_duty_end_response_failure":
                String err = (String) event.getObject();

                showError((String) event.getObject());
                break;
        }
    }

    /**
     * Must be called before any request is made, or the result events find no subscriber here;
     * unregister stops delivery.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The argument is unboxed, so a null Long throws NullPointerException.
     */
    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Builds a new adapter on every call, with onCompanySelected as the row callback.
     */
    public final void showCompanies(List<Company> companies) {
        ListView listView = dialog.findViewById(R.id.listview);
        adapter = new CompanyListAdapter(context, companies, this::onCompanySelected);
        listView.setAdapter(adapter);

        // getWindow can return null, in which case the catch shows the generic error toast and the
        // method still goes on to show the dialog.
        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogWindowAnimation;
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        } catch (NullPointerException ex) {
            showError(context.getString(R.string.error_message));
        }

        // Casts context to Activity, so this dialog must be created with an Activity. It is not
        // shown while already visible or while that activity is finishing.
        if (!dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
            AnalyticsTracker2.trackDialogShown(tag);
        }
    }

    public final void showAssignSuccess() {
        Toast.makeText(context, context.getString(R.string.duty_ass_success), Toast.LENGTH_LONG).show();
    }

    public final void showEndSuccess() {
        Toast.makeText(context, context.getString(R.string.duty_end_succ), Toast.LENGTH_LONG).show();
    }

    public final void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }


}
