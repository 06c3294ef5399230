/*
 * Older base fragment for screens that build their own view: setupUI inflates the given layout, or
 * takes a view from getBindingRootView when a subclass supplies one, passes it to setupController
 * and logs the screen when getScreenName() is non-null. It clears the activity menu in
 * onMenuItemActionExpand and restores it in onMenuItemActionCollapse, sets a title on a
 * transparent action bar, shows coloured snackbars and manages one tagged in-app notification
 * child fragment. Unlike BaseFragment, its notification methods do nothing unless isSafe() holds,
 * and adding a notification uses commitAllowingStateLoss.
 */
package ui.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevio.notification.InAppNotificationFragment;

import app.core.search.SearchInitializer;
import app.analytics3.AnalyticsTracker2;
import app.core.search.inject.InAppNotifState;
import app.ui.view.MenuHelper;

@Deprecated
public abstract class BaseLegacyFragment extends Fragment implements SearchInitializer, ScreenNameProvider {

    public static final String IN_APP_TAG = "IN_APP_TAG";

    public BaseLegacyFragment() {
    }

    /**
     * Only a missing activity is guarded; the host must be an AppCompatActivity that has a support
     * action bar.
     */
    public void setTitle(String title) {
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        }
    }

    public void onMenuItemActionExpand() {
        if (isSafe()) {
            MenuHelper.clearMenu((AppCompatActivity) getActivity());
        }
    }

    public void onMenuItemActionCollapse() {
        if (isSafe()) {
            MenuHelper.restoreMenu((AppCompatActivity) getActivity());
        }
    }

    public void setupController(View rootView) {

    }

    public View getBindingRootView() {
        return null;
    }

    public void setupComponent() {

    }

    /**
     * getBindingRootView() is called twice, so an override must return the same view each time;
     * the default null means the layout is inflated.
     */
    public View setupUI(LayoutInflater inflater, ViewGroup container, int layout) {
        View rootView;
        if (getBindingRootView() == null) {
            rootView = inflater.inflate(layout, container, false);
        } else {
            rootView = getBindingRootView();
        }
        setupController(rootView);
        if (getScreenName() != null) {
            AnalyticsTracker2.trackScreen(getActivity(), getScreenName(), this.getClass().getSimpleName());
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Same checks as BaseFragment.isSafe, but getView() here is the plain Fragment view, with no
     * setView override.
     */
    public boolean isSafe() {
        return !isRemoving() && !(getActivity() == null)
                && !isDetached() && isAdded() && getView() != null;
    }

    /**
     * getView() must be non-null here, so call this only while the view exists.
     */
    public void showErrorMessage(String errorMessage) {
        Snackbar snackbar = Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
        snackbar.show();
    }

    public void showSuccessMessage(String errorMessage) {
        Snackbar snackbar = Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.holo_green_dark));
        snackbar.show();
    }

    /**
     * The isSafe guard makes calls before the view exists or after detach no-ops; removal uses
     * commit(), which, unlike the add below, throws after the state is saved.
     */
    public void removeInAppNotif() {
        if (!isSafe()) return;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(IN_APP_TAG);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * commitAllowingStateLoss lets the add go through after the state is saved; the notification
     * may then be gone when the fragment is restored.
     */
    public void showInAppNotif(int framelayoutContainerId, String messageToShow) {
        if (!isSafe()) return;
        Fragment inAppNotificationFragment = getChildFragmentManager().findFragmentByTag(IN_APP_TAG);
        if (inAppNotificationFragment == null) {
            inAppNotificationFragment = InAppNotificationFragment.Companion.newInstance(messageToShow);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(framelayoutContainerId, inAppNotificationFragment, IN_APP_TAG);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void dismissInAppIfFinished() {
        if (InAppNotifState.INSTANCE.isNotifPending()) {
            removeInAppNotif();
        }
    }
}
