/*
 * Acts as a hand-built object graph. Every property is a Kotlin lazy, so its object is built on
 * the first read and the same instance comes back on every later read. Reads cascade: touching any
 * repository builds httpApiService, which needs retrofit, which needs okHttpClient, which needs
 * userSession. The two modules are plain vars read inside those lazies, so replacing one affects
 * only objects not yet built. Objects that come from factories get their fields set through
 * injector helpers before the lazy returns them.
 */
package app.di2

import app.ImageEncoderFactory
import app.api.inject.ApiServiceFactory
import app.auth.password.PasswordRepository
import app.brand.profile.BrandProfileRepository
import app.cache.codec.ApiResponseOrm
import app.cache.dao.ArticleRepository
import app.cache.dao.MiscDao
import app.cards.repository.CardRepository
import app.clock.TimeUtils
import app.common.CountryCodeFetcher
import app.core.chart.ChartBuilder
import app.core.manager.RatingManager
import app.data.factory.DataObjectFactory
import app.datepicker.DateTimeFilterManager
import app.di.ApiModule
import app.di.location.GeofenceApiClient
import app.di.login.LoginRequester
import app.di.network.auth.KycRepository
import app.di.network.session.LimitingTaltazoApiService
import app.di.otp.HttpApiServiceProvider
import app.document.ui.DocumentRepository
import app.drivers.data.DriverRepository
import app.duty.DutyServiceFactory
import app.eta.EtaFetcherFactory
import app.fuel.widget.repo.FuelPresenterFactory
import app.injection.inputreport.InputReportGrouper
import app.language.sync.LanguageSyncer
import app.main.fuel.widget.adapter.FuelWidgetAdapter
import app.map.marker.MapUtils2
import app.map.marker.PickerState
import app.map.marker.UserSessionFactory
import app.misc.di.FallbackStoreFactory
import app.misc.queries.QueryStrings
import app.network.provider.ApiClientProvider
import app.notification.ServiceProviderFactory
import app.obbelor.MobilizerServiceFactory
import app.permissions.repository.PermissionsRepository
import app.prepaid.PrepaidCardRepositoryFactory
import app.prisavel.NalVehicleService
import app.renewal.dialog.RenewalRepository
import app.repo.inject.RepositoryFactory
import app.reports.movement.repo.MovementReportRepository
import app.reports.request.ReportRequest
import app.sensor.fuel.FuelSensorRepository
import app.storage.DatabaseFactory
import app.storage.DatabaseModule
import app.storage.PrefsFactory
import app.taltazo.ui.GpsApplier
import app.time.RelativeTimeFormatter
import app.trade.fuel.FuelDataManagerFactory
import app.update.AppUpdateCheckerFactory
import app.wallet.passbook.PassbookRepository
import f.k.n.transactions.TransactionOptionsProvider
import fleet.upload.FleetUploadService
import javax.inject.Provider

/**
 * The objects the hand-written components hand out, each built once on first use from the
 * modules and the existing providers and factories.
 */
class AppDeps(val providers: AppProviders) {
    /**
     * Assign a replacement before the first read of anything built from it; after that, the cached
     * objects keep the old module's output.
     */
    var apiModule = ApiModule()
    var databaseModule = DatabaseModule()

    /**
     * Lazy's default mode synchronises the first build, so two threads reading context together
     * still get one instance.
     */
    val context by lazy { ContextProvider.provideContext(providers) }
    val gson by lazy { GsonProvider.provideGson(providers) }
    val mainHandler by lazy { LooperHandlerProvider.provideLooperHandler(providers) }
    val imageOptions by lazy { RequestManagerProvider.provideRequestManager(providers) }
    val database by lazy { DatabaseFactory.provideDatabase(databaseModule, context) }
    /**
     * prefsStore also takes gson, so the first prefs read builds the Gson instance as well.
     */
    val prefsStore by lazy { PrefsFactory.providePrefs(databaseModule, context, gson) }

