/*
 * Declares the server calls as Retrofit methods. Retrofit builds the implementation at runtime,
 * and each call of a method, or each read of a val marked @get:GET, returns a new unstarted Call
 * that can run once. Return types are Gson models whose fields carry @SerializedName. A null
 * @Query argument is left out of the URL, and a null list adds nothing. A null @Path, @Body,
 * @QueryMap or @PartMap makes the request fail with IllegalArgumentException when the Call runs.
 */
package com.ixlevio.network.http.service

import app.di.network.session.CreateLimitModel
import app.di.network.session.LimitDetailsResponse
import app.fuel.widget.model.FuelPriceResponse
import app.map.cluster.model.VehicleMarkerItem
import app.model.TruckStats
import app.taltazo.request.DeliveryAddressRequest
import app.taltazo.ui.CardItem
import app.taltazo.ui.TaltazoResponse
import app.vehicletype.upload.FormUploadObj
import com.google.gson.internal.LinkedTreeMap
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.common.model.CountryCodesModel
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.common.model.RatingPostReqModel
import com.ixlevio.common.model.RatingPostResModel
import com.ixlevio.dashboard.model.FuelTransactionDetails
import com.ixlevio.dashboard.model.IxlevioDetails
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusBody
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew
import com.ixlevio.documents.models.AddConsignerRequest
import com.ixlevio.documents.models.AddDriverRequest
import com.ixlevio.documents.models.AddUserRequest
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentCount
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.models.Template
import com.ixlevio.documents.models.TemplateDocument
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import com.ixlevio.drivers.model.creation.DriverCreateResponse
import com.ixlevio.fuel.SendTaltazoApplication
import com.ixlevio.fuel.widget.model.Article
import com.ixlevio.initlializer.model.InitialDataModel
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.landing.updater.model.UpdateResponse
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.language.Model.UserLanguageModel
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.RegisterFCMDeviceIdConfig
import com.ixlevio.prisavel.model.VehicleLocation
import com.ixlevio.reportIssue.models.ExistingIssuesModel
import com.ixlevio.reportIssue.models.SelectIssuesModel
import com.ixlevio.reports.asset.model.AssetInputResponse
import com.ixlevio.reports.hourly.HourlyReportRequestResponse
import com.ixlevio.reports.input.InputRequestResponse
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.reports.obd_fuel.model.OBDFuelSensorCardResponse
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import com.ixlevio.reports.speed.SpeedReportRequestResponse
import com.ixlevio.reports.stoppage.StoppageReportRequestResponse
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorsDataResponseModel
import com.ixlevio.support.model.SupportRequestModel
import com.ixlevio.taltazo.kycFlow.model.KycDetailResponse
import com.ixlevio.taltazo.model.FastCertficateUserDetails
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.taltazo.model.TaltazoBannerCampaignModel
import com.ixlevio.taltazo.model.TaltazoBulkResponse
import com.ixlevio.taltazo.model.TaltazoCertiDownloadResponse
import com.ixlevio.taltazo.model.TaltazoCertiExists
import com.ixlevio.taltazo.model.TaltazoGenerateCerti
import com.ixlevio.taltazo_new.model.DeliveryAddressModel
import com.ixlevio.taltazo_new.model.DeliveryAddressResponse
import com.ixlevio.taltazo_new.model.NPCIClassModel
import com.ixlevio.taltazo_new.model.TaltazoApplicationResponse
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel
import com.ixlevio.user.data.model.AddNumberResponse
import com.ixlevio.user.data.model.RegionsModel
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UnitChangeRequest
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsListModel
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.data.model.UserUpdateResponse
import com.ixlevio.user.data.model.ValidateNumberResponse
import com.ixlevio.user.geofence.model.CreateGeofenceRes
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.geofence.model.GeofenceBuilder
import com.ixlevio.user.login.model.Credentials
import com.ixlevio.user.login.model.LoginData
import com.ixlevio.user.login.model.SignInOtpResponse
import com.ixlevio.user.login.model.TrueCallerLoginModel
import com.ixlevio.user.resetPassword.model.ChangePasswordRequest
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest
import com.ixlevio.user.resetPassword.model.LogoutAccountRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import com.ixlevio.user.resetPassword.model.VerifyAccountRequest
import com.ixlevio.vehicle1.duty.model.Company
import com.ixlevio.vehicle1.duty.model.DutyResponse
import com.ixlevio.vehicle1.eta.model.ETAResponse
import com.ixlevio.vehicle1.history.HistoryData
import com.ixlevio.vehicle1.icon.model.VehicleIconResponse
import com.ixlevio.vehicle1.immoblise.model.MobilizerResponse
import com.ixlevio.vehicle1.model.ChangeVehicleIconRequestModel
import com.ixlevio.vehicle1.model.DeviceDetailResponseModel
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel
import com.ixlevio.vehicle1.model.DistanceTravelledModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.model.VehicleIconResponseModel
import com.ixlevio.vehicle1.model.VehicleStateResponseModel
import com.ixlevio.wallet.model.NewPassbookData
import com.ixlevio.wallet.model.PassbookDownloadUrlResponse
import com.ixlevio.wallet.model.PassbookReportResponse
import com.ixlevio.wallet.model.WalletModel
import com.ixlevio.wallet.model.WalletPassbookData
import com.ixlevio.wallet.vehicleSelection.model.TaltazoVehicles
import consent.model.BasicSuccessResponse
import consent.model.ConsentRequest
import consent.model.ShowConsentDialogResponse
import fleet.model.FleetModel
import landing.banner.BannerListResponse
import landing.banner.ThirdPartyLink
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The app's REST API on the fleet server (base URL set in app.di.ApiModule). Every path lives
 * under api/v1/; ids go in the path, filters and scalar arguments in the query, request models
 * in a JSON body and files as multipart parts. The token header is added by AuthHeaderInterceptor.
 */
