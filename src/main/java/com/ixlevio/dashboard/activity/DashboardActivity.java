/*
 * Hosts a single frame in which one of many registered fragments is shown, chosen from the
 * launching intent or from a deeplink URI. onViewReady binds the views, registers a tag-to-factory
 * entry for each screen in a FragmentRegistry, and then calls handleDeeplink to pick an entry;
 * this order matters because the lookups go through the registry. The tag of the fragment on
 * screen is kept in currentFragmentTag, which back handling, the search menu and permission
 * results use to reach that fragment. EventBus messages, received only between onResume and
 * onPause, switch screens or rerun handleDeeplink with updated extras.
 */
package com.ixlevio.dashboard.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.prisavel.NearestPrisaVel;
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.SelectPaymentModeFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.taltazo.AddedVehicleForTaltazoFragment;
import com.ixlevio.taltazo.model.FastCertficateUserDetails;
import com.ixlevio.fuel.ApplyGpsFragment;
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier;
import com.ixlevio.notification.NotificationDataUtil;
import com.ixlevio.vehicle1.namelist.fragment.VehicleNameListFragment;

import java.util.List;

import app.analytics3.AnalyticsTracker2;
import ui.base.BaseLegacyFragment;
import ui.base.ImagePickerActivity;
import app.error.AppException;
import app.controller.FragmentRegistry;
import app.map.marker.PermissionHelper;
import app.ui.view.ViewExtensionsKt;
import app.deeplink.DeeplinkEvent;
import app.deeplink.DeeplinkRouter;
import app.driver.edit.EditDriverFragment;
import app.fuel.injection.VehicleDetailFragment;
import app.drivers.ui.DriversFragment;
import app.drivers.select.DriverNameDialog;
import app.taltazo.ui.ApplyTaltazoFragment;
import app.taltazo.ui.InstallationCertificateFragment;
import app.di.network.TaltazoVehiclesFragment;
import app.di.network.session.CreateLimitFragment;
import app.di.network.session.LimitActiveFragment;
import app.di.network.session.LimitingTaltazoDescription;
import wallet.passbook.fragment.PassbookFragment;
import app.di.root.PgResponseValidator;
import app.errors.MessageException;
import app.dashboard.wallet.MabFaqFragment;
import app.di.datasource.http.SupportFragment;
import app.di.login.VerifyPhoneFragment;
import f.k.n.d.performance.PerformanceFragment;
import f.k.n.c.loadmoney.LoadMoneyRequestListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Dashboard activity for wallet and other features
 */
