/*
 * Builds the component tree by hand. ScreenComponent is the root: it fills the fields of whatever
 * screen, view model, service or manager is passed to it, and a few of its methods return child
 * components instead. Each child is constructed anew on every factory call and receives the same
 * AppDeps, so all components hand out the same objects. The only per-child state is the
 * VehicleInfo, VehicleIdHolder or CardFragmentParams captured at construction. The chain runs
 * ScreenComponent, AssetComponent, DataComponent, CardDataComponent, CardComponentImpl, while
 * VehicleComponent, ReportComponentImpl and DashboardComponent are built directly from
 * ScreenComponent. No component is cached anywhere, so a caller that needs one instance must keep
 * what the factory returns.
 */
package app.di2

import app.cache.dao.BaseDao
import app.card.inject.CardComponent
import app.card.inject.CardFragmentParams
import app.core.tabs.extra.CardDataSource
import app.core.tabs.extra.TabsPlaceholder
import app.dashboard.injection.DashboardInjector
import app.di.ScreenInjector
import app.empty.LandingListener
import app.injection2.ValueProvider
import app.injection2.VehicleInfo
import app.jalvatra.AssetInjector
import dagger.Lazy
import reports.injection.ReportComponent
import reports.injection.VehicleIdHolder

// Hand-written implementations of the component interfaces below the app component (no
// annotation processor): each inject method fills the target's fields through the existing
// MembersInjector classes, with the shared objects of AppDeps.