    /**
     * Explicit types are needed because these lazies refer to each other in a loop. okHttpClient
     * reads userSession, whose providers lead through fcmTokenManager back to httpApiService and
     * so to okHttpClient.
     */
    val okHttpClient: okhttp3.OkHttpClient by lazy { apiModule.provideOkHttpClient(context, userSession) }
    val retrofit: retrofit2.Retrofit by lazy { apiModule.provideRetrofit(okHttpClient, gson) }
    val httpApiService: com.ixlevio.network.http.service.HttpApiService by lazy { apiModule.provideHttpApiService(retrofit) }
    val supportHttpApiService by lazy { apiModule.provideSupportHttpApiService(httpApiService) }
    val reminderHttpService by lazy { apiModule.provideReminderHttpService(retrofit) }

    val navigator by lazy { DataObjectFactory.newDataObject() }
    /**
     * Each dependency is wrapped in a Provider lambda, so its lazy is read only when something
     * calls get on that Provider, not while this lazy runs.
     */
    val userSession: app.map.marker.UserSession by lazy {
        UserSessionFactory.create(Provider { database }, Provider { fcmTokenManager }, Provider { context },
            Provider { mainHandler }).get()
    }
    val fcmTokenManager: app.notification.FcmTokenManager by lazy {
        ServiceProviderFactory.create(Provider { httpApiService }, Provider { context }).get()
    }
    /**
     * From here on, each repository is built on the single shared httpApiService, so they all
     * share one client, base URL and auth interceptor.
     */
    val referrerManager by lazy { ApiServiceFactory.provideApiService(httpApiService) }
    val userRepository by lazy { HttpApiServiceProvider.provideService(httpApiService) }
    val consentRepository by lazy { ApiClientProvider.provideApiClient(httpApiService) }
    val dashboardRepository by lazy { RepositoryFactory.provideRepository(httpApiService) }
    val brandProfileRepository by lazy { BrandProfileRepository(httpApiService) }
    val cardRepository by lazy { CardRepository(httpApiService) }
    val passbookRepository by lazy { PassbookRepository(httpApiService) }
    val passwordRepository by lazy { PasswordRepository(httpApiService) }
    val countryCodeFetcher by lazy { CountryCodeFetcher(httpApiService) }
    val ratingManager by lazy { RatingManager(httpApiService) }
    val loginRequester by lazy { LoginRequester(httpApiService) }
    val kycRepository by lazy { KycRepository(httpApiService) }
    val limitingTaltazoApiService by lazy { LimitingTaltazoApiService(httpApiService) }
    /**
     * Made through apiModule, unlike the direct constructor calls around it, so a replaced
     * ApiModule can supply a different wrapper.
     */
    val taltazoHttpApiService by lazy { apiModule.provideTaltazoHttpApiService(httpApiService) }
    /**
     * Two different VehicleRepository classes are in use, kept apart by their full package names.
     */
    val profileVehicleRepository by lazy { app.di.profile.VehicleRepository(httpApiService) }
    val vehicleRepository by lazy { vehicle.repository.VehicleRepository(httpApiService) }
    val vehicleStateRepository by lazy { vehicle.repository.VehicleStateRepository(httpApiService) }
    val documentRepository by lazy { DocumentRepository(httpApiService) }
    val driverRepository by lazy { DriverRepository(httpApiService) }
    val languageSyncer by lazy { LanguageSyncer(httpApiService) }
    val permissionsRepository by lazy { PermissionsRepository(httpApiService) }
    val nalVehicleService by lazy { NalVehicleService(httpApiService) }
    val renewalRepository by lazy { RenewalRepository(httpApiService) }
    val movementReportRepository by lazy { MovementReportRepository(httpApiService) }
    val reportRequest by lazy { ReportRequest(httpApiService) }
    val fuelSensorRepository by lazy { FuelSensorRepository(httpApiService) }
    val fleetUploadService by lazy { FleetUploadService(httpApiService) }
    val issuesRepository by lazy { reportissue.repository.IssuesRepository(httpApiService) }