public class DashboardActivity extends ImagePickerActivity
    implements MenuItem.OnActionExpandListener {

  /**
   * Values of the active_breached_limit_fragment extra that resolveTitle compares against to
   * choose the limit title.
   */
  public static final Integer ACTIVE_LIMIT_TYPE = 0;
  public static final Integer DEACTIVATED_LIMIT_TYPE = 1;
  public static final Integer BREACHED_LIMIT_TYPE = 2;
  /**
   * Null until registerScreens runs, which is why onBackPressed checks it before use.
   */
  public FragmentRegistry screenNavigator;
  /**
   * Tag of the fragment currently shown in the wallet frame; lookups by this tag reach the visible
   * screen.
   */
  public String currentFragmentTag = "performance_fragment";

  public void handleBack() {
    // Goes through onBackPressed, so fragment-specific back handling applies here as well.
    onBackPressed();
  }

  private Fragment createTaltazoCertificateFragment() {
    // Reads from getIntent() when the factory runs, not from the intent passed to registerScreens.
    FastCertficateUserDetails fastcertficateUserDetails =
        getIntent().getParcelableExtra("taltazo_user_obj");
    String taltazoId = getIntent().getStringExtra("taltazo_id");
    return InstallationCertificateFragment.Companion
        .create(fastcertficateUserDetails, taltazoId);
  }

  private Fragment createAddedVehiclesFragment() {
    return AddedVehicleForTaltazoFragment.Companion.newInstance(
        getIntent().getStringArrayListExtra("request_ids"));
  }

  @Override
  public void onViewReady(View view) {
    // Registration must come before handleDeeplink because that method looks up screens by tag or
    // intent.
    bindViews(view);
    registerScreens(getIntent());
    handleDeeplink(getIntent(), screenNavigator);
  }

  public final void registerScreens(Intent intent) {
    // Each lambda captures the intent, so extras are read only when a fragment is created, not
    // when it is registered.
    screenNavigator =
        new FragmentRegistry(getSupportFragmentManager(), "performance_fragment");
    screenNavigator.register(
        "verify_phone", 1,
        () -> VerifyPhoneFragment.Companion.newInstance("Verify_Phone_No_Fragment")
    );
    screenNavigator.register("performance_fragment", 1,
        () -> PerformanceFragment
            .newInstance(intent.getExtras().getParcelable("performance_fragment")));
    screenNavigator
        .register("load_money_request_page", 1, () ->
            LoadMoneyRequestFragment
                .Companion
                .newInstance(intent.getStringExtra("load_money_request_page"), intent
                    .getIntExtra("wallet_type", -1), null));

    screenNavigator
        .register("load_money_request_listing_page", R.string.view_load_money_request, () ->
            LoadMoneyRequestListFragment.newInstance()
        );

    screenNavigator.register("SELECT_PAYMENT_MODE_FRAGMENT", R.string.select_payment_mode,
        () -> SelectPaymentModeFragment.Companion
            .newInstance(intent.getLongExtra("data_amount", -1L),
                intent.getStringExtra("KEY_UPI_ADDRESS")));

    screenNavigator
        .register("wallet_passbook", 1,
            () -> PassbookFragment.Companion.newInstance(
                intent.getIntExtra("wallet_passbook", 0),
                null
            )
        );
    screenNavigator.register("asset_locator_fragment", 1,
        () -> NearestPrisaVel.Companion
            .newInstance(intent.getStringExtra("asset_locator_fragment")));
    screenNavigator.register("nal_vehicle_detail_fragment", R.string.lbl_nearest_vehicle,
        () -> VehicleDetailFragment.Companion.newInstance(intent.getLongExtra("vehicle_id", 0L)));
    screenNavigator.register("support_fragment", 1,
        SupportFragment.Companion::newInstance);
    screenNavigator.register("driver_fragment", 1,
        () -> DriversFragment.newInstance(intent.getStringExtra("driver_fragment")));
    screenNavigator.register("driver_name_fragment", R.string.select_driver_name,
        () -> DriverNameDialog.newInstance(intent.getLongExtra("driver_id", 0L),
            intent.getBooleanExtra("add_unselect_driver", false)));

    screenNavigator.register("vehicle_name_list_fragment", 1,
        () -> VehicleNameListFragment.newInstance(
            intent.getLongExtra("vehicle_name_list_fragment",
            0), intent.getBooleanExtra("isFirstTimeCreation", false)));

    screenNavigator.register("driver_edit_fragment", 1,
        () -> EditDriverFragment.newInstance((DriverModel) intent.getParcelableExtra("driver_edit_fragment")));

    screenNavigator.register("apply_gps_fragment", R.string.apply_for_gps,
        ApplyGpsFragment::newInstance);
    screenNavigator.register("apply_taltazo_fragment", R.string.apply_for_taltazo,
        () -> ApplyTaltazoFragment.newInstance(intent.getStringExtra("taltazo_id")));
    screenNavigator
        .register("install_taltazo_certi", R.string.apply_for_taltazo_certi,
            () -> createTaltazoCertificateFragment());
    screenNavigator.register("create_new_limit_fragment", R.string.create_new_limit,
        () -> CreateLimitFragment.Companion.newInstance(intent.getStringExtra("taltazo_id")));
    screenNavigator.register("mab_faq_fragment", R.string.minimum_account_balance,
        () -> MabFaqFragment.companion.newInstance(intent.getStringExtra("key_mab")));
    screenNavigator.register("TALTAZO_CHECK_PAYMENT_STATUS_FRAGMENT", R.string.checking_taltazo_payment,
        () -> CheckPaymentLoadingFragment.Companion.newInstance(intent.getStringExtra("taltazoInvoiceId")));
    screenNavigator.register("PG_CHECK_STATUS_FRAGMENT", R.string.checking_payment_status,
        () -> CheckPaymentLoadingFragment.Companion.newInstance(intent.getStringExtra("transactionId"), intent.getStringExtra("UNIQUE_ID"), intent.getIntExtra("PG_AMOUNT", -1), intent.getStringExtra("INTENT_RESPONSE")));

    screenNavigator.register("active_breached_limit_fragment", R.string.create_new_limit,
        () -> LimitActiveFragment.Companion
            .newInstance((LimitingTaltazoDescription)
                intent.getParcelableExtra("limit_obj"),
                intent.getStringExtra("taltazo_id"),
                intent.getIntExtra("IS_BLOCKED", -1)));
    screenNavigator.register("add_vehicles_for_taltazo_request", R.string.add_vehicles_for_taltazo_requests,
        TaltazoVehiclesFragment.Factory::newInstance);
    screenNavigator.register("added_vehicles_for_taltazo_request_fragment", R.string.added_vehicles,
        () -> createAddedVehiclesFragment());
  }

  /**
   * Both callers pass the screenNavigator field, so the field and this parameter name the same
   * registry.
   */
  public final void handleDeeplink(Intent intent, FragmentRegistry screenNavigator) {
    // A URI whose host contains the app's deeplink host is handled here; any other intent goes to
    // findByIntent at the end.
    if (intent.getData() != null && intent.getData().getHost()
        .contains(getString(R.string.ixlevio_deeplink_host))) {
      FragmentRegistry.Registration registration = null;
      if (intent.getData().getQueryParameter("screen") != null && intent
          .getData().getQueryParameter("screen").equals("load_money_request_page")) {
        // The load money screen is registered again with wallet_type defaulting to 2 and, when the
        // URI carries a payment callback that parses, with the parsed status.
        if (intent.getData().getQueryParameter("txn_id") != null
            && hasPaymentCallbackParams() == true) {
          PgCheckStatusResponse checkStatusResponse = getPgCheckStatus(intent);
          // If the callback is present but does not parse, nothing is registered again and the
          // entry from registerScreens, with wallet_type default -1 and no status, stays.
          if(checkStatusResponse != null) {
            this.screenNavigator
                .register("load_money_request_page", 1, () ->
                    LoadMoneyRequestFragment
                        .Companion
                        .newInstance(intent.getStringExtra("load_money_request_page"), intent
                            .getIntExtra("wallet_type", 2),
                            checkStatusResponse));
          }
        }
        else {
          this.screenNavigator
              .register("load_money_request_page", 1, () ->
                  LoadMoneyRequestFragment
                      .Companion
                      .newInstance(intent.getStringExtra("load_money_request_page"), intent
                          .getIntExtra("wallet_type", 2),
                          null));
        }
        registration = screenNavigator.findByTag(intent.getData().getQueryParameter("screen"));
      } else {
        // Same rule as the load money branch, applied to the passbook screen.
        if(intent.getData().getQueryParameter("txn_id") != null && hasPaymentCallbackParams() == true) {
          PgCheckStatusResponse checkStatusResponse = getPgCheckStatus(intent);
          if(checkStatusResponse != null) {
            screenNavigator
                .register("wallet_passbook", 1,
                    () -> PassbookFragment.Companion.newInstance(
                        intent.getIntExtra("wallet_passbook", 2),
                        checkStatusResponse
                    )
                );
          }
        }
        else {
          screenNavigator
              .register("wallet_passbook", 1,
                  () -> PassbookFragment.Companion.newInstance(
                      intent.getIntExtra("wallet_passbook", 2),
                      null
                  )
              );
        }
        // With no query string no screen can be chosen, so nothing is shown.
        if (intent.getData().getQuery() == null) {
          return;
        }
        // The tag is the text before the first '=': for the query wallet_passbook=2&txn_id=9 it is
        // wallet_passbook.
        registration = screenNavigator.findByTag(intent.getData().getQuery().split("=")[0]);
      }

      // After a payment the screen is shown here and the URI cleared, so a later onStart no longer
      // routes it; otherwise the URI goes to the navigator and this activity closes.
      if (intent.getBooleanExtra("afterPayment", false)) {
        currentFragmentTag = registration.getTag();
        registration.showFragment(R.id.wallet_frame_layout, false);
        intent.setData(null);
      } else {
        getNavigator().openDeeplink(this, intent.getDataString());
        finish();
      }
    } else {
      // Plain launches pick the screen from the intent itself and show it in the wallet frame.
      FragmentRegistry.Registration registration = screenNavigator.findByIntent(intent);
      currentFragmentTag = registration.getTag();
      registration.showFragment(R.id.wallet_frame_layout, false);
    }
  }

  public final void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  public final PgCheckStatusResponse getPgCheckStatus(Intent intent) {
    // The result may be null, and callers then keep the earlier registration.
    PgResponseValidator responseValidator = PgResponseValidator.INSTANCE;
    return responseValidator.parseCallbackIntent(intent);
  }

  public final String resolveTitle() {
    // A passbook value of -1 counts as absent, since -1 is also the default read here.
    if (getIntent().getIntExtra("wallet_passbook", -1) != -1) {
      // The wallet kind comes from the int stored under performance_fragment: 0 gives the fuel
      // title, 1 the prepaid title, and other values fall through to the empty title.
      if (getIntent().getExtras().getInt("performance_fragment") == 0) {
        return getString(R.string.fuel_wallet_passbook);
      } else if (1 == getIntent().getExtras()
          .getInt("performance_fragment")) {
        return getString(R.string.prepaid_wallet_passbook);
      }
    } else {

      // Checks run in this order and the first extra present sets the title, so an intent carrying
      // two of them gets the earlier one's title.
      if(getIntent().getStringExtra("asset_locator_fragment") != null) {
        return getIntent().getStringExtra("asset_locator_fragment");
      } else if (getIntent().getStringExtra("nal_vehicle_detail_fragment") != null) {
        return getString(R.string.lbl_nearest_vehicle);
      } else if (getIntent().getStringExtra("apply_gps_fragment") != null) {
        return getString(R.string.apply_for_gps);



      } else if (getIntent().getStringExtra("apply_taltazo_fragment") != null) {
        return getString(R.string.apply_for_taltazo);
      } else if (getIntent().getStringExtra("add_vehicles_for_taltazo_request") != null) {
        return getString(R.string.add_vehicles_for_taltazo_requests);
      }
      else if (getIntent().getStringExtra("install_taltazo_certi") != null) {
        return getString(R.string.apply_for_taltazo_certi);
      }
      else if (getIntent().getStringExtra("create_new_limit_fragment") != null) {
        return getString(R.string.create_new_limit);
      }
      else if (getIntent().getStringExtra("mab_faq_fragment") != null) {
        return getString(R.string.minimum_account_balance);
      }
      else if (getIntent().getStringExtra("PG_CHECK_STATUS_FRAGMENT") != null) {
        return getString(R.string.checking_payment_status);
      }
      else if (getIntent().getStringExtra("TALTAZO_CHECK_PAYMENT_STATUS_FRAGMENT") != null) {
        return getString(R.string.checking_taltazo_payment);
      }
      else if (getIntent().getStringExtra("verify_phone") != null) {
        return getString(R.string.verify_your_phone_number);
      }

      else if (getIntent().hasExtra("active_breached_limit_fragment")) {
        // An int extra: 0 gives the active title, 2 the breached title, and every other value,
        // including 1, gives the deactivated title.
        if (getIntent().getIntExtra("active_breached_limit_fragment", -1) == ACTIVE_LIMIT_TYPE) {
          return getString(R.string.active_limit);
        } else if (getIntent().getIntExtra("active_breached_limit_fragment", -1) == BREACHED_LIMIT_TYPE) {
          return getString(R.string.breached_limit);
        }
        return getString(R.string.deactivated_limit);
      }

      else if (getIntent().getStringExtra("added_vehicles_for_taltazo_request_fragment") != null) {
        return getString(R.string.added_vehicles);
      }

    }

    // Empty title when no known extra is found.
    return "";
  }

  public void hideToolbar() {
    findViewById(R.id.tool).setVisibility(View.GONE);
  }

  public final Boolean hasPaymentCallbackParams() {
    // A payment callback needs all four query parameters; one name comes from a string resource. A
    // missing intent or URI gives false.
    if(getIntent() != null && getIntent().getData() != null) {
      Uri data = getIntent().getData();
      return (data.getQueryParameter(getString(R.string.amount_small_text)) != null &&
          data.getQueryParameter("pg_support_phone") != null &&
          data.getQueryParameter("status") != null &&
          data.getQueryParameter("txn_epoch") != null);
    }
    return false;
  }

  public void setToolbarTitle(String title) {
    setupToolbar(title, true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every result on to the fragments held by this activity's fragment manager.
    List<Fragment> childFragments = getSupportFragmentManager().getFragments();
    for (Fragment fragment : childFragments) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {

    if (screenNavigator != null && screenNavigator.getFragmentManager() != null) {
      // Back on the apply screen is logged and then handled normally.
      if (screenNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) != null
          && screenNavigator.getFragmentManager()
          .findFragmentByTag(currentFragmentTag) instanceof ApplyTaltazoFragment) {
        AnalyticsTracker2.logEvent(
            "Taltazo_apply_back");
      } else if (
          screenNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) != null
              && screenNavigator.getFragmentManager()
              .findFragmentByTag(currentFragmentTag) instanceof TaltazoVehiclesFragment) {
        // On the vehicles screen, back only posts a close request on the bus and returns, so the
        // activity stays and the decision is left to the event's receiver.
        EventBus.getDefault()
            .post(new TaltazoManagerNotifier(
                "about_to close_bulk_request"));
        return;
      } else if(screenNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) != null
          && screenNavigator.getFragmentManager()
          .findFragmentByTag(currentFragmentTag) instanceof CheckPaymentLoadingFragment) {
        // For the payment check screen, a bus message is posted and back then proceeds.
        EventBus.getDefault().post(new MessageException("CHECK_PG_STATUS_BACK_PRESSED"));
      }
    }
    // When this is the task's only activity, home is opened first so back does not leave the app;
    // super still runs afterwards.
    if (isTaskRoot()) {
      getNavigator().openHome(this);
      finish();
    }
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewExtensionsKt.showStatusBarFlags(this);
    setContentLayout(
        R.layout.activity_dashboard, R.id.parent_coordinator_layout);
    // The title is chosen from intent extras here, before any fragment is on screen.
    this.setupToolbar(resolveTitle(), true);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.dashboard_menu, menu);
    MenuItem searchItem = menu.findItem(R.id.action_search);

    if (searchItem != null && searchItem.getActionView() instanceof SearchView) {
      SearchView searchView = (SearchView) searchItem.getActionView();
      if (searchView != null) {
        searchItem.setOnActionExpandListener(this);
        // Any failure while wiring search to the current fragment is swallowed, such as when no
        // fragment has the tag or it is not a BaseLegacyFragment.
        try {
          ((BaseLegacyFragment) screenNavigator.getFragmentManager()
              .findFragmentByTag(currentFragmentTag)).initSearch(searchView);
        } catch (Exception e) {
          // ignored when the current fragment has no search support
        }
      }
    }
    // Returning false means the inflated menu is not displayed.
    return false;
  }

  @Override
  public boolean onMenuItemActionCollapse(MenuItem item) {
    ((BaseLegacyFragment) screenNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag))
        .onMenuItemActionCollapse();
    return true;
  }

  @Override
  public boolean onMenuItemActionExpand(MenuItem item) {
    ((BaseLegacyFragment) screenNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag))
        .onMenuItemActionExpand();
    return true;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with the guarded register in onResume, so events arrive only while the activity is
    // resumed.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onREceivedEvent(AppException appException) {
    // Messages other than the three below are ignored.
    switch (appException.getMessage()) {
      case "taltazo_application_sent_success":
        // Closes this screen and asks the bus to open the list.
        finish();
        EventBus.getDefault()
            .post(
                new TaltazoManagerNotifier(
                    "open_taltazo_list"));
        break;
      case "open_request_list_page":
        // Removes the load money screen, shows the request list in its place and updates the
        // current tag so back and search target the list.
        screenNavigator.findByTag("load_money_request_page").removeFragment();
        screenNavigator
            .findByTag("load_money_request_listing_page")
            .showFragment(R.id.wallet_frame_layout, false);
        currentFragmentTag = "load_money_request_listing_page";
        break;
      case "open_asset_locator":
        screenNavigator.findByTag("asset_locator_fragment")
            .showFragment(R.id.wallet_frame_layout, true);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecievingDeeplinkforWallet(DeeplinkEvent deeplinkEvent) {
    switch (deeplinkEvent.getMessage()) {
      case "wallet_passbook":
        // The value comes from the wallet_passbook query parameter; if it is missing or not a
        // number, parseInt throws NumberFormatException.
        Integer walletPassbook = Integer
            .parseInt(((Uri) deeplinkEvent.getObject()).getQueryParameter("wallet_passbook"));
        getIntent().putExtra("wallet_passbook", walletPassbook);
        // Reruns deeplink handling on the activity's own intent with the updated extra.
        handleDeeplink(getIntent(), screenNavigator);
        break;
      case "load_money_request":
        // The same wallet_passbook query parameter becomes the wallet_type extra, for example
        // wallet_passbook=2 gives wallet_type 2.
        Integer walletType = Integer
            .parseInt(((Uri) deeplinkEvent.getObject()).getQueryParameter("wallet_passbook"));
        getIntent().putExtra("wallet_type", walletType);
        getIntent().putExtra("load_money_request_page", "load_money_request_page");
        handleDeeplink(getIntent(), screenNavigator);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The permissions are handed to PermissionHelper before the result is passed to the current
    // fragment.
    PermissionHelper.requestPermissions(this, permissions);
    getSupportFragmentManager().findFragmentByTag(currentFragmentTag)
        .onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();

    NotificationDataUtil.Companion.logAnalyticsForNotif(getIntent());

    // EventBus throws if an object is registered twice, so the check keeps repeated resumes safe
    // to run.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Only intents that still carry a URI with a host are routed; the URI cleared after a payment
    // skips this step.
    if (getIntent().getData() != null && getIntent().getData().getHost() != null) {
      DeeplinkRouter.INSTANCE.openWalletPassbook(getIntent());
    }
  }
}