/** The network component (app.di.ScreenInjector), built by AppInjector.injectPaymentFlow. */
class ScreenComponent(private val d: AppDeps) : ScreenInjector {
    /**
     * ScreenComponent holds nothing but the AppDeps it was built with, so one instance can serve
     * any number of inject calls in any order. Each call only writes fields on its target and
     * returns. Here the database is assigned straight to the property, with no injector class in
     * between.
     */
    override fun injectSettingsPanel(p0: BaseDao) {
        p0.database = d.database
    }
    /**
     * This body also runs for inject(UnitsViewModel) further down, which forwards here. An edit to
     * it therefore changes what both entry points inject.
     */
    override fun injectPaymentAction(p0: app.di.profile.repository.UnitsViewModel) {
        app.di.profile.repository.ProfileRepositoryInjector.injectUserHttpApiService(p0, d.userRepository)
    }
    /**
     * Only the navigator is set. Any other field of the fragment is left as it was before the
     * call.
     */
    override fun injectVehicleNameList(p0: com.ixlevio.vehicle1.namelist.fragment.VehicleNameListFragment) {
        app.vehicle.namelist.VehicleNameListFragmentMembersInjector.injectNavigator(p0, d.navigator)
    }
    override fun injectWalletBalance(p0: app.auth.password.VerifyOtpFragment) {
        app.auth.password.VehicleStoreInjector.injectActivityNavigator(p0, d.navigator)
    }
    /**
     * inject(ForgotPasswordViewModel) forwards here. The password repository handed over is the
     * same AppDeps property that the OTP, change-password and update-password view models receive
     * in their own inject methods.
     */
    override fun injectPaymentMethod(p0: app.di.vehicle.repository.ForgotPasswordViewModel) {
        app.di.vehicle.repository.VehicleSyncInjector.injectRepository(p0, d.passwordRepository)
    }
    override fun injectVehicleControl(p0: com.ixlevio.vehicle1.controllers.VehicleControlController) {
        app.driver.controller.injection.VehicleControlInjector.injectMobilizerApiService(p0, d.mobilizerService)
    }
    /**
     * Two fields go through the same injector class. The mobilizer service is the same AppDeps
     * property that injectVehicleControl hands to VehicleControlController, so both controllers
     * work against one service reference.
     */
    override fun injectMobilizer(p0: com.ixlevio.vehicle1.immoblise.MobilizerController) {
        app.obbelor.MobilizerControllerInjector.injectNavigator(p0, d.navigator)
        app.obbelor.MobilizerControllerInjector.injectService(p0, d.mobilizerService)
    }
    override fun injectDocumentUpload(p0: app.data.managers.PrepaidCardDataManager) {
        app.data.managers.PrepaidCardDataManagerMembersInjector.injectPrepaidCardRepository(p0, d.prepaidCardRepository)
    }
    override fun injectFuelOrder(p0: app.auth.password.ForgotPasswordFragment) {
        app.auth.password.VehicleListInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectPaymentOption(p0: app.di.profile.repository.UserDataViewModel) {
        app.di.profile.repository.ProfileCacheInjector.injectUserHttpApiService(p0, d.userRepository)
    }
    /**
     * Both fields are needed by the DataFetcher: the dashboard repository and the general HTTP API
     * service. inject(DataFetcher) forwards here, so the pair is always injected together.
     */
    override fun injectDriverProfile(p0: app.core.manager.DataFetcher) {
        app.core.manager.DataFetcherInjector.injectRepository(p0, d.dashboardRepository)
        app.core.manager.DataFetcherInjector.injectApiService(p0, d.httpApiService)
    }
    override fun injectUserSession(p0: app.map.marker.UserSession) {
        app.map.marker.UserSessionMembersInjector.injectDatabase(p0, d.database)
        // The tracker is wrapped in a dagger.Lazy whose get() reads fcmTokenManager from AppDeps
        // only when called, and reads it again on each later call. Injecting the UserSession
        // therefore does not touch that property.
        app.map.marker.UserSessionMembersInjector.injectTracker(p0, Lazy { d.fcmTokenManager })
        app.map.marker.UserSessionMembersInjector.injectContext(p0, d.context)
        app.map.marker.UserSessionMembersInjector.injectHandler(p0, d.mainHandler)
    }
    /**
     * The repository and the data manager for the fuel widget both come from AppDeps.
     * FuelWidgetController in injectFuelWidget receives the same fuelDataManager, so the two views
     * share it.
     */
    override fun injectTopStory(p0: com.ixlevio.landing.dashboard.controller.topstories.TopStoryController) {
        app.dashboard.stories.TopStoryInjector.injectFuelWidgetRepository(p0, d.fuelWidgetRepository)
        app.dashboard.stories.TopStoryInjector.injectFuelDataManager(p0, d.fuelDataManager)
    }
    /**
     * All three report collaborators come from AppDeps. inject(InputReportFragmentController)
     * forwards here, so both paths give the controller the same chart builder, request object and
     * grouper.
     */
    override fun injectInputReport(p0: com.ixlevio.reports.input.InputReportFragmentController) {
        app.injection.inputreport.InputReportFragmentMembersInjector.injectChartsBuilder(p0, d.chartBuilder)
        app.injection.inputreport.InputReportFragmentMembersInjector.injectHttpReportRequest(p0, d.reportRequest)
        app.injection.inputreport.InputReportFragmentMembersInjector.injectInputReportUtil(p0, d.inputReportGrouper)
    }
    override fun injectVehicleIconDetail(p0: com.ixlevio.vehicle1.activity.VehicleIconDetailActivity) {
        app.vehicle.activity.injection.VehicleIconDetailActivityInjector.injectHelper(p0, d.fuelSensorRepository)
    }
    override fun injectUpdateRequest(p0: app.taltazo.ui.InstallationCertificateFragment) {
        app.taltazo.ui.TaltazoApiMembersInjector.injectTaltazoHttpApiService(p0, d.taltazoHttpApiService)
    }
    override fun injectFilterSheet(p0: app.duty.DutyDialog) {
        app.duty.DutyDialogInjector.injectDutyService(p0, d.dutyService)
    }
    /**
     * The relative time formatter fills the date formatter field, and the dashboard repository
     * fills the presenter field. Both are the same AppDeps properties that other dashboard screens
     * in this file receive.
     */
    override fun injectBaseWallet(p0: com.ixlevio.landing.dashboard.wallet.BaseWalletViewController) {
        app.dashboard.wallet.WalletInjector.injectDateFormatter(p0, d.relativeTimeFormatter)
        app.dashboard.wallet.WalletInjector.injectWalletPresenter(p0, d.dashboardRepository)
    }
    override fun injectSettingsScreen(p0: app.di.root.TransactionStatusFragment) {
        app.di.root.RootInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectDocumentAction(p0: app.data.managers.DriverManager) {
        app.data.managers.DriverManagerMembersInjector.injectDriversHttpApiService(p0, d.driverRepository)
    }
    /**
     * The property is assigned directly rather than through an injector class. The same assignment
     * appears for the vehicle details, card list and delivery address view models, so all four
     * share one service reference.
     */
    override fun injectTaltazoVehicleClass(p0: com.ixlevio.taltazo_new.viewmodels.TaltazoVehicleClassFragmentViewModel) {
        p0.taltazoHttpApiService = d.taltazoHttpApiService
    }
    override fun injectLocationViewModel(p0: com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel) {
        app.location.inject.LocationViewModelInjector.injectContext(p0, d.context)
        app.location.inject.LocationViewModelInjector.injectHandler(p0, d.mainHandler)
        app.location.inject.LocationViewModelInjector.injectHttpApiService(p0, d.httpApiService)
        // Shared preferences are handed over lazily, so prefsStore on AppDeps is read only when
        // the view model calls get(). The other four dependencies are read eagerly during this
        // call.
        app.location.inject.LocationViewModelInjector.injectSharedPref(p0, Lazy { d.prefsStore })
        app.location.inject.LocationViewModelInjector.injectVehicleIconDetailRepository(p0, d.vehicleRepository)
    }
    override fun injectRouteMap(p0: app.driver.edit.DriverFormPresenter) {
        app.driver.edit.ListMembersInjector.injectHttpApiService(p0, d.driverRepository)
    }
    override fun injectCardList(p0: com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel) {
        p0.taltazoHttpApiService = d.taltazoHttpApiService
    }
    override fun injectTripSummary(p0: app.documents.viewmodel.AddVehicleViewModel) {
        app.documents.viewmodel.ListenerMembersInjector.injectDocumentRepository(p0, d.documentRepository)
    }
    /**
     * Builds a new AssetComponent on every call. The result depends only on AppDeps, so any
     * ModuleHolder yields an equivalent component. Two calls give two distinct components that
     * still share every object through that AppDeps.
     */
    override fun injectTokenRequest(p0: app.jalvatra.ModuleHolder): app.jalvatra.AssetInjector = AssetComponent(d)
    /**
     * The body is empty. A call leaves the target exactly as it was and returns at once, and the
     * same holds for every other empty inject method in this file.
     */
    override fun injectAlertSettings(p0: app.driver.alerts.AlertSettings) {}
    override fun injectMapLayer(p0: app.map.layer.MapLayer) {}
    override fun injectVehicleStatus(p0: app.di.network.session.VehicleStatus) {}
    /**
     * inject(TradeVehicleDialog) forwards here. The presenter field gets gpsApplier, the same
     * object that injectApplyGps, injectAppSession and injectRouteSearch give their fragments.
     */
    override fun injectAccountAction(p0: app.taltazo.ui.TradeVehicleDialog) {
        app.taltazo.ui.TradeVehicleDialogInjector.injectNavigator(p0, d.navigator)
        app.taltazo.ui.TradeVehicleDialogInjector.injectPresenter(p0, d.gpsApplier)
    }
    override fun injectMapOverlay(p0: app.map.MapOverlay) {}
    /**
     * The VehicleIdHolder is passed into the new ReportComponentImpl, so each report component
     * carries the holder it was built with. A new component is made per call, so separate report
     * screens can hold separate holders.
     */
    override fun injectSearchRequest(p0: reports.injection.VehicleIdHolder): reports.injection.ReportComponent = ReportComponentImpl(d, p0)
    override fun injectReminderAdapter(p0: com.ixlevio.reminder.adapter.ReminderFragmentAdapter) {
        // The reminder service is the same AppDeps property that injectReminderFragment gives
        // ReminderFragmentController, so the adapter and the fragment controller talk to one
        // service reference.
        f.k.reminder.inject.ReminderFragmentAdapterInjector.injectContext(p0, d.context)
        f.k.reminder.inject.ReminderFragmentAdapterInjector.injectReminderService(p0, d.reminderHttpService)
    }
    override fun injectPermissionsManager(p0: app.di.members.PermissionsManager) {
        app.di.members.HandlerInjector.injectPermissionsRepository(p0, d.permissionsRepository)
    }
    override fun injectRegionSelection(p0: com.ixlevio.onboarding.activities.SelectRegionActivity) {
        app.onboarding.di.SelectRegionInjector.injectActivityNavigator(p0, d.navigator)
        // Here the user repository is wrapped in a Lazy, while injectPaymentAction and
        // injectPaymentOption hand the same property over eagerly. Only the timing of the AppDeps
        // read differs.
        app.onboarding.di.SelectRegionInjector.injectUserHttpApiService(p0, Lazy { d.userRepository })
    }
    override fun injectApplyGps(p0: com.ixlevio.fuel.ApplyGpsFragment) {
        app.taltazo.ui.ApplyGpsFragmentMembersInjector.injectApplier(p0, d.gpsApplier)
    }
    override fun injectVehicleRecord(p0: app.driver.records.VehicleRecord) {}
    override fun injectTripFilter(p0: app.documents.viewmodel.TripFilter) {}
    override fun injectChatMessage(p0: app.chat.message.ChatMessage) {}
    override fun injectAppSession(p0: app.taltazo.ui.TyresOrderFragment) {
        app.taltazo.ui.TyresOrderFragmentMembersInjector.injectNavigator(p0, d.navigator)
        app.taltazo.ui.TyresOrderFragmentMembersInjector.injectApplier(p0, d.gpsApplier)
    }
    /**
     * inject(SensorInformationViewModel) forwards here. The fuel sensor repository it receives is
     * the one also used by the sensors adapter, the vehicle icon activity and the fuel statistics
     * view model.
     */
    override fun injectSensorInfo(p0: com.ixlevio.sensor.viewmodels.SensorInformationViewModel) {
        app.fuel.viewmodels.SensorInformationViewModelMembersInjector.injectSensorsRepository(p0, d.fuelSensorRepository)
    }
    /**
     * The passbook repository is assigned directly. YesWalletController in injectYesWallet gets
     * the same property, so the download service and the wallet screen share it.
     */
    override fun injectPassbookDownload(p0: com.ixlevio.wallet.PassbookDownloadService) {
        p0.passbookDownloadRepository = d.passbookRepository
    }
    override fun injectWalletTransfer(p0: app.auth.password.ChangePasswordFragment) {
        app.auth.password.VehicleInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectBlockUnblockTaltazo(p0: com.ixlevio.fuel.BlockUnblockTaltazoController) {
        app.taltazo.ui.BlockUnblockTaltazoInjector.injectNavigator(p0, d.navigator)
        app.taltazo.ui.BlockUnblockTaltazoInjector.injectApiService(p0, d.taltazoHttpApiService)
    }
    override fun injectRequestForm(p0: com.ixlevio.requestform.RequestFormActivity) {
        app.requestform.RequestFormActivityMembersInjector.injectFactory(p0, d.requestFormViewModelFactory)
    }
    override fun injectPerformance(p0: com.ixlevio.dashboard.performance.fragment.PerformanceController) {
        f.k.n.d.performance.PerformanceInjector.injectRepository(p0, d.dashboardRepository)
        // The picker state is read from the same AppDeps as every other injection, so all
        // PerformanceController instances injected here receive the same reference.
        f.k.n.d.performance.PerformanceInjector.injectPickerState(p0, d.pickerState)
    }
    override fun injectPhoneNumber(p0: com.ixlevio.common.controller.PhoneNumberController) {
        app.controller.PhoneNumberMembersInjector.injectCountryCodeApiService(p0, d.countryCodeFetcher)
        // The country code fetcher is handed over eagerly. Shared preferences are deferred through
        // a Lazy whose get() reads prefsStore from AppDeps at call time.
        app.controller.PhoneNumberMembersInjector.injectSharedPref(p0, Lazy { d.prefsStore })
    }
    override fun injectTaltazoCard(p0: com.ixlevio.fuel.TaltazoCardViewHolder) {
        app.taltazo.ui.TaltazoCardViewHolderMembersInjector.injectNavigator(p0, d.navigator)
        app.taltazo.ui.TaltazoCardViewHolderMembersInjector.injectService(p0, d.taltazoHttpApiService)
    }
    override fun injectNotificationChannel(p0: app.inject.NotificationChannel) {}
    override fun injectTollPayment(p0: app.di.login.VerifyPhoneFragment) {
        app.di.login.LoginViewInjector.injectActivityNavigator(p0, d.navigator)
        app.di.login.LoginViewInjector.injectHttpService(p0, d.loginRequester)
    }
    /**
     * Two properties are set directly: the passbook repository and the dashboard repository, the
     * latter under the name dashboardHttpService. BasePassbookController receives that same
     * dashboard repository through injectBasePassbook.
     */
    override fun injectYesWallet(p0: com.ixlevio.wallet.fragment.YesWalletController) {
        p0.passbookDownloadRepository = d.passbookRepository
        p0.dashboardHttpService = d.dashboardRepository
    }
    override fun injectDeviceInfo(p0: app.tab.spinner.VehicleRenewalViewHolder) {
        app.tab.spinner.SpinnerAdapterInjector.injectActivityNavigator(p0, d.navigator)
        app.tab.spinner.SpinnerAdapterInjector.injectSensorsRepository(p0, d.fuelSensorRepository)
    }
    override fun injectCardSetup(p0: app.di.location.provider.GeofenceSearchController) {
        app.di.location.provider.LocationContextInjector.injectContext(p0, d.context)
    }
    /**
     * The body is empty, and inject(AllVehicleMapActivity) forwards here, so neither entry point
     * sets any field on that activity.
     */
    override fun injectAllVehicleMap(p0: com.ixlevio.allvehiclemap.AllVehicleMapActivity) {}
    override fun injectTripPlan(p0: app.documents.adapter.CategoryAdapter) {
        app.documents.adapter.ModelMembersInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun injectOrderStatus(p0: app.di.login.session.LoginBaseViewModel) {
        // Four of the five dependencies go in as Lazy wrappers, and only the login requester is
        // read from AppDeps during this call. inject(LoginBaseViewModel) forwards here.
        app.di.login.session.LoginSessionInjector.injectConsentAgreementRepository(p0, Lazy { d.consentRepository })
        app.di.login.session.LoginSessionInjector.injectDashboardHttpService(p0, Lazy { d.dashboardRepository })
        app.di.login.session.LoginSessionInjector.injectLoginHttpApiService(p0, d.loginRequester)
        app.di.login.session.LoginSessionInjector.injectSharedPref(p0, Lazy { d.prefsStore })
        app.di.login.session.LoginSessionInjector.injectUserHttpApiService(p0, Lazy { d.userRepository })
    }
    override fun injectTripEvent(p0: app.document.ui.DocumentDataManager) {
        app.document.ui.SensorMembersInjector.injectDocumentsRepository(p0, d.documentRepository)
    }
    override fun injectInvoiceView(p0: app.fleet.report.injection.VehicleUnitViewModel) {
        app.fleet.report.injection.ReportRepositoryInjector.injectVehicleRenewalRepository(p0, d.renewalRepository)
    }
    override fun injectReportIssue(p0: com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel) {
        p0.issuesRepository = d.issuesRepository
    }
    override fun injectBookingForm(p0: app.vehicle.list.ui.VehicleListFragment) {
        // inject(VehicleListFragment) forwards here. The helper field receives cardRepository, the
        // same property that the card and vehicle history screens in the child components receive.
        app.vehicle.list.ui.VehicleStateInjector.injectActivityNavigator(p0, d.navigator)
        app.vehicle.list.ui.VehicleStateInjector.injectHelper(p0, d.cardRepository)
    }
    override fun injectDeliveryAddress(p0: com.ixlevio.taltazo_new.viewmodels.AddDeliveryAddressViewModel) {
        p0.taltazoHttpApiService = d.taltazoHttpApiService
    }
    override fun injectPaymentSummary(p0: app.di.login.EnterOtpFragment) {
        app.di.login.LoginModuleInjector.injectActivityNavigator(p0, d.navigator)
        app.di.login.LoginModuleInjector.injectSessionTracker(p0, d.dashboardRepository)
        // The analytics provider and the phone util provider are Lazy wrappers around
        // fcmTokenManager and userRepository. Their AppDeps reads happen only when the fragment
        // calls get().
        app.di.login.LoginModuleInjector.injectAnalyticsProvider(p0, Lazy { d.fcmTokenManager })
        // Both the user provider and the settings provider wrap prefsStore. The fragment gets two
        // separate Lazy objects, and each get() reads the same AppDeps property.
        app.di.login.LoginModuleInjector.injectUserProvider(p0, Lazy { d.prefsStore })
        app.di.login.LoginModuleInjector.injectSettingsProvider(p0, Lazy { d.prefsStore })
        app.di.login.LoginModuleInjector.injectPhoneUtilProvider(p0, Lazy { d.userRepository })
    }
    override fun injectFuelWidget(p0: com.ixlevio.fuel.widget.FuelWidgetController) {
        // Four fields are set: navigator, data manager, adapter and the main handler. The data
        // manager is the fuelDataManager that injectTopStory also hands to TopStoryController.
        app.trade.fuel.FuelWidgetInjector.injectNavigator(p0, d.navigator)
        app.trade.fuel.FuelWidgetInjector.injectDataManager(p0, d.fuelDataManager)
        app.trade.fuel.FuelWidgetInjector.injectAdapter(p0, d.fuelWidgetAdapter)
        app.trade.fuel.FuelWidgetInjector.injectHandler(p0, d.mainHandler)
    }
    override fun injectAlarmConfig(p0: app.alarm.AlarmConfig) {}
    override fun injectRouteSearch(p0: app.taltazo.ui.InsuranceFragment) {
        app.taltazo.ui.InsuranceFragmentMembersInjector.injectApplier(p0, d.gpsApplier)
        app.taltazo.ui.InsuranceFragmentMembersInjector.injectNavigator(p0, d.navigator)
    }
    override fun injectDocumentList(p0: app.document.list.DocumentList) {}
    override fun injectBillingAction(p0: app.billing.BillingAction) {}
    override fun injectTransactionController(p0: com.ixlevio.fuel.TransactionController) {
        app.taltazo.ui.TransactionControllerMembersInjector.injectNavigator(p0, d.navigator)
        app.taltazo.ui.TransactionControllerMembersInjector.injectService(p0, d.taltazoHttpApiService)
    }
    override fun injectStatusBadge(p0: app.data.managers.StatusBadge) {}
    /**
     * The two fields are filled from the appUpdateChecker2 and navigator properties of AppDeps, as
     * the injector's parameter types require.
     */
    override fun injectAppUpdate(p0: com.ixlevio.common.async.AppUpdateIntentService) {
        app.injection.AppUpdateIntentService_MembersInjector.injectPrefs(p0, d.appUpdateChecker2)
        app.injection.AppUpdateIntentService_MembersInjector.injectCache(p0, d.navigator)
    }
    override fun injectCalendarView(p0: app.calendar.CalendarView) {}
    override fun injectTripReport(p0: app.documents.viewmodel.TripReport) {}
    override fun injectSubLogin(p0: com.ixlevio.user.login.SubLoginActivity) {
        // The navigator goes in lazily here, while most other screens receive it eagerly. The
        // SubLoginActivity reads the AppDeps property only when it calls get().
        app.di.login.SubLoginInjector.injectActivityNavigator(p0, Lazy { d.navigator })
    }
    override fun injectLedgerView(p0: app.fleet.report.ledger.LedgerView) {}
    override fun injectTripAlert(p0: app.documents.viewmodel.TripAlert) {}
    override fun injectDrivingLicenseWeb(p0: com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity) {
        p0.driversHttpApiService = d.driverRepository
    }
    override fun injectNotificationWorker(p0: com.ixlevio.notification.NotificationWorker) {
        p0.fcmTokenManager = d.fcmTokenManager
    }
    override fun injectExistingIssue(p0: com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel) {
        p0.issuesRepository = d.issuesRepository
    }
    override fun injectEventBinding(p0: app.di.network.session.LimitViewModel) {
        // inject(LimitViewModel) forwards here. The limiting API service is the same property that
        // DeactivateLimitDialog and LimitActiveFragment receive further down.
        app.di.network.session.SessionHandleInjector.injectLimitingTaltazoApiService(p0, d.limitingTaltazoApiService)
    }
    override fun injectLocaleSetting(p0: app.locale.LocaleSetting) {}
    override fun injectMoneyRequestList(p0: com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController) {
        f.k.n.c.loadmoney.LoadMoneyRequestListInjector.injectDashboardRepository(p0, d.dashboardRepository)
    }
    override fun injectDocumentFilter(p0: app.data.managers.DocumentFilter) {}
    override fun injectNetworkState(p0: app.network.NetworkState) {}
    override fun injectUploadProgress(p0: app.upload.UploadProgress) {}
    override fun injectInvoiceDetail(p0: app.fleet.report.injection.InvoiceDetail) {}
    override fun injectReceiptView(p0: app.di.location.provider.ReceiptView) {}
    override fun injectChatThread(p0: app.chat.ChatThread) {}
    /**
     * Builds a new VehicleComponent around the given VehicleInfo. Of that component's methods,
     * only injectEtaFragment reads the info.
     */
    override fun injectPolicyRequest(p0: app.injection2.VehicleInfo): app.injection2.ScreenInjector = VehicleComponent(d, p0)
    override fun injectInAppNotification(p0: com.ixlevio.notification.InAppNotificationFragment) {}
    override fun injectFuelStatistics(p0: com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel) {
        app.fuel.viewmodels.FuelStatisticsViewModelMembersInjector.injectChartBuilder(p0, d.chartBuilder)
        app.fuel.viewmodels.FuelStatisticsViewModelMembersInjector.injectSensorsRepository(p0, d.fuelSensorRepository)
    }
    override fun injectPaymentCard(p0: app.di.vehicle.repository.PaymentCard) {}
    override fun injectDriverConsigner(p0: com.ixlevio.vehicle1.controllers.DriverConsignerController) {
        app.driver.controller.injection.DriverConsignerInjector.injectActivityNavigator(p0, d.navigator)
        app.driver.controller.injection.DriverConsignerInjector.injectDataStore(p0, d.cardRepository)
        app.driver.controller.injection.DriverConsignerInjector.injectDriversHttpApiService(p0, d.driverRepository)
    }
    /**
     * Builds a new DashboardComponent from AppDeps alone. Any Placeholder yields an equivalent
     * component, and each call returns a distinct instance.
     */
    override fun injectDashboard(p0: app.dashboard.injection.Placeholder): app.dashboard.injection.DashboardInjector = DashboardComponent(d)
    override fun injectTaltazoDataManager(p0: com.ixlevio.common.manager.data.TaltaZoDataManager) {
        app.data.managers.TaltaZoDataManagerMembersInjector.injectTaltazoHttpApiService(p0, d.taltazoHttpApiService)
    }
    override fun injectRouteStatus(p0: app.documents.viewmodel.TemplateViewModel) {
        app.documents.viewmodel.WidgetMembersInjector.injectDocumentRepository(p0, d.documentRepository)
    }
    override fun injectReceiptHeader(p0: app.di.location.ReceiptHeader) {}
    override fun injectTaltazoVehicleDetails(p0: com.ixlevio.taltazo_new.viewmodels.TaltazoVehicleDetailsFragmentViewModel) {
        p0.taltazoHttpApiService = d.taltazoHttpApiService
    }
    override fun injectLoadMoneyRequest(p0: com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel) {
        p0.dashboardRepository = d.dashboardRepository
    }
    override fun injectVehicleIconDetails(p0: com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel) {
        app.vehicle.icon.injection.VehicleIconDetailsViewModelInjector.injectVehicleIconDetailRepository(p0, d.vehicleRepository)
    }
    /**
     * Three fields are set: the FCM token manager as the HTTP service, the Gson instance and the
     * user session. inject(LocoFcmListenerService) forwards here.
     */
    override fun injectFcmListener(p0: com.ixlevio.notification.fcm.LocoFcmListenerService) {
        app.notification.fcm.di.FcmServiceInjector.injectFcmHttpApiService(p0, d.fcmTokenManager)
        app.notification.fcm.di.FcmServiceInjector.injectGson(p0, d.gson)
        app.notification.fcm.di.FcmServiceInjector.injectUserUtil(p0, d.userSession)
    }
    override fun injectDocumentViewer(p0: app.core.manager.DocumentViewer) {}
    override fun injectPaymentDetail(p0: app.di.vehicle.repository.PaymentDetail) {}
    override fun injectInvoiceItem(p0: app.fleet.report.injection.InvoiceItem) {}
    override fun injectTripDetail(p0: app.documents.viewmodel.TripDetail) {}
    override fun injectPaymentReceipt(p0: app.di.vehicle.repository.PaymentReceipt) {}
    override fun injectSearchResult(p0: app.search.result.SearchResult) {}
    override fun injectNumberLogin(p0: com.ixlevio.user.login.NumberLoginFragment) {
        app.di.login.NumberLoginInjector.injectActivityNavigator(p0, d.navigator)
        app.di.login.NumberLoginInjector.injectHttpService(p0, d.loginRequester)
    }
    override fun injectVehicleDetail(p0: app.di.network.session.VehicleDetail) {}
    override fun injectDocumentPreview(p0: app.data.managers.DocumentPreview) {}
    override fun injectApplyTaltazo(p0: com.ixlevio.fuel.ApplyTaltazoController) {
        app.taltazo.ui.ApplyTaltazoControllerMembersInjector.injectService(p0, d.taltazoHttpApiService)
        // The main handler fills both the main handler field and the UI handler field, so the
        // controller receives one handler under two names.
        app.taltazo.ui.ApplyTaltazoControllerMembersInjector.injectMainHandler(p0, d.mainHandler)
        app.taltazo.ui.ApplyTaltazoControllerMembersInjector.injectEventBus(p0, d.imageEncoder)
        app.taltazo.ui.ApplyTaltazoControllerMembersInjector.injectUiHandler(p0, d.mainHandler)
    }
    override fun injectWalletView(p0: app.wallet.WalletView) {}
    override fun injectOrderDetail(p0: app.auth.order.OrderDetail) {}
    override fun injectPaymentOrder(p0: app.auth.password.ResetPasswordFragment) {
        app.auth.password.VehicleRepositoryInjector.injectSharedPref(p0, Lazy { d.prefsStore })
    }
    override fun injectVehicleStatusView(p0: app.vehicle.status.VehicleStatusView) {}
    override fun injectBookingAction(p0: app.booking.BookingAction) {}
    override fun injectSelectPaymentMode(p0: com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel) {
        p0.dashboardRepository = d.dashboardRepository
    }
    override fun injectReminderFragment(p0: com.ixlevio.reminder.fragment.ReminderFragmentController) {
        f.k.reminder.fragment.ReminderFragmentControllerInjector.injectService(p0, d.reminderHttpService)
    }
    override fun injectVehicleCard(p0: app.vehicle.VehicleCard) {}
    override fun injectTripCharge(p0: app.documents.viewmodel.TripCharge) {}
    override fun injectRefundAction(p0: app.refund.RefundAction) {}
    override fun injectBasePassbook(p0: com.ixlevio.wallet.fragment.BasePassbookController) {
        p0.dashboardHttpService = d.dashboardRepository
    }
    override fun injectHelpContent(p0: app.help.HelpContent) {}
    override fun injectBookingDetail(p0: app.booking.detail.BookingDetail) {}
    override fun injectTripHistory(p0: app.documents.viewmodel.TripHistory) {}
    override fun injectBillingDetail(p0: app.billing.detail.BillingDetail) {}
    override fun injectFilterPanel(p0: app.taltazo.ui.TaltazoConfirmDialog) {
        app.taltazo.ui.TaltazoDocumentMembersInjector.injectTaltazoHttpApiService(p0, d.taltazoHttpApiService)
        app.taltazo.ui.TaltazoDocumentMembersInjector.injectNavigator(p0, d.navigator)
    }
    override fun injectBillingHistory(p0: app.billing.history.BillingHistory) {}
    override fun injectPaymentView(p0: app.di.login.PaymentView) {}
    override fun injectBookingSummary(p0: app.booking.summary.BookingSummary) {}
    override fun injectSplash(p0: com.ixlevio.splash.SplashActivity) {
        // The navigator and the referrer manager are deferred through Lazy. The brand profile
        // repository and the user session are read from AppDeps during the call.
        app.splash.SplashActivityMembersInjector.injectActivityNavigator(p0, Lazy { d.navigator })
        app.splash.SplashActivityMembersInjector.injectAppInitializerApiService(p0, d.brandProfileRepository)
        app.splash.SplashActivityMembersInjector.injectAppServiceProvider(p0, Lazy { d.referrerManager })
        app.splash.SplashActivityMembersInjector.injectUserUtil(p0, d.userSession)
    }
    override fun injectBookingConfig(p0: app.booking.config.BookingConfig) {}
    /**
     * From here on, each one-line overload forwards to the named method for the same type. Kotlin
     * picks the overload by the argument's static type, and the fields set are identical whichever
     * entry point the caller uses.
     */
    override fun inject(p0: app.auth.password.ChangePasswordFragment) = injectWalletTransfer(p0)
    override fun inject(p0: app.auth.password.ForgotPasswordFragment) = injectFuelOrder(p0)
    override fun inject(p0: app.auth.password.ResetPasswordFragment) = injectPaymentOrder(p0)
    override fun inject(p0: app.auth.password.VerifyOtpFragment) = injectWalletBalance(p0)
    /**
     * This type has no named twin, so its injection lives only in this overload.
     */
    override fun inject(p0: app.card.TaltazoRequestController) {
        app.card.TaltazoInjector.injectActivityNavigator(p0, d.navigator)
        app.card.TaltazoInjector.injectHttpApiService(p0, d.taltazoHttpApiService)
    }
    override fun inject(p0: app.card.dialog.ConsentAgreementDialog) {
        app.card.dialog.CardUpdateInjector.injectConsentAgreementRepository(p0, d.consentRepository)
    }
    override fun inject(p0: app.core.dashboard.banner.OfferCardAdapter) {
        app.core.dashboard.banner.BannerInjector.injectCardsHttpApiService(p0, d.cardRepository)
        app.core.dashboard.banner.BannerInjector.injectActiviyNavigator(p0, d.navigator)
    }
    override fun inject(p0: app.core.manager.DataFetcher) = injectDriverProfile(p0)
    /**
     * The fallback store fills the cache field and the misc DAO fills the data store field. Both
     * are AppDeps properties read during the call.
     */
    override fun inject(p0: app.core.manager.VehicleDataManager) {
        app.core.manager.VehicleDataManagerInjector.injectCache(p0, d.fallbackStore)
        app.core.manager.VehicleDataManagerInjector.injectDataStore(p0, d.miscDao)
    }
    override fun inject(p0: app.data.managers.DriverManager) = injectDocumentAction(p0)
    override fun inject(p0: app.data.managers.PrepaidCardDataManager) = injectDocumentUpload(p0)
    /**
     * The sensor repository and the report request come from AppDeps. The report request is the
     * same property that every report holder in ReportComponentImpl receives.
     */
    override fun inject(p0: app.data.managers.SensorManager) {
        app.data.managers.TwoFieldMembersInjector.injectSensorsRepository(p0, d.fuelSensorRepository)
        app.data.managers.TwoFieldMembersInjector.injectHttpReportRequest(p0, d.reportRequest)
    }
    override fun inject(p0: app.data.managers.VehicleStateDataManager) {
        app.data.managers.VehicleStateDataManagerMembersInjector.injectStateRepo(p0, d.vehicleStateRepository)
    }
    override fun inject(p0: app.data.managers.WalletDataManager) {
        app.data.managers.WalletDataManagerMembersInjector.injectWalletRepository(p0, d.dashboardRepository)
    }
    override fun inject(p0: app.di.location.GeofenceListPresenter) {
        app.di.location.LocationInjector.injectContext(p0, d.context)
        app.di.location.LocationInjector.injectGeofenceHttpApiService(p0, d.geofenceApiClient)
    }
    override fun inject(p0: app.di.location.provider.GeofenceEditorPresenter) {
        app.di.location.provider.LocationProviderInjector.injectGeofenceHttpApiService(p0, d.geofenceApiClient)
        app.di.location.provider.LocationProviderInjector.injectMapUtils(p0, d.mapUtils2)
    }
    override fun inject(p0: app.di.location.provider.GeofenceSearchController) = injectCardSetup(p0)
    override fun inject(p0: app.di.login.EnterOtpFragment) = injectPaymentSummary(p0)
    /**
     * The navigator and the consent repository are handed over eagerly. Shared preferences are
     * deferred through a Lazy around prefsStore.
     */
    override fun inject(p0: app.di.login.LoginFragment) {
        app.di.login.LoginPresenterInjector.injectActivityNavigator(p0, d.navigator)
        app.di.login.LoginPresenterInjector.injectConsentRepository(p0, d.consentRepository)
        app.di.login.LoginPresenterInjector.injectSharedPref(p0, Lazy { d.prefsStore })
    }
    override fun inject(p0: app.di.login.VerifyPhoneFragment) = injectTollPayment(p0)
    override fun inject(p0: app.di.login.session.LoginBaseViewModel) = injectOrderStatus(p0)
    /**
     * These are the same five calls, in the same order and with the same lazy and eager split, as
     * injectOrderStatus. A change to either list should be copied to the other so that both login
     * view models stay alike.
     */
    override fun inject(p0: app.di.login.session.TruecallerLoginViewModel) {
        app.di.login.session.LoginSessionInjector.injectConsentAgreementRepository(p0, Lazy { d.consentRepository })
        app.di.login.session.LoginSessionInjector.injectDashboardHttpService(p0, Lazy { d.dashboardRepository })
        app.di.login.session.LoginSessionInjector.injectLoginHttpApiService(p0, d.loginRequester)
        app.di.login.session.LoginSessionInjector.injectSharedPref(p0, Lazy { d.prefsStore })
        app.di.login.session.LoginSessionInjector.injectUserHttpApiService(p0, Lazy { d.userRepository })
    }
    /**
     * Both fields are plain property assignments, made without an injector class. The
     * appPreferences property receives the navigator object from AppDeps.
     */
    override fun inject(p0: app.di.network.BulkRequestDialogFragment) {
        p0.taltazoHttpApiService = d.taltazoHttpApiService
        p0.appPreferences = d.navigator
    }
    override fun inject(p0: app.di.network.auth.KycViewModel) {
        app.di.network.auth.AuthSessionInjector.injectKycRepository(p0, d.kycRepository)
    }
    override fun inject(p0: app.di.network.session.DeactivateLimitDialog) {
        app.di.network.session.SessionClientInjector.injectLimitingTaltazoApiService(p0, d.limitingTaltazoApiService)
    }
    /**
     * The navigator and the limiting API service are set. The service is the same AppDeps property
     * used by LimitViewModel and DeactivateLimitDialog.
     */
    override fun inject(p0: app.di.network.session.LimitActiveFragment) {
        app.di.network.session.SessionInjector.injectActivityNavigator(p0, d.navigator)
        app.di.network.session.SessionInjector.injectLimitingTaltazoApiService(p0, d.limitingTaltazoApiService)
    }
    override fun inject(p0: app.di.network.session.LimitViewModel) = injectEventBinding(p0)
    /**
     * The profile vehicle repository fills the presenter field, and mapUtils2 fills the map utils
     * field. mapUtils2 is shared with the geofence editor, vehicle history and ETA screens.
     */
    override fun inject(p0: app.di.profile.AllVehicleMapViewModel) {
        app.di.profile.ProfileInjector.injectPresenter(p0, d.profileVehicleRepository)
        app.di.profile.ProfileInjector.injectMapUtils(p0, d.mapUtils2)
    }
    override fun inject(p0: app.di.profile.repository.UnitsViewModel) = injectPaymentAction(p0)
    override fun inject(p0: app.di.profile.repository.UserDataViewModel) = injectPaymentOption(p0)
    override fun inject(p0: app.di.root.TransactionStatusFragment) = injectSettingsScreen(p0)
    override fun inject(p0: app.di.trip.UserTimezoneViewModel) {
        app.di.trip.TripInjector.injectUserHttpApiService(p0, d.userRepository)
    }
    override fun inject(p0: app.di.vehicle.provider.OtpVerifyDialog) {
        app.di.vehicle.provider.VehicleProviderInjector.injectResetPasswordRepository(p0, d.passwordRepository)
    }
    /**
     * This view model and the OTP, update-password, forgot-password and OtpVerifyDialog targets
     * all receive the single passwordRepository property from AppDeps.
     */
    override fun inject(p0: app.di.vehicle.repository.ChangePasswordViewModel) {
        app.di.vehicle.repository.VehicleCacheInjector.injectRepository(p0, d.passwordRepository)
    }
    override fun inject(p0: app.di.vehicle.repository.ForgotPasswordViewModel) = injectPaymentMethod(p0)
    override fun inject(p0: app.di.vehicle.repository.OtpViewModel) {
        app.di.vehicle.repository.VehicleRemoteInjector.injectRepository(p0, d.passwordRepository)
    }
    override fun inject(p0: app.di.vehicle.repository.UpdatePasswordViewModel) {
        app.di.vehicle.repository.VehicleLocalInjector.injectRepository(p0, d.passwordRepository)
    }
    override fun inject(p0: app.di.wallet.ExpiredVehicleFragment) {
        app.di.wallet.WalletInjector.injectCardRepository(p0, d.cardRepository)
        app.di.wallet.WalletInjector.injectVehicleRenewalRepository(p0, d.renewalRepository)
    }
    override fun inject(p0: app.document.ui.DocumentDataManager) = injectTripEvent(p0)
    override fun inject(p0: app.documents.adapter.CategoryAdapter) = injectTripPlan(p0)
    /**
     * Each document view model in this group gets the same documentRepository property, through
     * its own injector class.
     */
    override fun inject(p0: app.documents.viewmodel.AddConsignerViewModel) {
        app.documents.viewmodel.BindingMembersInjector.injectDocumentRepository(p0, d.documentRepository)
    }
    override fun inject(p0: app.documents.viewmodel.AddDriverViewModel) {
        app.documents.viewmodel.ProviderMembersInjector.injectDocumentRepository(p0, d.documentRepository)
    }
    override fun inject(p0: app.documents.viewmodel.AddUserViewModel) {
        app.documents.viewmodel.HolderMembersInjector.injectDocumentRepository(p0, d.documentRepository)
    }
    override fun inject(p0: app.documents.viewmodel.AddVehicleViewModel) = injectTripSummary(p0)
    override fun inject(p0: app.documents.viewmodel.DocumentDetailsViewModel) {
        app.documents.viewmodel.ControllerMembersInjector.injectDocumentRepository(p0, d.documentRepository)
    }
    override fun inject(p0: app.documents.viewmodel.DocumentSearchViewModel) {
        app.documents.viewmodel.ScreenMembersInjector.injectDocumentRepository(p0, d.documentRepository)
    }
    override fun inject(p0: app.documents.viewmodel.TemplateDocumentViewModel) {
        app.documents.viewmodel.ViewMembersInjector.injectDocumentRepository(p0, d.documentRepository)
    }
    override fun inject(p0: app.documents.viewmodel.TemplateViewModel) = injectRouteStatus(p0)
    override fun inject(p0: app.driver.edit.DriverFormPresenter) = injectRouteMap(p0)
    override fun inject(p0: app.drivers.card.DriverListViewHolder) {
        app.drivers.card.TransportViewMembersInjector.injectDriversHttpApiService(p0, d.driverRepository)
    }
    override fun inject(p0: app.drivers.search.DriverSearchPresenter) {
        app.drivers.search.RoutingMembersInjector.injectDriversHttpApiService(p0, d.driverRepository)
    }
    override fun inject(p0: app.duty.DutyDialog) = injectFilterSheet(p0)
    /**
     * This view model receives the renewalRepository shared through AppDeps, together with the
     * card repository. RenewalListViewModel just below deliberately gets a repository of its own.
     */
    override fun inject(p0: app.fleet.report.injection.RenewalFlowViewModel) {
        app.fleet.report.injection.ReportStoreInjector.injectCardsHttpApiService(p0, d.cardRepository)
        app.fleet.report.injection.ReportStoreInjector.injectVehicleRenewalRepository(p0, d.renewalRepository)
    }
    override fun inject(p0: app.fleet.report.injection.RenewalListViewModel) {
        // A repository of its own (unscoped, as the Provider-based injector implies): its pending-renewals
        // fetch must not reach the renewal sheet's observer of the shared one, which would jump back to the
        // confirmation step.
        app.fleet.report.injection.ReportServiceInjector.injectVehicleRenewalRepository(p0, app.renewal.dialog.RenewalRepository(d.httpApiService))
    }
    override fun inject(p0: app.fleet.report.injection.VehicleUnitViewModel) = injectInvoiceView(p0)
    override fun inject(p0: app.fleet.status.injection.ContactDetailsFragment) {
        app.fleet.status.injection.VehicleStatusInjector.injectSharedPref(p0, Lazy { d.prefsStore })
    }
    /**
     * Only the navigator is set on this fragment.
     */
    override fun inject(p0: app.fuel.FuelStatisticsAlertsFragment) {
        app.fuel.FuelViewModelMembersInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun inject(p0: app.fuel.sensors.SensorsAdapter) {
        // Both properties are assigned directly. The adapter shares the fuel sensor repository and
        // the navigator with the other fuel screens.
        p0.sensorsRepository = d.fuelSensorRepository
        p0.activityNavigator = d.navigator
    }
    override fun inject(p0: app.inject.VahanInfoViewModel) {
        app.inject.CacheInjector.injectActivityNavigator(p0, d.navigator)
        app.inject.CacheInjector.injectSharedPref(p0, Lazy { d.prefsStore })
    }
    override fun inject(p0: app.injection.inputcardviewholder.MovementReportViewModel) {
        app.injection.inputcardviewholder.InputCardViewHolderMembersInjector.injectMovementReportApiService(p0, d.movementReportRepository)
    }
    override fun inject(p0: app.injector.repo.VehicleIconPresenter) {
        app.injector.repo.RepoInjector.injectVehicleIconDetailRepository(p0, d.vehicleRepository)
    }
    override fun inject(p0: app.injector.repoAlt.VehicleIconManager) {
        app.injector.repoAlt.RepoAltInjector.injectVehicleIconDetailRepository(p0, d.vehicleRepository)
    }
    /**
     * The navigator, the dashboard repository and the fuel data manager all come from AppDeps. The
     * fuel data manager fills a field the injector names for a fuel widget API service.
     */
    override fun inject(p0: app.landing.inject.LandingDashboardHolder) {
        app.landing.inject.DashboardPresenterInjector.injectActivityNavigator(p0, d.navigator)
        app.landing.inject.DashboardPresenterInjector.injectDashboardHttpService(p0, d.dashboardRepository)
        app.landing.inject.DashboardPresenterInjector.injectFuelWidgetApiService(p0, d.fuelDataManager)
    }
    override fun inject(p0: app.onboarding.fleet.FleetSizeFragment) {
        // The navigator and the fleet upload service are set. The upload service fills the
        // onboarding HTTP API service field.
        app.onboarding.fleet.OnboardingPresenterInjector.injectNavigator(p0, d.navigator)
        app.onboarding.fleet.OnboardingPresenterInjector.injectOnboardHttpApiService(p0, d.fleetUploadService)
    }
    override fun inject(p0: app.prisavel.PrisaVelPresenter) {
        // mapUtils2 fills the repository field, and the vehicle service fills the API service
        // field. NearestPrisaVel and VehicleMapController in AssetComponent receive the same pair
        // of objects.
        app.prisavel.AssetViewInjector.injectRepository(p0, d.mapUtils2)
        app.prisavel.AssetViewInjector.injectNalHttpApiService(p0, d.nalVehicleService)
    }
    override fun inject(p0: app.tab.spinner.VehicleRenewalViewHolder) = injectDeviceInfo(p0)
    override fun inject(p0: app.taltazo.selection.VehicleSelectionViewModel) {
        p0.dashboardHttpService = d.dashboardRepository
    }
    override fun inject(p0: app.taltazo.ui.InstallationCertificateFragment) = injectUpdateRequest(p0)
    override fun inject(p0: app.taltazo.ui.InsuranceFragment) = injectRouteSearch(p0)
    override fun inject(p0: app.taltazo.ui.TaltazoConfirmDialog) = injectFilterPanel(p0)
    override fun inject(p0: app.taltazo.ui.TradeVehicleDialog) = injectAccountAction(p0)
    override fun inject(p0: app.taltazo.ui.TyresOrderFragment) = injectAppSession(p0)
    /**
     * The appUpdateChecker2 property fills the updater field. AppUpdateIntentService in
     * injectAppUpdate gets the same property as its prefs.
     */
    override fun inject(p0: app.update.AppUpdateChecker) {
        app.update.UpdateDialogInjector.injectUpdater(p0, d.appUpdateChecker2)
    }
    override fun inject(p0: app.vehicle.list.ui.VehicleListFragment) = injectBookingForm(p0)
    /**
     * Four fields are set, including the main handler and mapUtils2. The fuel sensor repository
     * fills the field the injector calls a settings store.
     */
    override fun inject(p0: app.vehicle.manager.VehicleFragmentDataManager) {
        app.vehicle.manager.SyncInjector.injectCardsHttpApiService(p0, d.cardRepository)
        app.vehicle.manager.SyncInjector.injectHandler(p0, d.mainHandler)
        app.vehicle.manager.SyncInjector.injectMapUtils(p0, d.mapUtils2)
        app.vehicle.manager.SyncInjector.injectSettingsStore(p0, d.fuelSensorRepository)
    }
    override fun inject(p0: com.ixlevio.allvehiclemap.AllVehicleMapActivity) = injectAllVehicleMap(p0)
    override fun inject(p0: com.ixlevio.common.controller.PhoneNumberController) = injectPhoneNumber(p0)
    override fun inject(p0: com.ixlevio.common.manager.data.TaltaZoDataManager) = injectTaltazoDataManager(p0)
    override fun inject(p0: com.ixlevio.landing.dashboard.wallet.BaseWalletViewController) = injectBaseWallet(p0)
    /**
     * DataComponent.inject(LandingActivity) repeats these five calls exactly. A dependency added
     * here must be added there as well, or the activity's fields will depend on which component
     * injected it.
     */
    override fun inject(p0: com.ixlevio.landing.landingdashboard.LandingActivity) {
        app.landing.inject.LandingActivityInjector.injectAppRatingManager(p0, d.ratingManager)
        app.landing.inject.LandingActivityInjector.injectConsentAgreementRepository(p0, d.consentRepository)
        app.landing.inject.LandingActivityInjector.injectLandingHttpApiService(p0, d.referrerManager)
        app.landing.inject.LandingActivityInjector.injectLanguageRepository(p0, d.languageSyncer)
        app.landing.inject.LandingActivityInjector.injectReportsNavigator(p0, d.reportsNavigator)
    }
    override fun inject(p0: com.ixlevio.notification.fcm.LocoFcmListenerService) = injectFcmListener(p0)
    override fun inject(p0: com.ixlevio.onboarding.activities.SelectRegionActivity) = injectRegionSelection(p0)
    override fun inject(p0: com.ixlevio.reports.input.InputReportFragmentController) = injectInputReport(p0)
    override fun inject(p0: com.ixlevio.sensor.viewmodels.SensorInformationViewModel) = injectSensorInfo(p0)
    override fun inject(p0: com.ixlevio.splash.SplashActivity) = injectSplash(p0)
    /**
     * The rating manager is assigned directly. LandingActivity receives the same property as its
     * app rating manager.
     */
    override fun inject(p0: com.app.common.feedback.RatingViewModel) {
        p0.ratingManager = d.ratingManager
    }
    override fun inject(p0: com.ixlevio.user.login.NumberLoginFragment) = injectNumberLogin(p0)
    override fun inject(p0: com.ixlevio.user.login.SubLoginActivity) = injectSubLogin(p0)
    override fun inject(p0: com.ixlevio.vehicle1.activity.VehicleIconDetailActivity) = injectVehicleIconDetail(p0)
    override fun inject(p0: com.ixlevio.vehicle1.controllers.VehicleControlController) = injectVehicleControl(p0)
    override fun inject(p0: com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel) = injectLocationViewModel(p0)
    override fun inject(p0: com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel) = injectVehicleIconDetails(p0)
    override fun inject(p0: com.ixlevio.wallet.PassbookDownloadService) = injectPassbookDownload(p0)
    override fun inject(p0: com.ixlevio.wallet.fragment.YesWalletController) = injectYesWallet(p0)
    override fun inject(p0: com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity) = injectDrivingLicenseWeb(p0)
    /**
     * Only the navigator is set on this activity type. Every other field is left untouched by this
     * overload.
     */
    override fun inject(p0: ui.base.BaseLocoActivity) {
        p0.activityNavigator = d.navigator
    }
}

/** The user component (AssetInjector), built by ScreenInjector.injectTokenRequest. */
class AssetComponent(private val d: AppDeps) : AssetInjector {
    /**
     * AssetComponent keeps only AppDeps, so its named methods and the overloads below fill fields
     * from the same objects as ScreenComponent. inject(ProfileFragment2) forwards here.
     */
    override fun injectAssetListView(p0: app.di.profile2.ProfileFragment2) {
        app.di.profile2.ProfilePresenterInjector.injectActivityNavigator(p0, d.navigator)
        app.di.profile2.ProfilePresenterInjector.injectSharedPref(p0, Lazy { d.prefsStore })
        app.di.profile2.ProfilePresenterInjector.injectProfileRepository(p0, d.userRepository)
        app.di.profile2.ProfilePresenterInjector.injectUserUtil(p0, d.userSession)
    }
    /**
     * The context, the FCM token manager and the user repository go into the initialiser's
     * context, notification manager and app config fields. inject(AppInitialiser) forwards here.
     */
    override fun injectAssetDetailView(p0: app.core.manager.AppInitialiser) {
        app.core.manager.AppInitialiserInjector.injectContext(p0, d.context)
        app.core.manager.AppInitialiserInjector.injectNotificationManager(p0, d.fcmTokenManager)
        app.core.manager.AppInitialiserInjector.injectAppConfig(p0, d.userRepository)
    }
    override fun injectNearestPrisaVel(p0: com.ixlevio.prisavel.NearestPrisaVel) {
        app.prisavel.NearestPrisaVelInjector.injectLocationTracker(p0, d.navigator)
        app.prisavel.NearestPrisaVelInjector.injectRepository(p0, d.mapUtils2)
    }
    /**
     * Four fields are set from AppDeps: context, mapUtils2, navigator and the vehicle service.
     * inject(VehicleMapController) forwards here.
     */
    override fun injectAssetFragment(p0: app.fuel.injection.VehicleMapController) {
        app.fuel.injection.ServiceOrderMembersInjector.injectContext(p0, d.context)
        app.fuel.injection.ServiceOrderMembersInjector.injectMapUtil(p0, d.mapUtils2)
        app.fuel.injection.ServiceOrderMembersInjector.injectActivityNavigator(p0, d.navigator)
        app.fuel.injection.ServiceOrderMembersInjector.injectNalHttpApiService(p0, d.nalVehicleService)
    }
    override fun injectAssetMapView(p0: app.di.profile2.ProfileFragment) {
        app.di.profile2.ProfileInjector.injectUserHttpApiService(p0, d.userRepository)
    }
    override fun injectUserPropertyActivity(p0: com.ixlevio.user.data.UserPropertyActivity) {}
    /**
     * Builds a new DataComponent on each call. The result depends only on AppDeps, so the
     * EmptyMarker argument has no effect on what is returned.
     */
    override fun createAssetAdapter(p0: app.empty.EmptyMarker): app.empty.LandingListener = DataComponent(d)
    override fun inject(p0: app.core.manager.AppInitialiser) = injectAssetDetailView(p0)
    override fun inject(p0: app.di.profile2.ProfileFragment) = injectAssetMapView(p0)
    override fun inject(p0: app.di.profile2.ProfileFragment2) = injectAssetListView(p0)
    override fun inject(p0: app.fuel.injection.VehicleMapController) = injectAssetFragment(p0)
    override fun inject(p0: com.ixlevio.user.data.UserPropertyActivity) = injectUserPropertyActivity(p0)
}

/** The per-vehicle component (app.injection2.ScreenInjector): its Long is the vehicle id of the VehicleInfo it was built with. */
class VehicleComponent(private val d: AppDeps, private val info: VehicleInfo) : app.injection2.ScreenInjector {
    /**
     * VehicleComponent fields come from AppDeps except in injectEtaFragment. The navigator and
     * card repository given to this fragment are therefore the same for every vehicle.
     */
    override fun injectDetailsHelper(p0: app.fleet.detail.injection.ShareLocationFragment) {
        app.fleet.detail.injection.DetailInjector.injectActivityNavigator(p0, d.navigator)
        app.fleet.detail.injection.DetailInjector.injectCardsHttpApiService(p0, d.cardRepository)
    }
    /**
     * The body is empty, and inject(ReminderFragment) forwards here, so the reminder fragment gets
     * no fields from this component.
     */
    override fun injectAlertHelper(p0: f.k.reminder.fragment.ReminderFragment) {}
    override fun injectSupportHelper(p0: app.vehicle.history.VehicleHistoryMap) {
        app.vehicle.history.MapViewInjector.injectMapUtils(p0, d.mapUtils2)
        app.vehicle.history.MapViewInjector.injectHelper(p0, d.cardRepository)
    }
    override fun injectTrackingHelper(p0: app.vehicle.history.VehicleHistoryFragment) {
        app.vehicle.history.MarkerStateInjector.injectMapUtils(p0, d.mapUtils2)
    }
    override fun injectStatusHelper(p0: app.vehicle.history.HistoryBottomSheet) {
        app.vehicle.history.RouteStateInjector.injectCardsHttpApiService(p0, d.cardRepository)
    }
    /**
     * The card repository, mapUtils2 and the vehicle repository are set. The history map and
     * fragment above receive the same mapUtils2.
     */
    override fun injectHistoryPlayer(p0: com.ixlevio.vehicle1.history.HistoryPlayerController) {
        app.vehicle.history.HistoryPlayerInjector.injectCardsHttpApiService(p0, d.cardRepository)
        app.vehicle.history.HistoryPlayerInjector.injectMapUtils(p0, d.mapUtils2)
        app.vehicle.history.HistoryPlayerInjector.injectVehicleIconDetailRepository(p0, d.vehicleRepository)
    }
    override fun injectPassbook(p0: com.ixlevio.vehicle1.passbook.PassbookController) {
        app.passbook.PassbookControllerMembersInjector.injectCardsHttpApiService(p0, d.cardRepository)
    }
    override fun injectVehicleSetting(p0: com.ixlevio.vehicle1.setting.VehicleSettingFragment) {}
    override fun injectEtaFragment(p0: app.eta.EtaFragment) {
        app.eta.EtaPanelInjector.injectActivityNavigator(p0, d.navigator)
        app.eta.EtaPanelInjector.injectEtaFetcher(p0, d.etaFetcher)
        app.eta.EtaPanelInjector.injectMapUtils(p0, d.mapUtils2)
        // ValueProvider.getValue(info) is evaluated on each injection, reading the VehicleInfo
        // this component was built with. EtaFragments injected through different VehicleComponent
        // instances can therefore receive different ids.
        app.eta.EtaPanelInjector.injectVehicleId(p0, ValueProvider.getValue(info))
    }
    /**
     * Only the reports navigator is set. LandingActivity receives the same property in both
     * ScreenComponent and DataComponent.
     */
    override fun injectVehicleDetail(p0: com.ixlevio.vehicle1.activity.VehicleDetailActivity) {
        app.vehicle.activity.injection.VehicleDetailActivityInjector.injectReportsNavigator(p0, d.reportsNavigator)
    }
    override fun inject(p0: app.fleet.detail.injection.ShareLocationFragment) = injectDetailsHelper(p0)
    override fun inject(p0: app.vehicle.history.VehicleHistoryMap) = injectSupportHelper(p0)
    override fun inject(p0: f.k.reminder.fragment.ReminderFragment) = injectAlertHelper(p0)
}

/** The per-card component (CardComponent): its Long is the card id and its FragmentManager the hosting fragment's. */
class CardComponentImpl(private val d: AppDeps, private val params: CardFragmentParams) : CardComponent {
    /**
     * The card id from params fills the field the injector calls a timestamp. The fragment manager
     * is fetched from params at injection time, and the card repository is assigned directly
     * rather than through an injector.
     */
    override fun injectCardSettingController(p0: com.ixlevio.cards.controller.CardSettingController) {
        app.cards.di.CardSettingInjector.injectTimestamp(p0, params.cardId)
        app.cards.di.CardSettingInjector.injectFragmentManager(p0, params.getFragmentManager())
        app.cards.di.CardSettingInjector.injectContext(p0, d.context)
        p0.cardRepository = d.cardRepository
    }
    override fun injectCardPassbookController(p0: com.ixlevio.cards.passbook.CardPassbookController) {
        // The passbook controller receives params.cardId and the card repository.
        // inject(CardPassbookController) forwards here.
        app.cards.passbook.di.CardPassbookInjector.injectCardId(p0, params.cardId)
        app.cards.passbook.di.CardPassbookInjector.injectCardsHttpApiService(p0, d.cardRepository)
    }
    override fun injectCardPagerAdapter(p0: app.card.pager.CardPagerAdapter) {
        app.card.pager.TaltazoContextInjector.injectContext(p0, d.context)
    }
    override fun injectSettingsFragment(p0: app.card.fragment.CardSettingFragment) {}
    override fun injectChangeVehicleDialog(p0: app.card.dialog.ChangeVehicleDialog) {
        // The card id fills the selected id of the dialog. CardTransactionAdapter gets the same
        // value through its own injector in injectCardTransactionAdapter.
        app.card.dialog.CardTimestampInjector.injectSelectedId(p0, params.cardId)
    }
    override fun injectAddMoneyDialog(p0: app.card.dialog.AddMoneyDialog) {}
    override fun injectTransactionViewHolder(p0: app.card.pager.CardTransactionAdapter.TransactionViewHolder) {
        // The image request options come from AppDeps, so every transaction row shares the options
        // that CardDetailController receives.
        app.card.pager.TaltazoItemInjector.injectRequestOptions(p0, d.imageOptions)
    }
    /**
     * Four fields are set: the card id, the shared card repository, the fragment manager taken
     * from params at the time of this call, and the request options.
     */
    override fun injectCardDetailController(p0: com.ixlevio.cards.controller.CardDetailController) {
        app.cards.di.CardDetailInjector.injectTimestamp(p0, params.cardId)
        app.cards.di.CardDetailInjector.injectCardRepository(p0, d.cardRepository)
        app.cards.di.CardDetailInjector.injectFragmentManager(p0, params.getFragmentManager())
        app.cards.di.CardDetailInjector.injectRequestOptions(p0, d.imageOptions)
    }
    override fun injectPassbookFragment(p0: app.card.fragment.CardPassbookFragment) {}
    override fun injectCardTransactionAdapter(p0: app.card.pager.CardTransactionAdapter) {
        app.card.pager.TaltazoTimestampInjector.injectSelectedId(p0, params.cardId)
    }
    override fun injectChangeMobileNumberDialog(p0: app.card.dialog.ChangeMobileNumberDialog) {
        app.card.dialog.CardInjector.injectContext(p0, d.context)
    }
    override fun injectCardDetailFragment(p0: app.card.fragment.CardDetailFragment) {}
    /**
     * The overloads here reach only empty methods and the passbook controller. Injecting a dialog
     * or fragment through them sets no fields except on CardPassbookController.
     */
    override fun inject(p0: app.card.dialog.AddMoneyDialog) = injectAddMoneyDialog(p0)
    override fun inject(p0: app.card.fragment.CardDetailFragment) = injectCardDetailFragment(p0)
    override fun inject(p0: app.card.fragment.CardPassbookFragment) = injectPassbookFragment(p0)
    override fun inject(p0: app.card.fragment.CardSettingFragment) = injectSettingsFragment(p0)
    override fun inject(p0: com.ixlevio.cards.passbook.CardPassbookController) = injectCardPassbookController(p0)
}

/** The per-vehicle report component (ReportComponent): its Long is the held vehicle id. */
class ReportComponentImpl(private val d: AppDeps, private val holder: VehicleIdHolder) : ReportComponent {
    /**
     * ReportComponentImpl reads every report collaborator from AppDeps. Here only the report
     * request is assigned, directly to the property.
     */
    override fun injectOBDFuelReportViewModel(p0: com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel) {
        p0.reportRequest = d.reportRequest
    }
    override fun injectHourlyReportViewHolder(p0: app.reports.hourly.HourlyReportViewHolder) {
        p0.httpReportRequest = d.reportRequest
        p0.reportUtil = d.timeUtils
        // Each holder gets a newly constructed MapUtils rather than the mapUtils2 from AppDeps, so
        // no MapUtils state is shared between two holders.
        p0.mapUtils = app.map.marker.MapUtils()
    }
    override fun injectInputPagerController(p0: com.ixlevio.reports.inputcard.InputPagerFragmentController) {
        app.injection.inputcard.InputPagerFragmentMembersInjector.injectReportRequest(p0, d.reportRequest)
    }
    /**
     * The report request, mapUtils2 as event source and the time utils are injected. The time
     * utils are the same ones the hourly, asset and speed report holders receive.
     */
    override fun injectReportSearch(p0: app.injection.inputdetail.ReportSearchFragment) {
        app.injection.inputdetail.InputDetailMembersInjector.injectHttpReportRequest(p0, d.reportRequest)
        app.injection.inputdetail.InputDetailMembersInjector.injectEventSource(p0, d.mapUtils2)
        app.injection.inputdetail.InputDetailMembersInjector.injectReportUtil(p0, d.timeUtils)
    }
    override fun injectHourlyReport(p0: app.reports.hourly.HourlyReportFragment) {}
    override fun injectVehicleReports(p0: reports.vehicle.VehicleReportsFragment) {}
    override fun injectInputReportPagerFragment(p0: app.injection.inputcard.InputReportPagerFragment) {}
    override fun injectAssetReportFragment(p0: app.report.asset.fragment.AssetReportFragment) {}
    override fun injectSpeedReportFragment(p0: app.injection.inputsummary.SpeedReportFragment) {}
    /**
     * Five properties are assigned directly. The asset input filter fills the asset report util
     * field, and the context fills mContext.
     */
    override fun injectAssetReportHolder(p0: app.report.asset.AssetReportHolder) {
        p0.mContext = d.context
        p0.httpReportRequest = d.reportRequest
        p0.reportUtil = d.timeUtils
        p0.assetReportUtil = d.assetInputFilter
        p0.chartBuilder = d.chartBuilder
    }
    override fun injectSpeedReportViewHolder(p0: app.injection.inputsummary.SpeedReportViewHolder) {
        // The chart builder is the same AppDeps property that injectInputReport and
        // injectFuelStatistics use, so the chart code shares one builder.
        app.injection.inputsummary.InputSummaryMembersInjector.injectChartBuilder(p0, d.chartBuilder)
        app.injection.inputsummary.InputSummaryMembersInjector.injectHttpReportRequest(p0, d.reportRequest)
        app.injection.inputsummary.InputSummaryMembersInjector.injectReportUtil(p0, d.timeUtils)
    }
    override fun injectReportMap(p0: app.injection.inputdetail.ReportMapFragment) {}
    override fun injectTabPagerAdapter(p0: app.view.adapter.TabPagerAdapter) {}
    override fun injectReportFragmentController(p0: com.ixlevio.reports.controller.ReportFragmentController) {
        // The request goes in through a setter method instead of a property assignment. The
        // controller receives the same report request as every other report target.
        p0.setHttpReportRequest(d.reportRequest)
    }
    override fun injectMovementReportPagerFragment(p0: app.injection.inputlist.MovementReportPagerFragment) {}
    override fun injectReportCardsViewHolder(p0: app.injection.inputlist.ReportCardsViewHolder) {
        app.injection.inputlist.InputListMembersInjector.injectHttpReportRequest(p0, d.reportRequest)
    }
    /**
     * The overloads forward to the named methods, so a report holder gets the same fields
     * whichever entry point is called.
     */
    override fun inject(p0: app.injection.inputcard.InputReportPagerFragment) = injectInputReportPagerFragment(p0)
    override fun inject(p0: app.injection.inputdetail.ReportMapFragment) = injectReportMap(p0)
    override fun inject(p0: app.injection.inputdetail.ReportSearchFragment) = injectReportSearch(p0)
    override fun inject(p0: app.injection.inputlist.MovementReportPagerFragment) = injectMovementReportPagerFragment(p0)
    override fun inject(p0: app.injection.inputlist.ReportCardsViewHolder) = injectReportCardsViewHolder(p0)
    override fun inject(p0: app.injection.inputsummary.SpeedReportFragment) = injectSpeedReportFragment(p0)
    override fun inject(p0: app.injection.inputsummary.SpeedReportViewHolder) = injectSpeedReportViewHolder(p0)
    override fun inject(p0: app.report.asset.AssetReportHolder) = injectAssetReportHolder(p0)
    override fun inject(p0: app.report.asset.fragment.AssetReportFragment) = injectAssetReportFragment(p0)
}

/** The data component (LandingListener), built by AssetInjector.createAssetAdapter. */
class DataComponent(private val d: AppDeps) : LandingListener {
    /**
     * Builds a new CardDataComponent on every call. Any TabsPlaceholder yields an equivalent data
     * source sharing this AppDeps.
     */
    override fun getRouter(placeholder: TabsPlaceholder): CardDataSource = CardDataComponent(d)
    /**
     * The date/time filter manager is assigned directly from AppDeps.
     */
    override fun inject(p0: app.datepicker.DatePickerAdapter) {
        p0.dateTimeFilterManager = d.dateTimeFilterManager
    }
    override fun inject(p0: app.vehicle.filter.IdlingVehicleFilter) {
        // Only the context is set, as for ParkedVehicleFilter below. MovingVehicleFilter gets
        // nothing.
        app.vehicle.filter.IdlingFilterInjector.injectContext(p0, d.context)
    }
    override fun inject(p0: app.vehicle.filter.MovingVehicleFilter) {}
    override fun inject(p0: app.vehicle.filter.ParkedVehicleFilter) {
        app.vehicle.filter.ParkedFilterInjector.injectContext(p0, d.context)
    }
    /**
     * These are the same five calls as in ScreenComponent.inject(LandingActivity). Keep both lists
     * identical so that the activity gets the same fields from either component.
     */
    override fun inject(p0: com.ixlevio.landing.landingdashboard.LandingActivity) {
        app.landing.inject.LandingActivityInjector.injectAppRatingManager(p0, d.ratingManager)
        app.landing.inject.LandingActivityInjector.injectConsentAgreementRepository(p0, d.consentRepository)
        app.landing.inject.LandingActivityInjector.injectLandingHttpApiService(p0, d.referrerManager)
        app.landing.inject.LandingActivityInjector.injectLanguageRepository(p0, d.languageSyncer)
        app.landing.inject.LandingActivityInjector.injectReportsNavigator(p0, d.reportsNavigator)
    }
    /**
     * This mirrors ScreenComponent.injectDriverConsigner line for line, so the controller's
     * navigator, data store and drivers service match whichever component injects it.
     */
    override fun inject(p0: com.ixlevio.vehicle1.controllers.DriverConsignerController) {
        app.driver.controller.injection.DriverConsignerInjector.injectActivityNavigator(p0, d.navigator)
        app.driver.controller.injection.DriverConsignerInjector.injectDataStore(p0, d.cardRepository)
        app.driver.controller.injection.DriverConsignerInjector.injectDriversHttpApiService(p0, d.driverRepository)
    }
    /**
     * This matches ScreenComponent.injectBasePassbook: the dashboard repository goes into
     * dashboardHttpService.
     */
    override fun inject(p0: com.ixlevio.wallet.fragment.BasePassbookController) {
        p0.dashboardHttpService = d.dashboardRepository
    }
}

/** The card data source, built by LandingListener.getRouter. */
class CardDataComponent(private val d: AppDeps) : CardDataSource {
    /**
     * Builds a new CardComponentImpl that keeps the params object. Its cardId and fragment manager
     * are what every later card injection through that component sees.
     */
    override fun fetchCardDetails(params: CardFragmentParams): CardComponent = CardComponentImpl(d, params)
    /**
     * Only the navigator is set on the card list fragment.
     */
    override fun inject(p0: app.core.tabs.inject.CardListFragment) {
        app.core.tabs.inject.TabsInjector.injectActivityNavigator(p0, d.navigator)
    }
    /**
     * The body is empty. Registering a TabsAdapter here stores nothing and changes no state.
     */
    override fun register(p0: app.core.tabs.TabsAdapter) {}
}

/** The dashboard component (DashboardInjector), built by ScreenInjector.injectDashboard. */
class DashboardComponent(private val d: AppDeps) : DashboardInjector {
    /**
     * DashboardComponent keeps only AppDeps. The support API service comes from AppDeps like every
     * other dependency.
     */
    override fun inject(p0: app.di.datasource.SupportFragmentController) {
        app.di.datasource.DataSourceInjector.injectSupportHttpApiService(p0, d.supportHttpApiService)
    }
    override fun inject(p0: app.di.datasource.http.SupportFragment) {
        app.di.datasource.http.HttpPreferencesInjector.injectActivityNavigator(p0, d.navigator)
    }
    override fun inject(p0: com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment) {
        // The dashboard repository is assigned directly to the fragment's httpService property.
        p0.httpService = d.dashboardRepository
    }
    override fun inject(p0: com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment) {
        p0.activityNavigator = d.navigator
    }
    override fun inject(p0: com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestController) {
        // The dashboard repository and the transaction options provider are assigned directly. The
        // options provider appears nowhere else in this file.
        p0.dashboardRepository = d.dashboardRepository
        p0.transactionOptionsProvider = d.transactionOptionsProvider
    }
    /**
     * ScreenComponent.injectMoneyRequestList sets the same field through
     * LoadMoneyRequestListInjector. Either path leaves the controller holding the AppDeps
     * dashboard repository.
     */
    override fun inject(p0: com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController) {
        p0.dashboardRepository = d.dashboardRepository
    }
    override fun inject(p0: app.feed.inject.DashboardFragment) {
        // The navigator and the dashboard repository are set. They are the same AppDeps properties
        // that the landing dashboard holder receives in ScreenComponent.
        app.feed.inject.FeedInjector.injectActivityNavigator(p0, d.navigator)
        app.feed.inject.FeedInjector.injectDashboardHttpService(p0, d.dashboardRepository)
    }
}
