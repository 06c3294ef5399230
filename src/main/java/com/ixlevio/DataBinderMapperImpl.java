/*
 * Maps data-binding layouts to binding classes in two steps that the data-binding runtime calls in
 * turn. getLayoutId turns the tag on a bound root view into a layout resource id through
 * LAYOUT_IDS. getDataBinder turns a layout id into a new binding object over the inflated view.
 * DataBindingUtil.inflate and setContentView already know the layout id and go straight to
 * getDataBinder, while binding an existing view by its tag needs both steps. The two tables list
 * the same 45 layouts and must be changed together; the map is filled once in the static
 * initializer and only read afterwards.
 */
package com.ixlevio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import binding.support.LayoutBindingComponent;

/**
 * The app's data-binding mapper, in place of the one the data-binding compiler generates: it makes
 * the binding class of each data-binding layout (the layouts whose root is tagged "layout/NAME_0"),
 * so that DataBindingUtil.inflate, bind and setContentView return the project's binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by the exact tag string on a layout's root view, such as "layout/toolbar_0" for toolbar.
   * A tag that differs in any character, including its "_0" suffix, is not found, and getLayoutId
   * returns 0.
   */
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    // One entry per data-binding layout. A layout added here without a branch in getDataBinder
    // gets a null binding when it is bound by tag. A layout with a branch but no entry here can be
    // bound only where its layout id is passed in directly.
    LAYOUT_IDS.put("layout/activity_fuel_statistics_0", R.layout.activity_fuel_statistics);
    LAYOUT_IDS.put("layout/activity_fuel_statistics_chart_landscape_0", R.layout.activity_fuel_statistics_chart_landscape);
    LAYOUT_IDS.put("layout/activity_sensor_information_0", R.layout.activity_sensor_information);
    LAYOUT_IDS.put("layout/activity_vehicle_icon_detail_0", R.layout.activity_vehicle_icon_detail);
    LAYOUT_IDS.put("layout/add_delivery_address_0", R.layout.add_delivery_address);
    LAYOUT_IDS.put("layout/bottom_bar_0", R.layout.bottom_bar);
    LAYOUT_IDS.put("layout/content_language_palette_0", R.layout.content_language_palette);
    LAYOUT_IDS.put("layout/dailog_transaction_status_0", R.layout.dailog_transaction_status);
    LAYOUT_IDS.put("layout/date_time_range_picker_0", R.layout.date_time_range_picker);
    LAYOUT_IDS.put("layout/delivery_address_0", R.layout.delivery_address);
    LAYOUT_IDS.put("layout/dialog_button_layout_0", R.layout.dialog_button_layout);
    LAYOUT_IDS.put("layout/fragment_create_new_limit_0", R.layout.fragment_create_new_limit);
    LAYOUT_IDS.put("layout/fragment_enter_otp_0", R.layout.fragment_enter_otp);
    LAYOUT_IDS.put("layout/fragment_number_login_0", R.layout.fragment_number_login);
    LAYOUT_IDS.put("layout/fragment_limit_active_0", R.layout.fragment_limit_active);
    LAYOUT_IDS.put("layout/fragment_select_fleet_size_0", R.layout.fragment_select_fleet_size);
    LAYOUT_IDS.put("layout/fragment_taltazo_vehicle_class_0", R.layout.fragment_taltazo_vehicle_class);
    LAYOUT_IDS.put("layout/fragment_taltazo_vehicle_details_0", R.layout.fragment_taltazo_vehicle_details);
    LAYOUT_IDS.put("layout/fragment_verify_phone_no_0", R.layout.fragment_verify_phone_no);
    LAYOUT_IDS.put("layout/in_app_notification_fragment_0", R.layout.in_app_notification_fragment);
    LAYOUT_IDS.put("layout/item_button_0", R.layout.item_button);
    LAYOUT_IDS.put("layout/item_delivery_address_0", R.layout.item_delivery_address);
    LAYOUT_IDS.put("layout/item_fuel_chart_legend_0", R.layout.item_fuel_chart_legend);
    LAYOUT_IDS.put("layout/item_fuel_event_0", R.layout.item_fuel_event);
    LAYOUT_IDS.put("layout/item_report_an_issue_0", R.layout.item_report_an_issue);
    LAYOUT_IDS.put("layout/item_shimmer_taltazo_vehicle_class_0", R.layout.item_shimmer_taltazo_vehicle_class);
    LAYOUT_IDS.put("layout/item_single_choice_0", R.layout.item_single_choice);
    LAYOUT_IDS.put("layout/item_txn_conv_fee_0", R.layout.item_txn_conv_fee);
    LAYOUT_IDS.put("layout/layout_api_failed_0", R.layout.layout_api_failed);
    LAYOUT_IDS.put("layout/layout_enter_vehicle_0", R.layout.layout_enter_vehicle);
    LAYOUT_IDS.put("layout/layout_fuel_details_0", R.layout.layout_fuel_details);
    LAYOUT_IDS.put("layout/layout_fuel_statistic_chart_0", R.layout.layout_fuel_statistic_chart);
    LAYOUT_IDS.put("layout/layout_fuel_summary_0", R.layout.layout_fuel_summary);
    LAYOUT_IDS.put("layout/layout_fuel_tank_spinner_0", R.layout.layout_fuel_tank_spinner);
    LAYOUT_IDS.put("layout/layout_passbook_no_data_0", R.layout.layout_passbook_no_data);
    LAYOUT_IDS.put("layout/layout_price_breakup_0", R.layout.layout_price_breakup);
    LAYOUT_IDS.put("layout/layout_sensor_info_shimmer_0", R.layout.layout_sensor_info_shimmer);
    LAYOUT_IDS.put("layout/layout_time_interval_spinner_0", R.layout.layout_time_interval_spinner);
    LAYOUT_IDS.put("layout/layout_vehicle_class_0", R.layout.layout_vehicle_class);
    LAYOUT_IDS.put("layout/partial_appbar_layout_0", R.layout.partial_appbar_layout);
    LAYOUT_IDS.put("layout/toolbar_0", R.layout.toolbar);
    LAYOUT_IDS.put("layout/vehicle_details_layout_0", R.layout.vehicle_details_layout);
    LAYOUT_IDS.put("layout/vehicle_details_recyclerview_layout_0", R.layout.vehicle_details_recyclerview_layout);
    LAYOUT_IDS.put("layout/view_loader_0", R.layout.view_loader);
    LAYOUT_IDS.put("layout/widget_phone_number_0", R.layout.widget_phone_number);
  }

  /**
   * Each branch compares against one resource id and builds a fresh binding over view. The ids are
   * distinct, so branch order never changes the result, and an id outside the 45 layouts passes
   * every comparison and reaches the final null. The class built here is the one callers must cast
   * the binding to.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_fuel_statistics) {
      return new app.ui.binding.FuelStatisticsBindingImpl(component, view);
    }
    // Binding class names need not follow the layout name: the landscape chart layout binds to
    // FuelStatisticsBinding3. Look a layout up here by its R.layout id before casting its binding.
    if (layoutId == R.layout.activity_fuel_statistics_chart_landscape) {
      return new app.ui.binding.FuelStatisticsBinding3(component, view);
    }
    if (layoutId == R.layout.activity_sensor_information) {
      return new app.ui.binding.SensorInformationBinding2(component, view);
    }
    if (layoutId == R.layout.activity_vehicle_icon_detail) {
      return new app.ui.binding.VehicleDetailsBinding(component, view);
    }
    if (layoutId == R.layout.add_delivery_address) {
      // This layout, fragment_create_new_limit and vehicle_details_layout cast the component to
      // LayoutBindingComponent. Binding them with a non-null component of another type throws
      // ClassCastException, while a null component passes the cast.
      return new app.ui.binding.AddAddressBinding((LayoutBindingComponent) component, view);
    }
    if (layoutId == R.layout.bottom_bar) {
      // bottom_bar builds a ConfirmDialogBinding, another case where the class name gives no hint
      // of the layout.
      return new app.ui.binding.ConfirmDialogBinding(component, view);
    }
    if (layoutId == R.layout.content_language_palette) {
      return new app.ui.binding.LanguageSelectionBinding(component, view);
    }
    if (layoutId == R.layout.dailog_transaction_status) {
      return new app.ui.binding.TransactionStatusDialogBindingImpl(component, view);
    }
    if (layoutId == R.layout.date_time_range_picker) {
      // This binding and the ones for fragment_select_fleet_size and item_report_an_issue come
      // from other packages (app.common2.databinding, com.ixlevio.databinding, app.databinding).
      // Moving any of these classes means changing its qualified name here too.
      return new app.common2.databinding.DateTimeRangePickerBindingImpl(component, view);
    }
    if (layoutId == R.layout.delivery_address) {
      return new app.ui.binding.DeliveryAddressBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_button_layout) {
      return new app.ui.binding.AddMoneyBinding2(component, view);
    }
    if (layoutId == R.layout.fragment_create_new_limit) {
      // Same LayoutBindingComponent cast as for add_delivery_address.
      return new app.ui.binding.LimitFormBinding((LayoutBindingComponent) component, view);
    }
    if (layoutId == R.layout.fragment_enter_otp) {
      return new app.ui.binding.LoginOtpBinding(component, view);
    }
    if (layoutId == R.layout.fragment_limit_active) {
      return new app.ui.binding.LimitDetailBinding(component, view);
    }
    if (layoutId == R.layout.fragment_select_fleet_size) {
      return new com.ixlevio.databinding.FragmentSelectFleetSizeBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_taltazo_vehicle_class) {
      return new app.ui.binding.TaltazoVehicleListBinding(component, view);
    }
    if (layoutId == R.layout.fragment_taltazo_vehicle_details) {
      return new app.ui.binding.BookingSummaryBinding(component, view);
    }
    if (layoutId == R.layout.fragment_verify_phone_no) {
      return new app.ui.binding.SendOtpBinding(component, view);
    }
    // fragment_number_login is tested after fragment_verify_phone_no although LAYOUT_IDS lists it
    // earlier. Each test matches one distinct id, so the two orders need not agree.
    if (layoutId == R.layout.fragment_number_login) {
      return new app.ui.binding.ConsentAgreementBindingImpl(component, view);
    }
    if (layoutId == R.layout.in_app_notification_fragment) {
      return new app.ui.binding.InAppNotificationFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_button) {
      return new app.ui.binding.ItemButtonBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_delivery_address) {
      return new app.ui.binding.DeliveryAddressItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_fuel_chart_legend) {
      return new app.ui.binding.FuelChartLegendBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_fuel_event) {
      return new app.ui.binding.FuelEntryItemBinding(component, view);
    }
    if (layoutId == R.layout.item_report_an_issue) {
      return new app.databinding.ItemReportAnIssueBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_shimmer_taltazo_vehicle_class) {
      return new app.ui.binding.VehicleClassShimmerBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_single_choice) {
      return new app.ui.binding.FuelTankOptionBinding(component, view);
    }
    if (layoutId == R.layout.item_txn_conv_fee) {
      return new app.ui.binding.TransactionDetailsBinding(component, view);
    }
    if (layoutId == R.layout.layout_api_failed) {
      return new app.ui.binding.LoadErrorBinding(component, view);
    }
    if (layoutId == R.layout.layout_enter_vehicle) {
      return new app.ui.binding.FormFieldBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_fuel_details) {
      return new app.ui.binding.LayoutFuelDetailsBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_fuel_statistic_chart) {
      return new app.ui.binding.FuelStatisticChartBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_fuel_summary) {
      return new app.ui.binding.LayoutFuelSummaryBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_fuel_tank_spinner) {
      return new app.ui.binding.FuelChartBinding(component, view);
    }
    if (layoutId == R.layout.layout_passbook_no_data) {
      return new app.ui.binding.PassbookNoDataBinding2(component, view);
    }
    if (layoutId == R.layout.layout_price_breakup) {
      return new app.ui.binding.ContentBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_sensor_info_shimmer) {
      return new app.ui.binding.SensorInfoShimmerBindingImpl(component, view);
    }
    if (layoutId == R.layout.layout_time_interval_spinner) {
      return new app.ui.binding.SpinnerTimeIntervalBinding(component, view);
    }
    if (layoutId == R.layout.layout_vehicle_class) {
      return new app.ui.binding.VehicleClassBinding(component, view);
    }
    if (layoutId == R.layout.partial_appbar_layout) {
      return new app.ui.binding.ToolbarAppBarBinding(component, view);
    }
    if (layoutId == R.layout.toolbar) {
      return new app.ui.binding.VehicleToolbarBinding(component, view);
    }
    if (layoutId == R.layout.vehicle_details_layout) {
      // The third layout whose binding requires a LayoutBindingComponent.
      return new app.ui.binding.DeviceDetailsBinding((LayoutBindingComponent) component, view);
    }
    if (layoutId == R.layout.vehicle_details_recyclerview_layout) {
      return new app.ui.binding.CarouselBinding(component, view);
    }
    if (layoutId == R.layout.view_loader) {
      return new app.ui.binding.LayoutLoadingIndicatorBindingImpl(component, view);
    }
    if (layoutId == R.layout.widget_phone_number) {
      return new app.ui.binding.CountryCodeBinding(component, view);
    }
    // Any id with no branch, such as a layout without a data-binding root, gives null, and the
    // caller gets no binding.
    return null;
  }

  /**
   * Because this always returns null, a layout inflated into a parent as several root views never
   * gets a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No data-binding layout has a <merge> root.
    return null;
  }

  /**
   * Called with the tag on a root view when a binding is looked up from the view rather than from
   * a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. For example, "layout/view_loader_0" gives
    // R.layout.view_loader, while "layout/view_loader_1" gets null from the map and so 0.
    Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
    // The null check comes before unboxing, so a missing key returns 0 instead of throwing
    // NullPointerException; DataBindingUtil treats 0 as a view that is not a binding layout.
    return id == null ? 0 : id;
  }

  /**
   * Returns null for every id, so no binding variable id can be turned back into its name through
   * this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares variables that are looked up by name.
    return null;
  }
}