interface HttpApiService {

    // ---- auth and sign-in ----
    @POST("api/v1/auth/phone")
    fun addPhoneNumber(@Query("registered") isPhoneRegistered: Boolean?, @Query("country_code") countryCode: String?, @Query("phone_number") number: String?): Call<AddNumberResponse>

    /**
     * Like addPhoneNumber above, the country code and number travel as separate query parameters.
     * A null one is dropped from the URL, not sent empty.
     */
    @GET("api/v1/auth/phone/validate")
    fun validateNumber(@Query("country_code") countryCode: String?, @Query("phone_number") phoneNumber: String?): Call<ValidateNumberResponse>

    /**
     * Takes user_phone_id as a query parameter and sends no body. validateOtp below takes the same
     * parameter along with otp and device_id.
     */
    @POST("api/v1/auth/otp")
    fun getOTP(@Query("user_phone_id") userPhoneId: Long?): Call<AddNumberResponse>

    @POST("api/v1/auth/otp/verify")
    fun validateOtp(@Query("user_phone_id") userPhoneId: Long?, @Query("otp") otp: String?, @Query("device_id") deviceId: String?): Call<SignInOtpResponse>

    /**
     * loginWithTrueCaller and validateOtp both reply with SignInOtpResponse, so their results can
     * be handled by the same code.
     */
    @POST("api/v1/auth/truecaller")
    fun loginWithTrueCaller(@Body model: TrueCallerLoginModel?): Call<SignInOtpResponse>

    /**
     * Password sign-in sends Credentials as the JSON body and replies with LoginData, not the
     * SignInOtpResponse of the OTP routes.
     */
    @POST("api/v1/auth/login")
    fun validateUser(@Body credentials: Credentials?): Call<LoginData>

    @POST("api/v1/auth/password/change")
    fun postChangePassword(@Body request: ChangePasswordRequest?): Call<ChangePasswordResponse>

    /**
     * Logout and the three password-reset calls below all reply with ResetPasswordResponse, each
     * with its own request model as body.
     */
    @POST("api/v1/auth/logout")
    fun logoutAfterChangePassword(@Body request: LogoutAccountRequest?): Call<ResetPasswordResponse>

    @POST("api/v1/auth/password/reset")
    fun postResetPassword(@Body request: ResetPasswordRequest?): Call<ResetPasswordResponse>

    @POST("api/v1/auth/password/otp")
    fun sendOTPResetPassword(@Body request: ForgotPasswordRequest?): Call<ResetPasswordResponse>

    @POST("api/v1/auth/password/otp/verify")
    fun postVerifyOTPResetPass(@Body request: VerifyAccountRequest?): Call<ResetPasswordResponse>

    // ---- user, settings, permissions, notifications ----
    @get:GET("api/v1/user")
    val userData: Call<UserDataResponse>

    /**
     * The PUT sends a whole UserDataResponse, the type the userData getter returns, so a caller
     * can read the object, change fields and send it back.
     */
    @PUT("api/v1/user")
    fun updateUser(@Body userDataResponse: UserDataResponse?): Call<UserUpdateResponse>

    @get:GET("api/v1/regions")
    val regions: Call<List<RegionsModel>>

    /**
     * Region and timezone are PUTs with a single query parameter and no body, while the unit
     * change below sends a UnitChangeRequest body.
     */
    @PUT("api/v1/user/region")
    fun setRegion(@Query("region_id") regionId: String?): Call<SuccessMessageResponse>

    @get:GET("api/v1/timezones")
    val timezones: Call<TimezoneModel>

    @PUT("api/v1/user/timezone")
    fun setUserTimezone(@Query("timezone") timezone: String?): Call<SuccessMessageResponse>

    @get:GET("api/v1/units")
    val unitsList: Call<UnitsListModel>

    @PUT("api/v1/user/unit")
    fun updateUnitForUser(@Body request: UnitChangeRequest?): Call<UnitChangeResponse>

    /**
     * The reply is a raw ResponseBody that is not parsed. Like any ResponseBody, it should be
     * closed after use to free the connection.
     */
    @PUT("api/v1/user/language")
    fun setUserLanguage(@Body userLanguageModel: UserLanguageModel?): Call<ResponseBody>

    @get:GET("api/v1/permissions")
    val allPermissions: Call<PermissionsModel>

    @get:GET("api/v1/permissions/tabs")
    val tabsPermissions: Call<NavigationTabsPermissionsModel>

    @get:GET("api/v1/consent")
    val showConsentDialog: Call<ShowConsentDialogResponse>

    /**
     * GET and POST share the consent path. The getter reads a ShowConsentDialogResponse, and
     * sendConsent posts a ConsentRequest.
     */
    @POST("api/v1/consent")
    fun sendConsent(@Body consentRequest: ConsentRequest?): Call<BasicSuccessResponse>

    @POST("api/v1/devices/fcm")
    fun registerDeviceIdToken(@Body config: RegisterFCMDeviceIdConfig?): Call<ResponseBody>

    /**
     * Retrofit URL-encodes the device id in the path, so a '/' becomes %2F instead of adding a
     * segment. A null id fails the request.
     */
    @DELETE("api/v1/devices/fcm/{device_id}")
    fun deleteFCMToken(@Path("device_id") deviceId: String?): Call<ResponseBody>

    @POST("api/v1/notifications/events")
    fun sendNotificationEvents(@Body notificationEventDTO: NotificationEventDTO?): Call<ResponseBody>

    /**
     * This is a plain fun rather than a val getter, but like the getters it returns a new Call on
     * every call.
     */
    @GET("api/v1/country_codes")
    fun getCountryCodes(): Call<List<CountryCodesModel>>

    @GET("api/v1/init")
    fun getInitialData(): Call<InitialDataModel>

