/*
 * Lists the entry points through which the app's activities, fragments, view models, controllers,
 * adapters, services, workers and data classes are handed over after construction. The
 * PermissionsManager in this document, for example, calls injectPermissionsManager(this) from its
 * init block so that its @Inject field is set. Most members take the target as their only argument
 * and return Unit, so the caller keeps its own instance and gets nothing back. Four members return
 * a value instead: an AssetInjector, a ReportComponent, an app.injection2.ScreenInjector and a
 * DashboardInjector. That last return type has to be written with its package, because inside this
 * interface the bare name ScreenInjector means app.di.ScreenInjector itself.
 */
package app.di

import app.alarm.AlarmConfig
import app.jalvatra.AssetInjector
import app.jalvatra.ModuleHolder
import app.auth.order.OrderDetail
import app.auth.password.ChangePasswordFragment
import app.auth.password.ForgotPasswordFragment
import app.auth.password.ResetPasswordFragment
import app.auth.password.VerifyOtpFragment
import app.billing.BillingAction
import app.billing.detail.BillingDetail
import app.billing.history.BillingHistory
import app.booking.BookingAction
import app.booking.config.BookingConfig
import app.booking.detail.BookingDetail
import app.booking.summary.BookingSummary
import app.cache.dao.BaseDao
import app.calendar.CalendarView
import app.chat.ChatThread
import app.chat.message.ChatMessage
import app.core.manager.DataFetcher
import app.core.manager.DocumentViewer
import app.data.managers.DocumentFilter
import app.data.managers.DocumentPreview
import app.data.managers.DriverManager
import app.data.managers.PrepaidCardDataManager
import app.data.managers.StatusBadge
import app.dashboard.injection.Placeholder
import app.dashboard.injection.DashboardInjector
import app.di.members.PermissionsManager
import app.di.login.VerifyPhoneFragment
import app.di.login.EnterOtpFragment
import app.di.login.PaymentView
import app.di.login.session.LoginBaseViewModel
import app.di.location.ReceiptHeader
import app.di.location.provider.GeofenceSearchController
import app.di.location.provider.ReceiptView
import app.di.network.session.LimitViewModel
import app.di.network.session.VehicleDetail
import app.di.network.session.VehicleStatus
import app.di.profile.repository.UnitsViewModel
import app.di.profile.repository.UserDataViewModel
import app.di.root.TransactionStatusFragment
import app.di.vehicle.repository.ForgotPasswordViewModel
import app.di.vehicle.repository.PaymentCard
import app.di.vehicle.repository.PaymentDetail
import app.di.vehicle.repository.PaymentReceipt
import app.document.list.DocumentList
import app.document.ui.DocumentDataManager
import app.documents.adapter.CategoryAdapter
import app.documents.viewmodel.AddVehicleViewModel
import app.documents.viewmodel.TemplateViewModel
import app.documents.viewmodel.TripAlert
import app.documents.viewmodel.TripCharge
import app.documents.viewmodel.TripDetail
import app.documents.viewmodel.TripFilter
import app.documents.viewmodel.TripHistory
import app.documents.viewmodel.TripReport
import app.driver.alerts.AlertSettings
import app.driver.edit.DriverFormPresenter
import app.driver.records.VehicleRecord
import app.duty.DutyDialog
import app.taltazo.ui.TaltazoConfirmDialog
import app.taltazo.ui.InsuranceFragment
import app.taltazo.ui.InstallationCertificateFragment
import app.taltazo.ui.TradeVehicleDialog
import app.taltazo.ui.TyresOrderFragment
import app.fleet.report.injection.InvoiceDetail
import app.fleet.report.injection.InvoiceItem
import app.fleet.report.injection.VehicleUnitViewModel
import app.fleet.report.ledger.LedgerView
import app.help.HelpContent
import app.inject.NotificationChannel
import app.locale.LocaleSetting
import app.map.MapOverlay
import app.map.layer.MapLayer
import app.network.NetworkState
import app.refund.RefundAction
import app.search.result.SearchResult
import app.tab.spinner.VehicleRenewalViewHolder
import app.upload.UploadProgress
import app.vehicle.VehicleCard
import app.vehicle.list.ui.VehicleListFragment
import app.vehicle.status.VehicleStatusView
import app.wallet.WalletView
import app.map.marker.UserSession
import app.injection2.VehicleInfo
import reports.injection.ReportComponent
import reports.injection.VehicleIdHolder
import com.ixlevio.allvehiclemap.AllVehicleMapActivity
import com.ixlevio.common.async.AppUpdateIntentService
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel
import com.ixlevio.dashboard.moneyrequestlist.fragment.MoneyRequestListFragmentController
import com.ixlevio.taltazo_new.viewmodels.AddDeliveryAddressViewModel
import com.ixlevio.taltazo_new.viewmodels.TaltazoVehicleClassFragmentViewModel
import com.ixlevio.taltazo_new.viewmodels.TaltazoVehicleDetailsFragmentViewModel
import com.ixlevio.fuel.ApplyTaltazoController
import com.ixlevio.fuel.ApplyGpsFragment
import com.ixlevio.fuel.BlockUnblockTaltazoController
import com.ixlevio.fuel.TaltazoCardViewHolder
import com.ixlevio.fuel.TransactionController
import com.ixlevio.fuel.widget.FuelWidgetController
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel
import com.ixlevio.landing.dashboard.controller.topstories.TopStoryController
import com.ixlevio.landing.dashboard.wallet.BaseWalletViewController
import com.ixlevio.notification.InAppNotificationFragment
import com.ixlevio.notification.NotificationWorker
import com.ixlevio.notification.fcm.LocoFcmListenerService
import com.ixlevio.onboarding.activities.SelectRegionActivity
import com.ixlevio.reminder.adapter.ReminderFragmentAdapter
import com.ixlevio.reminder.fragment.ReminderFragmentController
import com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel
import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel
import com.ixlevio.reports.input.InputReportFragmentController
import com.ixlevio.requestform.RequestFormActivity
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel
import com.ixlevio.splash.SplashActivity
import com.ixlevio.user.login.NumberLoginFragment
import com.ixlevio.user.login.SubLoginActivity
import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity
import com.ixlevio.vehicle1.controllers.DriverConsignerController
import com.ixlevio.vehicle1.controllers.VehicleControlController
import com.ixlevio.vehicle1.immoblise.MobilizerController
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel
import com.ixlevio.vehicle1.namelist.fragment.VehicleNameListFragment
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import com.ixlevio.wallet.PassbookDownloadService
import com.ixlevio.wallet.fragment.BasePassbookController
import com.ixlevio.wallet.fragment.YesWalletController
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity

