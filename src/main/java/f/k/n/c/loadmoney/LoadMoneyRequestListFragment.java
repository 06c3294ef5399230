/*
 * Inflates the load-money request list layout and builds a MoneyRequestListFragmentController over
 * the view only when the device is online; offline it shows a short toast and leaves controller
 * null. Its search and menu expand/collapse hooks do nothing.
 */
package f.k.n.c.loadmoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.ixlevio.R;
import com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController;

import ui.base.BaseLegacyFragment;
import app.network.ConnectionUtils;

public class LoadMoneyRequestListFragment extends BaseLegacyFragment {

    public MoneyRequestListFragmentController controller;

    public static LoadMoneyRequestListFragment newInstance() {
        return new LoadMoneyRequestListFragment();
    }

    @Override
    public void initSearch(SearchView searchView) {
    }

    @Override
    public void onMenuItemActionCollapse() {

    }

    @Override
    public void onMenuItemActionExpand() {

    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupUI(inflater, container, R.layout.fragment_load_money_request_list);
    }

    /**
     * Receives the container view and runs super first, then the connectivity check decides
     * whether a controller exists at all, so any code reading controller must handle null when the
     * screen was set up offline.
     */
    @Override
    public void setupController(View containerView) {
        super.setupController(containerView);
        if (ConnectionUtils.isConnected()) {
            controller = new MoneyRequestListFragmentController(containerView,
                    getFragmentManager());
        } else {
            Toast.makeText(getContext(), getString(R.string.connect_internet_to_view),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