    @POST("api/v1/onboarding/fleet")
    fun uploadFleetOnboardData(@Body fleetModel: FleetModel?): Call<ResponseBody>

    /**
     * The reply becomes UpdateResponse. All its constructor parameters have defaults, so Gson can
     * use the no-argument constructor, and missing keys keep latestVersion -1 and forceUpdate
     * false.
     */
    @GET("api/v1/app/update")
    fun getUpdateInfo(@Query("version") versionNumber: Int?): Call<UpdateResponse>

    /**
     * The reply is an untyped JsonObject, so callers read keys themselves. A missing key returns
     * null from JsonObject.get instead of causing a parse error.
     */
    @GET("api/v1/app/brand_profile")
    fun getBrandProfile(): Call<com.google.gson.JsonObject>

    @POST("api/v1/user/referrer")
    fun updateReferrerDetails(@Body details: com.ixlevio.common.model.ReferrerDetails?): Call<com.ixlevio.common.model.ReferrerDetailModel>

    @POST("api/v1/ratings")
    fun postRating(@Body ratingReq: RatingPostReqModel?): Call<RatingPostResModel>

    @POST("api/v1/support")
    fun sendUserSupportQueryToServer(@Body request: SupportRequestModel?): Call<JSONObject>

    @POST("api/v1/service_requests")
    fun uploadServiceRequestForm(@Body formUploadObj: FormUploadObj?): Call<ResponseBody>

    /**
     * Sends only the support_message_id query and no body. The raw ResponseBody reply is left
     * unparsed.
     */
    @POST("api/v1/services/gps")
    fun applyForGps(@Query("support_message_id") supportMessageId: Int?): Call<ResponseBody>

    // ---- vehicles ----
    @GET("api/v1/vehicle_markers")
    fun getVehicles(): Call<List<VehicleMarkerItem>>

    /**
     * This overload shares the Kotlin name of the vehicle_markers call above but hits another
     * endpoint with another reply type. Kotlin picks the overload by its arguments. lat, lng and
     * radius go in the query, and any left null is dropped.
     */
    @GET("api/v1/nearby_vehicles")
    fun getVehicles(@Query("lat") lat: Double?, @Query("lng") lng: Double?, @Query("radius") radius: Int?): Call<List<VehicleLocation>>

    @GET("api/v1/vehicle_states")
    fun getVehicleStates(): Call<VehicleStateResponseModel>

    /**
     * The same path is declared again as getVehicleSummary, which maps the reply onto the list's
     * Vehicle model instead of VehicleDetails. The method chosen decides which fields the caller
     * gets.
     */
    @GET("api/v1/vehicles/{vehicle_id}")
    fun getVehicleDetailsById(@Path("vehicle_id") vehicleId: Long?): Call<VehicleDetails>

    @GET("api/v1/vehicles/{vehicle_id}/location")
    fun getVehicleLiveLocation(@Path("vehicle_id") vehicleId: Long?): Call<Location>

    @GET("api/v1/vehicles/{vehicle_id}/history")
    fun getVehicleHistoryData(@Path("vehicle_id") vehicleId: Long?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?): Call<HistoryData>

    @GET("api/v1/vehicles/{vehicle_id}/device")
    fun getDeviceDetails(@Path("vehicle_id") vehicleId: Long?): Call<DeviceDetailResponseModel>

    @PUT("api/v1/vehicles/{vehicle_id}/display_number")
    fun setVehicleDisplayNumber(@Path("vehicle_id") vehicleId: Long?, @Body request: DisplayNumberEditRequestModel?): Call<SuccessMessageResponse>

    @GET("api/v1/vehicle_icons")
    fun getAllIcons(): Call<VehicleIconResponse>

    /**
     * Both icon calls send a ChangeVehicleIconRequestModel. This one PUTs to
     * vehicle_icons/selected with no vehicle id, and setVehicleIconById targets one vehicle
     * through its path.
     */
    @PUT("api/v1/vehicle_icons/selected")
    fun setAllVehicleIcon(@Body request: ChangeVehicleIconRequestModel?): Call<VehicleIconResponseModel>

    @PUT("api/v1/vehicles/{vehicle_id}/icon")
    fun setVehicleIconById(@Path("vehicle_id") vehicleId: Long?, @Body request: ChangeVehicleIconRequestModel?): Call<VehicleIconResponseModel>

    /**
     * lat and lng go in the query next to the vehicle id in the path. Either one left null is
     * omitted.
     */
    @GET("api/v1/vehicles/{vehicle_id}/eta")
    fun getETAInfo(@Path("vehicle_id") vehicleId: Long?, @Query("lat") lat: Double?, @Query("lng") lng: Double?): Call<ETAResponse>

    @GET("api/v1/vehicles/{vehicle_id}/mobilizer")
    fun getMobilizerStatus(@Path("vehicle_id") vehicleId: Long?): Call<MobilizerResponse>

    /**
     * Immobilize and mobilize are bodiless POSTs that differ only in the last path segment.
     */
    @POST("api/v1/vehicles/{vehicle_id}/immobilize")
    fun sendImmobilizationReq(@Path("vehicle_id") vehicleId: Long?): Call<JSONObject>

    @POST("api/v1/vehicles/{vehicle_id}/mobilize")
    fun sendMobilizationReq(@Path("vehicle_id") vehicleId: Long?): Call<JSONObject>

    /**
     * Unlike the other vehicle calls, vehicle_id here is a String, so a caller with a Long must
     * convert it first.
     */
    @GET("api/v1/vehicles/{vehicle_id}/distance")
    fun getDistanceTravelled(@Path("vehicle_id") vehicleId: String?): Call<DistanceTravelledModel>

    @GET("api/v1/renewals")
    fun getPendingRenewals(): Call<ExpiredExpiringVehicleListModel>