    /**
     * also hands back the factory's object after the injector has set its fields, so the lazy
     * stores the injected instance.
     */
    val imageEncoder by lazy { ImageEncoderFactory.create().also { app.ImageEncoderInjector.injectHandler(it, mainHandler) } }
    val dutyService by lazy { DutyServiceFactory.provideInstance().also { app.duty.DutyServiceInjector.injectApiService(it, httpApiService) } }
    val etaFetcher by lazy { EtaFetcherFactory.newInstance().also { app.eta.EtaFetcherInjector.injectApiService(it, httpApiService) } }
    /**
     * fuelWidgetRepository reads articleRepository and fuelDataManager, and fuelDataManager reads
     * articleRepository again. The lazy gives both the same ArticleRepository instance.
     */
    val fuelWidgetRepository by lazy {
        FuelPresenterFactory.newInstance().also {
            app.fuel.widget.repo.FuelPresenterInjector.injectApiResponseDao(it, articleRepository)
            app.fuel.widget.repo.FuelPresenterInjector.injectFuelWidgetApiService(it, fuelDataManager)
        }
    }
    /**
     * Only the database is set on the fallback store here.
     */
    val fallbackStore by lazy { FallbackStoreFactory.newInstance().also { it.database = database } }
    val mobilizerService by lazy { MobilizerServiceFactory.newInstance().also { app.obbelor.MobilizerServiceInjector.injectApiService(it, httpApiService) } }
    val prepaidCardRepository by lazy { PrepaidCardRepositoryFactory.newInstance().also { app.prepaid.PrepaidCardRepositoryInjector.injectApiService(it, httpApiService) } }
    val fuelDataManager by lazy {
        FuelDataManagerFactory.newInstance().also {
            app.trade.fuel.FuelDataManagerInjector.injectRepository(it, articleRepository)
            app.trade.fuel.FuelDataManagerInjector.injectApiService(it, httpApiService)
        }
    }
    val appUpdateChecker2 by lazy { AppUpdateCheckerFactory.create().also { app.update.AppUpdateCheckerInjector.injectApiService(it, httpApiService) } }
    /**
     * The ApiResponseOrm and QueryStrings made here belong to this one repository; no other
     * property shares them.
     */
    val articleRepository by lazy { ArticleRepository().also { it.database = database; it.apiResponseOrm = ApiResponseOrm(); it.apiResponseQuery = QueryStrings() } }
    val miscDao by lazy { MiscDao().also { it.database = database } }
    val geofenceApiClient by lazy { GeofenceApiClient(httpApiService) }
    /**
     * These have no injected dependencies; lazy only defers their construction and keeps each a
     * single instance.
     */
    val timeUtils by lazy { TimeUtils() }
    val chartBuilder by lazy { ChartBuilder() }
    val inputReportGrouper by lazy { InputReportGrouper() }
    val pickerState by lazy { PickerState() }
    val gpsApplier by lazy { GpsApplier().also { app.taltazo.ui.GpsApplierMembersInjector.injectApiService(it, httpApiService) } }
    val relativeTimeFormatter by lazy { RelativeTimeFormatter() }
    val transactionOptionsProvider by lazy { TransactionOptionsProvider() }
    /**
     * The geocoder is built once, inside this lazy, from providers and the context, and has no
     * property of its own.
     */
    val mapUtils2 by lazy { MapUtils2().also { it.context = context; it.geocoder = GeocoderProvider.provideGeocoder(providers, context) } }
    /**
     * A different MapUtils class from mapUtils2, with no dependencies set here.
     */
    val commonMapUtils by lazy { com.ixlevio.common.util.MapUtils() }
    val fuelWidgetAdapter by lazy { FuelWidgetAdapter() }
    val dateTimeFilterManager by lazy { DateTimeFilterManager() }
    val assetInputFilter by lazy { app.asset.filter.AssetInputFilter() }
    val reportsNavigator by lazy { app.reports.navigation.ReportsNavigator() }
    /**
     * FormUploader is made inside this lazy, so the factory holds an uploader that no other
     * property shares.
     */
    val requestFormViewModelFactory by lazy { app.requestform.ViewModelFactory(app.requestform.FormUploader(httpApiService)) }
}