/**
 * As an interface it holds no state and sets no call order of its own. What each call does is up
 * to the implementation. The parameter type, not the method name, identifies the target:
 * injectWalletBalance, for example, takes a VerifyOtpFragment. To find the entry for a class,
 * search by its type.
 */
interface ScreenInjector {
    /**
     * UnitsViewModel also has an inject(target) overload further down. The two are separate
     * abstract members, so an implementation must supply both, and nothing in this interface
     * requires them to behave alike. Many other targets in this list are paired the same way.
     */
    fun injectPaymentAction(p0: UnitsViewModel)
    fun injectVehicleNameList(p0: VehicleNameListFragment)
    /**
     * The four app.auth.password fragments are split across scattered names here:
     * VerifyOtpFragment here, ForgotPasswordFragment in injectFuelOrder, ChangePasswordFragment in
     * injectWalletTransfer and ResetPasswordFragment in injectPaymentOrder. Each of the four also
     * has an inject overload.
     */
    fun injectWalletBalance(p0: VerifyOtpFragment)
    fun injectPaymentMethod(p0: ForgotPasswordViewModel)
    fun injectVehicleControl(p0: VehicleControlController)
    fun injectMobilizer(p0: MobilizerController)
    /**
     * PrepaidCardDataManager, DataFetcher and DriverManager are data-layer classes rather than
     * screens. Each is reachable both here and through inject(target), so a new dependency for one
     * of them has to be handled in both implementations.
     */
    fun injectDocumentUpload(p0: PrepaidCardDataManager)
    fun injectFuelOrder(p0: ForgotPasswordFragment)
    fun injectPaymentOption(p0: UserDataViewModel)
    fun injectDriverProfile(p0: DataFetcher)
    fun injectUserSession(p0: UserSession)
    fun injectTopStory(p0: TopStoryController)
    fun injectInputReport(p0: InputReportFragmentController)
    fun injectVehicleIconDetail(p0: VehicleIconDetailActivity)
    fun injectUpdateRequest(p0: InstallationCertificateFragment)
    fun injectFilterSheet(p0: DutyDialog)
    fun injectBaseWallet(p0: BaseWalletViewController)
    fun injectSettingsScreen(p0: TransactionStatusFragment)
    fun injectDocumentAction(p0: DriverManager)
    fun injectTaltazoVehicleClass(p0: TaltazoVehicleClassFragmentViewModel)
    fun injectLocationViewModel(p0: LocationFragmentViewModel)
    fun injectRouteMap(p0: DriverFormPresenter)
    fun injectCardList(p0: CardListFragmentViewModel)
    fun injectTripSummary(p0: AddVehicleViewModel)
    /**
     * First of the four members that return a value: a ModuleHolder goes in and an AssetInjector
     * comes out. The caller must keep the returned object to use it, since the argument's type is
     * not the one handed back.
     */
    fun injectTokenRequest(p0: ModuleHolder): AssetInjector
    fun injectAlertSettings(p0: AlertSettings)
    fun injectMapLayer(p0: MapLayer)
    fun injectVehicleStatus(p0: VehicleStatus)
    fun injectAccountAction(p0: TradeVehicleDialog)
    fun injectMapOverlay(p0: MapOverlay)
    /**
     * Returns a ReportComponent for the given VehicleIdHolder rather than injecting into the holder.
     */
    fun injectSearchRequest(p0: VehicleIdHolder): ReportComponent
    fun injectReminderAdapter(p0: ReminderFragmentAdapter)
    /**
     * PermissionsManager's init block calls a method of this name on the object from
     * ServiceLocator's buildNetworkComponent(). Its lateinit permissionsRepository is read in
     * onInit, so that call has to have set it before onInit runs.
     */
    fun injectPermissionsManager(p0: PermissionsManager)
    fun injectRegionSelection(p0: SelectRegionActivity)
    fun injectApplyGps(p0: ApplyGpsFragment)
    fun injectVehicleRecord(p0: VehicleRecord)
    fun injectTripFilter(p0: TripFilter)
    fun injectChatMessage(p0: ChatMessage)
    fun injectAppSession(p0: TyresOrderFragment)
    fun injectSensorInfo(p0: SensorInformationViewModel)
    fun injectPassbookDownload(p0: PassbookDownloadService)
    fun injectWalletTransfer(p0: ChangePasswordFragment)
    fun injectBlockUnblockTaltazo(p0: BlockUnblockTaltazoController)
    fun injectRequestForm(p0: RequestFormActivity)
    /**
     * PerformanceController is written with its full package because it is not among the imports;
     * RatingViewModel in the inject block is handled the same way.
     */
    fun injectPerformance(p0: com.ixlevio.dashboard.performance.fragment.PerformanceController)
    fun injectPhoneNumber(p0: PhoneNumberController)
    fun injectTaltazoCard(p0: TaltazoCardViewHolder)
    /**
     * The type here is the imported app.inject.NotificationChannel, not Android's class of the
     * same simple name. Passing the platform type would not compile against this member.
     */
    fun injectNotificationChannel(p0: NotificationChannel)
    fun injectTollPayment(p0: VerifyPhoneFragment)
    fun injectYesWallet(p0: YesWalletController)
    fun injectDeviceInfo(p0: VehicleRenewalViewHolder)
    fun injectCardSetup(p0: GeofenceSearchController)
    /**
     * AllVehicleMapActivity, SelectRegionActivity, SplashActivity and the other activities in this
     * list also appear among the inject overloads below. Either name accepts them.
     */
    fun injectAllVehicleMap(p0: AllVehicleMapActivity)
    fun injectTripPlan(p0: CategoryAdapter)
    fun injectOrderStatus(p0: LoginBaseViewModel)
    fun injectSettingsPanel(p0: BaseDao)
    fun injectTripEvent(p0: DocumentDataManager)
    fun injectInvoiceView(p0: VehicleUnitViewModel)
    fun injectReportIssue(p0: ReportIssueActivityViewModel)
    fun injectBookingForm(p0: VehicleListFragment)
    fun injectDeliveryAddress(p0: AddDeliveryAddressViewModel)
    fun injectPaymentSummary(p0: EnterOtpFragment)
    fun injectFuelWidget(p0: FuelWidgetController)
    fun injectAlarmConfig(p0: AlarmConfig)
    fun injectRouteSearch(p0: InsuranceFragment)
    fun injectDocumentList(p0: DocumentList)
    fun injectBillingAction(p0: BillingAction)
    fun injectTransactionController(p0: TransactionController)
    fun injectStatusBadge(p0: StatusBadge)
    fun injectAppUpdate(p0: AppUpdateIntentService)
    /**
     * CalendarView is the imported app.calendar.CalendarView, not the Android widget of that name,
     * so only instances of the app class match.
     */
    fun injectCalendarView(p0: CalendarView)
    fun injectTripReport(p0: TripReport)
    fun injectSubLogin(p0: SubLoginActivity)
    fun injectLedgerView(p0: LedgerView)
    fun injectTripAlert(p0: TripAlert)
    fun injectDrivingLicenseWeb(p0: DrivingLicenseWebActivity)
    /**
     * Background workers and services such as NotificationWorker, AppUpdateIntentService,
     * PassbookDownloadService and LocoFcmListenerService are entered through the same one-argument
     * form as screens.
     */
    fun injectNotificationWorker(p0: NotificationWorker)
    fun injectExistingIssue(p0: ExistingIssueActivityViewModel)
    /**
     * LimitViewModel is also covered by inject(app.di.network.session.LimitViewModel). The method
     * name here says nothing about its target, so go by the parameter type.
     */
    fun injectEventBinding(p0: LimitViewModel)
    fun injectLocaleSetting(p0: LocaleSetting)
    fun injectMoneyRequestList(p0: MoneyRequestListFragmentController)
    fun injectDocumentFilter(p0: DocumentFilter)
    fun injectNetworkState(p0: NetworkState)
    fun injectUploadProgress(p0: UploadProgress)
    fun injectInvoiceDetail(p0: InvoiceDetail)
    fun injectReceiptView(p0: ReceiptView)
    fun injectChatThread(p0: ChatThread)
    /**
     * Returns the vehicle ScreenInjector for the VehicleInfo; callers use the returned injector, not
     * fields on the request.
     */
    fun injectPolicyRequest(p0: VehicleInfo): app.injection2.ScreenInjector
    fun injectInAppNotification(p0: InAppNotificationFragment)
    fun injectFuelStatistics(p0: FuelStatisticsViewModel)
    fun injectPaymentCard(p0: PaymentCard)
    fun injectDriverConsigner(p0: DriverConsignerController)
    /**
     * Last of the four value-returning members: it maps a Placeholder to a DashboardInjector. Like
     * injectTokenRequest, injectSearchRequest and injectPolicyRequest, its result is the caller's
     * only handle on what the call produced.
     */
    fun injectDashboard(p0: Placeholder): DashboardInjector
    fun injectTaltazoDataManager(p0: TaltaZoDataManager)
    fun injectRouteStatus(p0: TemplateViewModel)
    fun injectReceiptHeader(p0: ReceiptHeader)
    fun injectTaltazoVehicleDetails(p0: TaltazoVehicleDetailsFragmentViewModel)
    fun injectLoadMoneyRequest(p0: LoadMoneyRequestViewModel)
    fun injectVehicleIconDetails(p0: VehicleIconDetailsActivityViewModel)
    fun injectFcmListener(p0: LocoFcmListenerService)
    fun injectDocumentViewer(p0: DocumentViewer)
    fun injectPaymentDetail(p0: PaymentDetail)
    fun injectInvoiceItem(p0: InvoiceItem)
    fun injectTripDetail(p0: TripDetail)
    fun injectPaymentReceipt(p0: PaymentReceipt)
    fun injectSearchResult(p0: SearchResult)
    fun injectNumberLogin(p0: NumberLoginFragment)
    fun injectVehicleDetail(p0: VehicleDetail)
    fun injectDocumentPreview(p0: DocumentPreview)
    fun injectApplyTaltazo(p0: ApplyTaltazoController)
    fun injectWalletView(p0: WalletView)
    fun injectOrderDetail(p0: OrderDetail)
    fun injectPaymentOrder(p0: ResetPasswordFragment)
    fun injectVehicleStatusView(p0: VehicleStatusView)
    fun injectBookingAction(p0: BookingAction)
    fun injectSelectPaymentMode(p0: SelectPaymentModeViewModel)
    fun injectReminderFragment(p0: ReminderFragmentController)
    fun injectVehicleCard(p0: VehicleCard)
    fun injectTripCharge(p0: TripCharge)
    fun injectRefundAction(p0: RefundAction)
    fun injectBasePassbook(p0: BasePassbookController)
    fun injectHelpContent(p0: HelpContent)
    fun injectBookingDetail(p0: BookingDetail)
    fun injectTripHistory(p0: TripHistory)
    fun injectBillingDetail(p0: BillingDetail)
    fun injectFilterPanel(p0: TaltazoConfirmDialog)
    fun injectBillingHistory(p0: BillingHistory)
    fun injectPaymentView(p0: PaymentView)
    fun injectBookingSummary(p0: BookingSummary)
    /**
     * SplashActivity is also listed in the inject block. Changes to what it receives must be kept
     * in step across both members in any implementation.
     */
    fun injectSplash(p0: SplashActivity)
    fun injectBookingConfig(p0: BookingConfig)