    /**
     * Retrofit repeats user_ids once per element: [3, 8] gives user_ids=3&user_ids=8. A null list
     * leaves the parameter out.
     */
    @POST("api/v1/renewal_requests")
    fun sendVehicleRenewalRequest(@Query("user_ids") userIds: List<Long>?, @Query("username") username: String?, @Query("email") email: String?, @Query("phone_number") phoneNumber: String?): Call<MessageSuccessErrorModel>

    /**
     * Assigning and ending a duty share one path. POST sends company_id in the query, DELETE sends
     * nothing, and both reply with DutyResponse.
     */
    @POST("api/v1/vehicles/{vehicle_id}/duty")
    fun assignDuty(@Path("vehicle_id") vehicleId: Long?, @Query("company_id") companyId: Int?): Call<DutyResponse>

    @DELETE("api/v1/vehicles/{vehicle_id}/duty")
    fun endDuty(@Path("vehicle_id") vehicleId: Long?): Call<DutyResponse>

    @GET("api/v1/companies")
    fun getCompanies(): Call<List<Company>>

    /**
     * start and end go in the query. The issue-type call below declares its list items nullable,
     * so entries may be null.
     */
    @GET("api/v1/vehicles/{vehicle_id}/issues")
    fun getExistingIssues(@Path("vehicle_id") vehicleId: Long?, @Query("start") start: Int?, @Query("end") end: Int?): Call<List<ExistingIssuesModel>>

    @GET("api/v1/vehicles/{vehicle_id}/issue_types")
    fun getSelectIssuesListData(@Path("vehicle_id") vehicleId: Long?): Call<List<SelectIssuesModel?>>

    @Multipart
    @POST("api/v1/issues")
    fun postIssue(@PartMap partMap: HashMap<String, RequestBody>?, @Part parts: ArrayList<MultipartBody.Part>?): Call<SuccessMessageResponse>

    // ---- drivers ----
    @get:GET("api/v1/drivers")
    val allDrivers: Call<List<DriverModel>>

    /**
     * Same path as the allDrivers getter. The ids repeat in the query (ids=1&ids=2), and a null
     * list sends exactly the allDrivers request.
     */
    @GET("api/v1/drivers")
    fun getDrivers(@Query("ids") driverIds: List<Long>?): Call<List<DriverModel>>

    @GET("api/v1/drivers/{driver_id}")
    fun getDriver(@Path("driver_id") driverId: Long?): Call<DriverModel>

    /**
     * Create and update send the same DriverCreateRequest body. Update adds the driver id to the
     * path.
     */
    @POST("api/v1/drivers")
    fun createDriverRequest(@Body driver: DriverCreateRequest?): Call<DriverCreateResponse>

    @PUT("api/v1/drivers/{driver_id}")
    fun updateDriver(@Path("driver_id") driverId: Long?, @Body driver: DriverCreateRequest?): Call<DriverCreateResponse>

    /**
     * changeDriver and removeDriverRequest both PUT a ChangeDriverRequest for the driver id in the
     * path and differ only in the last path segment.
     */
    @PUT("api/v1/drivers/{driver_id}/change")
    fun changeDriver(@Path("driver_id") oldDriverId: Long?, @Body request: ChangeDriverRequest?): Call<DriverCreateResponse>

    @PUT("api/v1/drivers/{driver_id}/remove")
    fun removeDriverRequest(@Path("driver_id") oldDriverId: Long?, @Body request: ChangeDriverRequest?): Call<DriverCreateResponse>

