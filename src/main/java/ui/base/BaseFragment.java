/*
 * Base for fragment screens: subclasses give a layout id, and onCreateView inflates it into
 * rootView, styles the support action bar, runs bindButterKnife, setupComponents and
 * onFragmentViewInflated in that order, then logs the screen to analytics when getScreenName() is
 * non-null. getView() prefers rootView, and onDestroyView clears it. The location-permission flow,
 * whether it starts from a permission request or from an activity result, ends in one of two
 * overridable callbacks. The class also shows coloured snackbars and adds or removes one in-app
 * notification child fragment, found by its tag.
 */
package ui.base;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.ixlevio.notification.InAppNotificationFragment;

import app.analytics3.AnalyticsTracker2;
import app.core.search.inject.InAppNotifState;
import app.map.marker.PermissionHelper;
import app.ui.view.MenuHelper;

public abstract class BaseFragment extends Fragment implements ScreenNameProvider {

    private static final String IN_APP_FRAGMENT_TAG = "IN_APP_TAG";
    public View rootView;

    public abstract int setViewId();

    public abstract void setupComponents();

    public void onFragmentViewInflated() {

    }

    /**
     * getView() here is the override, so a view given through setView also counts as having a
     * view.
     */
    public boolean isSafe() {
        return !isRemoving() && !(getActivity() == null)
                && !isDetached() && isAdded() && getView() != null;
    }

    /**
     * Returns rootView while it is set, including a view given through setView; after
     * onDestroyView clears it, this falls back to the framework's view.
     */
    @Override
    public View getView() {
        return rootView == null ? super.getView() : rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    public FragmentManager getSupportFragmentManager() {
        return super.getFragmentManager();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MenuHelper.setupMenu(getActivity());
    }

    /**
     * The activity check comes first because getAppCompatActivity() casts getActivity() and
     * assumes an AppCompatActivity host.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setViewId(), container, false);
        if (getActivity() != null) {
            ActionBar actionBar = getAppCompatActivity().getSupportActionBar();
            if (actionBar != null)
                MenuHelper.setupActionBar(actionBar);
        }
        // The hooks run after inflation so subclasses can find views in rootView; bindButterKnife
        // does nothing unless it is overridden.
        bindButterKnife(rootView);
        setupComponents();
        onFragmentViewInflated();

        // Tracking runs on every view creation, so a recreated view logs the screen again.
        if (getScreenName() != null){
            AnalyticsTracker2.trackScreen(getActivity(), getScreenName(), this.getClass().getSimpleName());
        }
        return rootView;
    }


    public void setView(View view) {
        this.rootView = view;
    }

    public void bindButterKnife(View view) {
    }

    /**
     * InAppNotifState.INSTANCE is one shared object, also read by BaseLegacyFragment; the
     * notification is removed only while it reports one pending.
     */
    public void dismissInAppIfFinished() {
        if (InAppNotifState.INSTANCE.isNotifPending()) {
            removeInAppNotif();
        }
    }

    public void hideToolbar() {
        if (getAppCompatActivity() != null) {
            // The support action bar may be null, in which case there is nothing to hide.
            ActionBar actionBar = getAppCompatActivity().getSupportActionBar();
            if (actionBar != null)
                actionBar.hide();
        }
    }

    /**
     * A plain cast, so this returns null when no activity is attached.
     */
    public AppCompatActivity getAppCompatActivity() {
        return ((AppCompatActivity) getActivity());
    }

    public void onLocationPermissionDenied() {

    }



    public void onLocationPermissionGranted() {

    }

    public void checkPermissionTakePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Before API 23 permissions come with the install, so the grant callback runs at once.
            // On newer versions it also runs at once when every location permission is held;
            // otherwise a request with code 1 is made and the answer arrives in
            // onRequestPermissionsResult.
            if (PermissionHelper.hasAllPermissions(getContext(), PermissionHelper.LOCATION_PERMISSIONS))
                onLocationPermissionGranted();
            else
                requestPermissions(PermissionHelper.LOCATION_PERMISSIONS, 1);
        } else {
            onLocationPermissionGranted();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fine-location entry decides the outcome; the request code is not checked, and
        // the loop stops at the first match. If the arrays hold no such entry, for example when
        // they are empty, neither callback runs.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (grantResults[i] == PERMISSION_GRANTED) {
                    onLocationPermissionGranted();
                } else {
                    onLocationPermissionDenied();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1004 is handled: RESULT_OK posts the grant callback 200 ms later on a
        // Handler bound to the calling thread's looper, and any other result reports a denial at
        // once.
        if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                final Handler handler = new Handler();
                handler.postDelayed(this::onLocationPermissionGranted, 200);
            } else {
                onLocationPermissionDenied();
            }
        }
    }

    /**
     * The snackbar is anchored on rootView, so call this only between onCreateView and
     * onDestroyView.
     */
    public void showErrorMessage(String errorMessage) {
        Snackbar snackbar = Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
        snackbar.show();
    }

    public void showSuccessMessage(String errorMessage) {
        Snackbar snackbar = Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.holo_green_dark));
        snackbar.show();
    }

    /**
     * The lookup uses the child fragment manager, so only this fragment's own notification is
     * affected; commit() is asynchronous and throws once the state has been saved.
     */
    public void removeInAppNotif() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(IN_APP_FRAGMENT_TAG);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Adds at most one notification: if a fragment with the tag already exists, nothing changes
     * and messageToShow is ignored.
     */
    public void showInAppNotif(int framelayoutContainerId, String messageToShow) {
        Fragment inAppNotificationFragment = getChildFragmentManager().findFragmentByTag(IN_APP_FRAGMENT_TAG);
        if (inAppNotificationFragment == null) {
            inAppNotificationFragment = InAppNotificationFragment.Companion.newInstance(messageToShow);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(framelayoutContainerId, inAppNotificationFragment, IN_APP_FRAGMENT_TAG);
            fragmentTransaction.commit();
        }
    }

}