    // Called as inject(this) by the classes named.
    fun inject(target: app.auth.password.ChangePasswordFragment)
    /**
     * RatingViewModel has no injectX counterpart above, so inject is its only entry here. Its type
     * is written in full because it has no import.
     */
    fun inject(target: com.app.common.feedback.RatingViewModel)
    fun inject(target: app.auth.password.ForgotPasswordFragment)
    fun inject(target: app.auth.password.ResetPasswordFragment)
    fun inject(target: app.auth.password.VerifyOtpFragment)
    fun inject(target: app.card.TaltazoRequestController)
    fun inject(target: app.card.dialog.ConsentAgreementDialog)
    fun inject(target: app.core.dashboard.banner.OfferCardAdapter)
    fun inject(target: app.core.manager.DataFetcher)
    /**
     * VehicleDataManager, SensorManager, VehicleStateDataManager and WalletDataManager have only
     * an inject overload; their neighbours DriverManager and PrepaidCardDataManager also have
     * injectX members.
     */
    fun inject(target: app.core.manager.VehicleDataManager)
    fun inject(target: app.data.managers.DriverManager)
    fun inject(target: app.data.managers.PrepaidCardDataManager)
    fun inject(target: app.data.managers.SensorManager)
    fun inject(target: app.data.managers.VehicleStateDataManager)
    fun inject(target: app.data.managers.WalletDataManager)
    fun inject(target: app.di.location.GeofenceListPresenter)
    fun inject(target: app.di.location.provider.GeofenceEditorPresenter)
    fun inject(target: app.di.location.provider.GeofenceSearchController)
    fun inject(target: app.di.login.EnterOtpFragment)
    fun inject(target: app.di.login.LoginFragment)
    fun inject(target: app.di.login.VerifyPhoneFragment)
    fun inject(target: app.di.login.session.LoginBaseViewModel)
    fun inject(target: app.di.login.session.TruecallerLoginViewModel)
    fun inject(target: app.di.network.BulkRequestDialogFragment)
    fun inject(target: app.di.network.auth.KycViewModel)
    fun inject(target: app.di.network.session.DeactivateLimitDialog)
    fun inject(target: app.di.network.session.LimitActiveFragment)
    fun inject(target: app.di.network.session.LimitViewModel)
    fun inject(target: app.di.profile.AllVehicleMapViewModel)
    fun inject(target: app.di.profile.repository.UnitsViewModel)
    fun inject(target: app.di.profile.repository.UserDataViewModel)
    fun inject(target: app.di.root.TransactionStatusFragment)
    fun inject(target: app.di.trip.UserTimezoneViewModel)
    fun inject(target: app.di.vehicle.provider.OtpVerifyDialog)
    fun inject(target: app.di.vehicle.repository.ChangePasswordViewModel)
    fun inject(target: app.di.vehicle.repository.ForgotPasswordViewModel)
    fun inject(target: app.di.vehicle.repository.OtpViewModel)
    fun inject(target: app.di.vehicle.repository.UpdatePasswordViewModel)
    fun inject(target: app.di.wallet.ExpiredVehicleFragment)
    fun inject(target: app.document.ui.DocumentDataManager)
    fun inject(target: app.documents.adapter.CategoryAdapter)
    fun inject(target: app.documents.viewmodel.AddConsignerViewModel)
    fun inject(target: app.documents.viewmodel.AddDriverViewModel)
    fun inject(target: app.documents.viewmodel.AddUserViewModel)
    fun inject(target: app.documents.viewmodel.AddVehicleViewModel)
    fun inject(target: app.documents.viewmodel.DocumentDetailsViewModel)
    fun inject(target: app.documents.viewmodel.DocumentSearchViewModel)
    fun inject(target: app.documents.viewmodel.TemplateDocumentViewModel)
    fun inject(target: app.documents.viewmodel.TemplateViewModel)
    fun inject(target: app.driver.edit.DriverFormPresenter)
    fun inject(target: app.drivers.card.DriverListViewHolder)
    fun inject(target: app.drivers.search.DriverSearchPresenter)
    fun inject(target: app.duty.DutyDialog)
    fun inject(target: app.fleet.report.injection.RenewalFlowViewModel)
    fun inject(target: app.fleet.report.injection.RenewalListViewModel)
    fun inject(target: app.fleet.report.injection.VehicleUnitViewModel)
    fun inject(target: app.fleet.status.injection.ContactDetailsFragment)
    fun inject(target: app.fuel.FuelStatisticsAlertsFragment)
    fun inject(target: app.fuel.sensors.SensorsAdapter)
    fun inject(target: app.inject.VahanInfoViewModel)
    fun inject(target: app.injection.inputcardviewholder.MovementReportViewModel)
    fun inject(target: app.injector.repo.VehicleIconPresenter)
    fun inject(target: app.injector.repoAlt.VehicleIconManager)
    /**
     * LandingDashboardHolder, FleetSizeFragment and the other targets without an import above have
     * only their inject overload, referenced by full name.
     */
    fun inject(target: app.landing.inject.LandingDashboardHolder)
    fun inject(target: app.onboarding.fleet.FleetSizeFragment)
    fun inject(target: app.prisavel.PrisaVelPresenter)
    fun inject(target: app.tab.spinner.VehicleRenewalViewHolder)
    fun inject(target: app.taltazo.selection.VehicleSelectionViewModel)
    fun inject(target: app.taltazo.ui.InstallationCertificateFragment)
    fun inject(target: app.taltazo.ui.InsuranceFragment)
    fun inject(target: app.taltazo.ui.TaltazoConfirmDialog)
    fun inject(target: app.taltazo.ui.TradeVehicleDialog)
    fun inject(target: app.taltazo.ui.TyresOrderFragment)
    fun inject(target: app.update.AppUpdateChecker)
    fun inject(target: app.vehicle.list.ui.VehicleListFragment)
    fun inject(target: app.vehicle.manager.VehicleFragmentDataManager)
    fun inject(target: com.ixlevio.allvehiclemap.AllVehicleMapActivity)
    fun inject(target: com.ixlevio.common.controller.PhoneNumberController)
    fun inject(target: com.ixlevio.common.manager.data.TaltaZoDataManager)
    fun inject(target: com.ixlevio.landing.dashboard.wallet.BaseWalletViewController)
    /**
     * LandingActivity appears only here, with no injectX member and no import, so inject(this) is
     * its sole entry.
     */
    fun inject(target: com.ixlevio.landing.landingdashboard.LandingActivity)
    fun inject(target: com.ixlevio.notification.fcm.LocoFcmListenerService)
    fun inject(target: com.ixlevio.onboarding.activities.SelectRegionActivity)
    fun inject(target: com.ixlevio.reports.input.InputReportFragmentController)
    fun inject(target: com.ixlevio.sensor.viewmodels.SensorInformationViewModel)
    fun inject(target: com.ixlevio.splash.SplashActivity)
    fun inject(target: com.ixlevio.user.login.NumberLoginFragment)
    fun inject(target: com.ixlevio.user.login.SubLoginActivity)
    fun inject(target: com.ixlevio.vehicle1.activity.VehicleIconDetailActivity)
    fun inject(target: com.ixlevio.vehicle1.controllers.VehicleControlController)
    fun inject(target: com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel)
    fun inject(target: com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel)
    fun inject(target: com.ixlevio.wallet.PassbookDownloadService)
    fun inject(target: com.ixlevio.wallet.fragment.YesWalletController)
    fun inject(target: com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity)
    /**
     * BaseLocoActivity is the broadest target listed. A subclass with no overload of its own
     * resolves to this member. A subclass that does have its own overload above gets that one
     * instead, as the more specific match.
     */
    fun inject(target: ui.base.BaseLocoActivity)
}