    // ---- geofences ----
    @GET("api/v1/geofences")
    fun getPolygons(@Query("query") query: String?, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Call<List<Geofence>>

    /**
     * Create and update send the same GeofenceBuilder body. Update adds the Int geofence id to the
     * path. getPolygons above pages with offset and limit.
     */
    @POST("api/v1/geofences")
    fun createPolygon(@Body geofenceBuilder: GeofenceBuilder?): Call<CreateGeofenceRes>

    @PUT("api/v1/geofences/{geofence_id}")
    fun updatePolygon(@Path("geofence_id") id: Int?, @Body geofenceBuilder: GeofenceBuilder?): Call<CreateGeofenceRes>

    // ---- reports (times in seconds) ----
    @GET("api/v1/vehicles/{vehicle_id}/reports/obd")
    fun getOBDReportData(@Path("vehicle_id") vehicleId: Long?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?, @Query("fuel_type") fuelType: Int?): Call<List<OBDReportResponse>>

    @GET("api/v1/vehicles/{vehicle_id}/reports/obd_fuel")
    fun getOBDFuelSensorData(@Path("vehicle_id") vehicleId: Long?): Call<OBDFuelSensorCardResponse>

    /**
     * Unlike getOBDReportData, fuel_type comes before the times here, so positional Kotlin calls
     * must follow this order. The query is written in parameter order.
     */
    @GET("api/v1/vehicles/{vehicle_id}/reports/asset")
    fun getAssetReport(@Path("vehicle_id") vehicleId: Long?, @Query("fuel_type") fuelType: Int?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?): Call<AssetInputResponse>

    @GET("api/v1/vehicles/{vehicle_id}/reports/cards")
    fun getMiVehicleReport(@Path("vehicle_id") vehicleId: Long?): Call<List<ReportCardData>>

    @GET("api/v1/vehicles/{vehicle_id}/reports/input")
    fun getVehicleInputReport(@Path("vehicle_id") vehicleId: Long?, @Query("input_id") inputId: Int?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?): Call<InputRequestResponse>

    @GET("api/v1/vehicles/{vehicle_id}/reports/hourly")
    fun getVehicleHourlyReport(@Path("vehicle_id") vehicleId: Long?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?): Call<List<HourlyReportRequestResponse>>

    @GET("api/v1/vehicles/{vehicle_id}/reports/stoppage")
    fun getVehicleStoppageReport(@Path("vehicle_id") vehicleId: Long?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?): Call<List<StoppageReportRequestResponse>>

    @GET("api/v1/vehicles/{vehicle_id}/reports/speed")
    fun getSpeedReport(@Path("vehicle_id") vehicleId: Long?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?): Call<List<SpeedReportRequestResponse>>

    @GET("api/v1/vehicles/{vehicle_id}/reports/movement")
    fun getMovementReport(@Path("vehicle_id") vehicleId: Long?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?): Call<List<MovementRequestResponse>>

    // ---- fuel and sensors ----
    @GET("api/v1/vehicles/{vehicle_id}/sensors")
    fun getVehicleCurrentSensorValues(@Path("vehicle_id") vehicleId: Long?): Call<SensorsDataResponseModel>

    /**
     * The ids repeat in the query alongside limit. A null ids list sends the request with no ids
     * parameter.
     */
    @GET("api/v1/sensors")
    fun getBatchSensors(@Query("ids") ids: List<Long>?, @Query("limit") limit: Int?): Call<SensorAllVehicleResponse>

    /**
     * The request travels as a FuelStatisticRequestModel body of a POST, and a null body fails the
     * Call.
     */
    @POST("api/v1/fuel/statistics")
    fun getFuelStatisticVehicleData(@Body request: FuelStatisticRequestModel?): Call<FuelStatisticResponseData>

    @POST("api/v1/fuel/capacity")
    fun postAddFuelCapacity(@Body request: FuelCapacityRequest?): Call<FuelCapacityResponse>

    /**
     * The reply is a JSON object whose keys map to lists of FuelPriceResponse. Gson's
     * LinkedTreeMap iterates the keys in the order they appear in the JSON.
     */
    @GET("api/v1/fuel/prices")
    fun getFuelBackend(): Call<LinkedTreeMap<String, List<FuelPriceResponse>>>

    /**
     * The whole article list comes in one reply, with no paging parameters.
     */
    @GET("api/v1/fuel/articles")
    fun getArticles(): Call<List<Article>>

    /** A load-money request, stored with the wallet's requests (getREquestList). */
    @POST("api/v1/money_requests")
    fun sendTransactionForm(@Query("wallet_id") id: Int?, @Body details: FuelTransactionDetails?): Call<Void>

    // ---- documents ----
    @GET("api/v1/documents")
    fun getDocumentList(@Query("page") page: Int?, @Query("page_size") pageSize: Int?): Call<List<Document>>

    @GET("api/v1/document_counts")
    fun getDocumentEntitiesCount(): Call<DocumentCount>

    @GET("api/v1/document_search")
    fun getDocumentSearchList(@Query("entity") entity: String?): Call<List<DocumentSearch>>

    @GET("api/v1/documents/{document_id}/fields")
    fun getDocumentDetailsFields(@Path("document_id") documentId: String?): Call<List<DocumentDetailsField>>

    /**
     * The four add calls share one POST path. Only the entity path value and the body model tell
     * them apart, and all four reply with a DocumentSearch.
     */
    @POST("api/v1/entities/{entity}")
    fun addVehicle(@Path("entity") entity: String?, @Body request: AddVehicleRequest?): Call<DocumentSearch>

    @POST("api/v1/entities/{entity}")
    fun addDriver(@Path("entity") entity: String?, @Body request: AddDriverRequest?): Call<DocumentSearch>

    @POST("api/v1/entities/{entity}")
    fun addConsigner(@Path("entity") entity: String?, @Body request: AddConsignerRequest?): Call<DocumentSearch>

    @POST("api/v1/entities/{entity}")
    fun addUser(@Path("entity") entity: String?, @Body request: AddUserRequest?): Call<DocumentSearch>

    @Multipart
    @POST("api/v1/entities/{entity}/{entity_id}/documents")
    fun createDocument(@Path("entity") entityName: String?, @Path("entity_id") entityId: String?, @Part attachments: ArrayList<MultipartBody.Part>?, @Part details: ArrayList<MultipartBody.Part>?): Call<DocumentDetail>

    /**
     * Each "other" document call leaves out the {entity_id} segment. Apart from the path, its
     * parts and reply match its twin.
     */
    @Multipart
    @POST("api/v1/entities/{entity}/documents")
    fun createOtherDocument(@Path("entity") entityName: String?, @Part attachments: ArrayList<MultipartBody.Part>?, @Part details: ArrayList<MultipartBody.Part>?): Call<DocumentDetail>

    @GET("api/v1/entities/{entity}/{entity_id}/documents/{document_id}")
    fun showDocument(@Path("entity") entityName: String?, @Path("entity_id") entityId: String?, @Path("document_id") documentId: String?): Call<DocumentDetail>

    @GET("api/v1/entities/{entity}/documents/{document_id}")
    fun showOtherDocument(@Path("entity") entityName: String?, @Path("document_id") documentId: String?): Call<DocumentDetail>

    /**
     * Updating is a multipart PUT with the same two part lists as creation, aimed at the document
     * id in the path.
     */
    @Multipart
    @PUT("api/v1/entities/{entity}/{entity_id}/documents/{document_id}")
    fun updateDocument(@Path("entity") entityName: String?, @Path("entity_id") entityId: String?, @Path("document_id") documentId: String?, @Part attachments: ArrayList<MultipartBody.Part>?, @Part details: ArrayList<MultipartBody.Part>?): Call<DocumentDetail>

    @Multipart
    @PUT("api/v1/entities/{entity}/documents/{document_id}")
    fun updateOtherDocument(@Path("entity") entityName: String?, @Path("document_id") documentId: String?, @Part attachments: ArrayList<MultipartBody.Part>?, @Part details: ArrayList<MultipartBody.Part>?): Call<DocumentDetail>

    /**
     * DELETE sends no body, but the reply is still parsed as DocumentDetail.
     */
    @DELETE("api/v1/entities/{entity}/{entity_id}/documents/{document_id}")
    fun deleteDocument(@Path("entity") entityName: String?, @Path("entity_id") entityId: String?, @Path("document_id") documentId: String?): Call<DocumentDetail>

    @DELETE("api/v1/entities/{entity}/documents/{document_id}")
    fun deleteOtherDocument(@Path("entity") entityName: String?, @Path("document_id") documentId: String?): Call<DocumentDetail>

    @GET("api/v1/entities/{entity}/{entity_id}/templates")
    fun getTemplateList(@Path("entity") entityName: String?, @Path("entity_id") entityId: String?): Call<List<Template>>

    @GET("api/v1/entities/{entity}/templates")
    fun getOtherTemplateList(@Path("entity") entityName: String?): Call<List<Template>>

    /**
     * The value passed as documentId fills the slot after templates/ in the path.
     */
    @GET("api/v1/entities/{entity}/{entity_id}/templates/{document_id}/documents")
    fun getTemplateDocumentList(@Path("entity") entityName: String?, @Path("entity_id") entityId: String?, @Path("document_id") documentId: String?): Call<List<TemplateDocument>>

    @GET("api/v1/entities/{entity}/templates/{document_id}/documents")
    fun getOtherTemplateDocumentList(@Path("entity") entityName: String?, @Path("document_id") documentId: String?): Call<List<TemplateDocument>>

    // ---- dashboard, wallet, payments, prepaid cards ----
    @GET("api/v1/features")
    fun getEnabledFeatures(): Call<FeatureGatingResponse>

    @GET("api/v1/dashboard/cards")
    fun getDashboardAssetDynamicCards(): Call<DashboardDynamicCardsModel>

    @GET("api/v1/dashboard/banners")
    fun getDashboardBanners(): Call<BannerListResponse>

    /**
     * The reply is a single InAppNotifResponse, not a list, so each reply holds at most one
     * campaign.
     */
    @GET("api/v1/dashboard/campaign")
    fun getCampaignData(): Call<InAppNotifResponse>

    @GET("api/v1/dashboard/links")
    fun getThirdPartyLinks(): Call<ThirdPartyLink>

    /**
     * Nine optional query parameters are written in declaration order, and each null one is
     * dropped. With only length 20 and start 0 set, the query is ?length=20&start=0, length first.
     */
    @GET("api/v1/dashboard/performance")
    fun getPerformanceAsset(@Query("assets") performanceAssets: Int?, @Query("time_frame") timeFrame: String?, @Query("from_time") fromTime: Long?, @Query("to_time") toTime: Long?, @Query("sort_key") sortKey: String?, @Query("group_id") groupId: Int?, @Query("query") query: String?, @Query("length") length: Int?, @Query("start") start: Int?): Call<List<TruckStats>>

    @GET("api/v1/accounts/{account_id}")
    fun getLocoanvDetails(@Path("account_id") id: Int?): Call<IxlevioDetails>

    /**
     * wallet_type is a String here but an Int in the passbook and statement calls below. Retrofit
     * writes either as text into the path.
     */
    @GET("api/v1/wallets/{wallet_type}")
    fun getWallet(@Path("wallet_type") type: String?): Call<Wallet>

    @GET("api/v1/wallets/{wallet_type}/passbook")
    fun getWalletPassbook(@Path("wallet_type") walletType: Int?, @Query("start") start: Int?, @Query("length") length: Int?): Call<List<WalletPassbookData>>

    /**
     * Besides start and length, queryMap adds free-form keys and filterList repeats filters once
     * per entry. A null map fails the Call, and so does a null key or value inside it.
     */
    @GET("api/v1/wallets/{wallet_type}/statement")
    fun getYesWalletPassbook(@Path("wallet_type") walletType: Int?, @Query("start") start: Int?, @Query("length") length: Int?, @QueryMap queryMap: HashMap<String, String>?, @Query("filters") filterList: List<String>?): Call<WalletModel>

    /**
     * filters again go through a QueryMap, and every address in email becomes its own email=
     * parameter. The two calls below take a token in their path.
     */
    @POST("api/v1/passbook_reports")
    fun createPassbookReport(@QueryMap filters: HashMap<String, String>?, @Query("email") email: List<String>?): Call<PassbookReportResponse>

    @GET("api/v1/passbook_reports/{token}")
    fun getPassbookDownloadUrl(@Path("token") token: String?): Call<PassbookDownloadUrlResponse>

    @POST("api/v1/passbook_reports/{token}/email")
    fun sendPassbookReportToEmail(@Path("token") token: String?, @Query("email") email: String?): Call<BasicSuccessResponse>

    /**
     * With Call<Any>, Gson builds plain structures: an object becomes a LinkedTreeMap, an array an
     * ArrayList, and every number a Double, so an id of 7 reads back as 7.0.
     */
    @GET("api/v1/money_requests")
    fun getREquestList(@Query("wallet_id") id: Int?): Call<Any>

    @GET("api/v1/payment_preferences")
    fun getPgPreferences(): Call<PgResponseNew>

    /**
     * amount is a Long written as is, so for 150 the URL ends in ?amount=150.
     */
    @GET("api/v1/convenience_fee")
    fun getConvenienceFeeData(@Query("amount") amount: Long?): Call<ConvenienceFeeResponse>

    /**
     * This is a GET by transaction id. checkPgUpiProgress POSTs a PgCheckStatusBody for a unique
     * id, and checkTaltazoPaymentStatus also replies with PgCheckStatusResponse.
     */
    @GET("api/v1/payments/{transaction_id}/status")
    fun checkPgStatus(@Path("transaction_id") transactionId: String?): Call<PgCheckStatusResponse>

    @POST("api/v1/payments/{unique_id}/upi_status")
    fun checkPgUpiProgress(@Path("unique_id") uniqueId: String?, @Body body: PgCheckStatusBody?): Call<PgCheckStatusResponse>

    @GET("api/v1/taltazo_payments/{invoice_id}/status")
    fun checkTaltazoPaymentStatus(@Path("invoice_id") invoiceId: String?): Call<PgCheckStatusResponse>

    /**
     * The ids repeat in the query. getPrepaidCardDetail fetches one CardItem by the Long card id
     * in the path.
     */
    @GET("api/v1/cards")
    fun getPrepaidCards(@Query("ids") ids: List<Long>?): Call<List<CardItem>>

    @GET("api/v1/cards/{card_id}")
    fun getPrepaidCardDetail(@Path("card_id") cardId: Long?): Call<CardItem>

    /**
     * Pages with offset and limit, unlike the wallet passbooks, which use start and length.
     */
    @GET("api/v1/cards/{card_id}/passbook")
    fun getCardPassbook(@Path("card_id") cardId: Long?, @Query("offset") offset: Int?, @Query("limit") limit: Int?): Call<com.ixlevio.cards.model.CardPassbook>

    /**
     * Unlike most bodies here, CardTransactionRequest is non-null in Kotlin, so a null request is
     * caught at compile time instead of failing at run time. removeCardMoney and
     * changeCardNotifyingNumber also take non-null bodies.
     */
    @POST("api/v1/cards/{card_id}/add_money")
    fun addCardMoney(@Path("card_id") cardId: Long?, @Body request: com.ixlevio.cards.model.CardTransactionRequest): Call<CardItem>

    @POST("api/v1/cards/{card_id}/remove_money")
    fun removeCardMoney(@Path("card_id") cardId: Long?, @Body request: com.ixlevio.cards.model.CardTransactionRequest): Call<CardItem>

    /**
     * vehicle_id goes in the query for the card named in the path, and the updated CardItem comes
     * back.
     */
    @PUT("api/v1/cards/{card_id}/vehicle")
    fun changeCardVehicle(@Path("card_id") cardId: Long?, @Query("vehicle_id") vehicleId: Long?): Call<CardItem>

    @PUT("api/v1/cards/{card_id}/notifying_number")
    fun changeCardNotifyingNumber(@Path("card_id") cardId: Long?, @Body request: com.ixlevio.cards.model.MobileNumberChangeRequest): Call<CardItem>

    // ---- vehicle list data, passbook, share links (CardRepository) ----
    @GET("api/v1/vehicles")
    fun getVehicleIndex(): Call<List<com.ixlevio.landing.vehiclefragment.model.Vehicle>>

    /**
     * Same path as getVehicleIndex. A non-null list repeats ids in the query, and a null list
     * sends exactly the getVehicleIndex request.
     */
    @GET("api/v1/vehicles")
    fun getVehiclesByIds(@Query("ids") ids: List<Long>?): Call<List<com.ixlevio.landing.vehiclefragment.model.Vehicle>>

    @GET("api/v1/vehicles/{vehicle_id}")
    fun getVehicleSummary(@Path("vehicle_id") vehicleId: Long?): Call<com.ixlevio.landing.vehiclefragment.model.Vehicle>

    /**
     * Timeline and geofence alerts take the same start_time and end_time pair as
     * getVehicleHistoryData.
     */
    @GET("api/v1/vehicles/{vehicle_id}/timeline")
    fun getVehicleTimeline(@Path("vehicle_id") vehicleId: Long?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?): Call<com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse>

    @GET("api/v1/vehicles/{vehicle_id}/geofence_alerts")
    fun getGeofenceHistory(@Path("vehicle_id") vehicleId: Long?, @Query("start_time") startTime: Long?, @Query("end_time") endTime: Long?): Call<com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory>

    /**
     * expiry_time is a query parameter of a POST with no body. A null value leaves it out of the
     * request.
     */
    @POST("api/v1/vehicles/{vehicle_id}/share_links")
    fun createShareLink(@Path("vehicle_id") vehicleId: Long?, @Query("expiry_time") expiryTime: Long?): Call<com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse>

    /**
     * Each entry of coordinates becomes its own coordinates= parameter, in list order.
     */
    @GET("api/v1/geocode")
    fun getCoordinateAddress(@Query("coordinates") coordinates: List<String>?): Call<com.ixlevio.vehicle1.history.GetCoordinateAddress>

    @GET("api/v1/marketing_urls")
    fun getMarketingUrls(): Call<app.cards.repository.MarketingUrls>

    // ---- taltazo (toll tags), limits, KYC ----
    @GET("api/v1/taltazo_vehicles")
    fun getTaltazoVehicleList(): Call<TaltazoVehicles>

    /**
     * The ids are Strings repeated in the query. The reply type allows both a null list and null
     * items, so Kotlin callers must handle each.
     */
    @GET("api/v1/taltazo")
    fun getUnfetchedTaltazoData(@Query("ids") ids: List<String>?): Call<List<TaltaZo?>?>

    @GET("api/v1/taltazo/{taltazo_id}")
    fun getTaltazoDetailInfo(@Path("taltazo_id") id: String?): Call<TaltaZo>

    /**
     * Confirm, block and unblock are bodiless POSTs on the same id. Block and unblock return a raw
     * ResponseBody that should be closed, while confirm returns a parsed TaltazoResponse.
     */
    @POST("api/v1/taltazo/{taltazo_id}/confirm")
    fun confirmTaltazo(@Path("taltazo_id") id: String?): Call<TaltazoResponse>

    @POST("api/v1/taltazo/{taltazo_id}/block")
    fun blockTaltazo(@Path("taltazo_id") id: String?): Call<ResponseBody>

    @POST("api/v1/taltazo/{taltazo_id}/unblock")
    fun unblockTaltazo(@Path("taltazo_id") id: String?): Call<ResponseBody>

    /**
     * Transactions are paged with page and limit.
     */
    @GET("api/v1/taltazo/{taltazo_id}/transactions")
    fun getTaltazoTransactions(@Path("taltazo_id") id: String?, @Query("page") page: Int?, @Query("limit") limit: Int?): Call<List<NewPassbookData>>

    /**
     * The application goes as a JSON body here, while the taltazo_applications calls below send
     * multipart forms.
     */
    @POST("api/v1/taltazo/{taltazo_id}/application")
    fun sendFastApplication(@Path("taltazo_id") id: String?, @Body application: SendTaltazoApplication?): Call<ResponseBody>

    /**
     * The body is serialized as a bare JSON array of vehicle numbers, not as an object with a
     * named field.
     */
    @POST("api/v1/taltazo_bulk_requests")
    fun sendBulkTaltazoRequest(@Body vehicleNumbers: List<String>?): Call<TaltazoBulkResponse>

    @GET("api/v1/taltazo_banner")
    fun getTaltazoBannerData(): Call<TaltazoBannerCampaignModel>

    @GET("api/v1/npci_classes")
    fun getNpciClasses(): Call<List<NPCIClassModel>>

    @GET("api/v1/delivery_addresses")
    fun getDeliveryAddressList(): Call<List<DeliveryAddressModel>>

    /**
     * Add and update share DeliveryAddressRequest. Update names the address by its Int id in the
     * path.
     */
    @POST("api/v1/delivery_addresses")
    fun addDeliveryAddress(@Body request: DeliveryAddressRequest?): Call<DeliveryAddressResponse>

    @PUT("api/v1/delivery_addresses/{address_id}")
    fun updateDeliveryAddress(@Path("address_id") addressId: Int?, @Body request: DeliveryAddressRequest?): Call<DeliveryAddressResponse>

    /**
     * Form fields go through the PartMap and files as a list of parts whose elements may be null.
     * Retrofit skips a null element, so it sends nothing for that entry.
     */
    @Multipart
    @POST("api/v1/taltazo_applications")
    fun postTaltazoPayment(@PartMap partMap: HashMap<String, RequestBody>?, @Part attachments: ArrayList<MultipartBody.Part?>?): Call<TaltazoApplicationResponse>

    /**
     * Same form as the POST, plus deleteAttachments, a second list of non-null parts written
     * before the new attachments.
     */
    @Multipart
    @PUT("api/v1/taltazo_applications")
    fun updateTaltazoPayment(@PartMap partMap: HashMap<String, RequestBody>?, @Part deleteAttachments: List<MultipartBody.Part>?, @Part attachments: ArrayList<MultipartBody.Part?>?): Call<TaltazoApplicationResponse>

    /**
     * The vehicle number fills the path and is URL-encoded, so a space becomes %20.
     */
    @GET("api/v1/taltazo_applications/{vehicle_number}")
    fun checkVehicleTaltazoApplicationStatus(@Path("vehicle_number") vehicleNumber: String?): Call<TaltazoVehicleApplicationStatusModel>

    /**
     * Four certificate calls share the certificate path. GET and POST on the bare path differ in
     * method, body and reply, while /exists and /user are separate reads.
     */
    @GET("api/v1/taltazo/{taltazo_id}/certificate")
    fun getTaltazoCertiDownload(@Path("taltazo_id") id: String?): Call<TaltazoCertiDownloadResponse>

    @GET("api/v1/taltazo/{taltazo_id}/certificate/exists")
    fun getTaltazoCertiExists(@Path("taltazo_id") id: String?): Call<TaltazoCertiExists>

    @POST("api/v1/taltazo/{taltazo_id}/certificate")
    fun getTaltazoCertiGenerate(@Path("taltazo_id") id: String?, @Body request: TaltazoGenerateCerti?): Call<SuccessMessageResponse>

    @GET("api/v1/taltazo/{taltazo_id}/certificate/user")
    fun getTaltazoCertiUserDetails(@Path("taltazo_id") id: String?): Call<FastCertficateUserDetails>

    /**
     * The limit path carries four methods. GET pages with page and limit, POST and PUT send the
     * same CreateLimitModel body, and DELETE sends none.
     */
    @GET("api/v1/taltazo/{taltazo_id}/limit")
    fun getLimitDetails(@Path("taltazo_id") id: String?, @Query("page") page: Int?, @Query("limit") limit: Int?): Call<LimitDetailsResponse>

    @POST("api/v1/taltazo/{taltazo_id}/limit")
    fun createNewLimit(@Path("taltazo_id") id: String?, @Body createLimitModel: CreateLimitModel?): Call<ResponseBody>

    @PUT("api/v1/taltazo/{taltazo_id}/limit")
    fun reapplyLimit(@Path("taltazo_id") id: String?, @Body createLimitModel: CreateLimitModel?): Call<ResponseBody>

    @DELETE("api/v1/taltazo/{taltazo_id}/limit")
    fun deactivateLimit(@Path("taltazo_id") id: String?): Call<ResponseBody>

    /**
     * GET, POST and PUT on api/v1/kyc all reply with KycDetailResponse.
     */
    @GET("api/v1/kyc")
    fun getKycDetails(): Call<KycDetailResponse>

    /** Creates the KYC record (PAN card and both Aadhaar sides as file parts). */
    @Multipart
    @POST("api/v1/kyc")
    fun postIssue(@PartMap partMap: HashMap<String, RequestBody>?, @Part panCard: MultipartBody.Part?, @Part aadharFront: MultipartBody.Part?, @Part aadharBack: MultipartBody.Part?): Call<KycDetailResponse>

    @Multipart
    @PUT("api/v1/kyc")
    fun updateKycDetails(@PartMap partMap: HashMap<String, RequestBody>?, @Part panCard: MultipartBody.Part?, @Part aadharFront: MultipartBody.Part?, @Part aadharBack: MultipartBody.Part?): Call<KycDetailResponse>
}
