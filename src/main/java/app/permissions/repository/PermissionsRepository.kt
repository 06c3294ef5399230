/*
 * Fetches two permission sets over HTTP, the navigation tabs and the full model, stores each as
 * JSON in the local database by type, and announces results on the default EventBus as a
 * VehicleIconEvent with a string key. loadPermissionsFromDb replays the stored copies under the
 * same success keys, so subscribers handle cached and fresh data in one path. Writes and cached
 * reads run in coroutines on Dispatchers.IO.
 */
package app.permissions.repository

import app.network.callback.RetryingCallback
import app.vehicle.icon.event.VehicleIconEvent
import com.google.gson.Gson
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.accesscontrol.model.PermissionsData
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.network.http.service.HttpApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class PermissionsRepository(var httpApiService: HttpApiService) {
    /**
     * Taken from the app-wide database when the repository is constructed, so the application
     * instance must already exist.
     */
    private val permissionsDao: PermissionsDao = AppDatabase.getInstance(LocoApplication.getInstance().applicationContext).permissionsDao()


    // Type 1 holds the navigation tab permissions, type 2 the full permissions model
    fun hasCachedPermissions(): Boolean {
        // Both types must be stored for this to be true; with only one, loadPermissionsFromDb
        // posts nothing. Both queries run on the caller's thread.
        return permissionsDao.isPermissionExistByType(PermissionsDao.TAB_PERMISSIONS) && permissionsDao.isPermissionExistByType(
            PermissionsDao.ALL_PERMISSIONS
        )
    }

    fun fetchAllPermissions() {
        httpApiService.allPermissions.enqueue(object : RetryingCallback<PermissionsModel>(true, 5) {
            override fun handleSuccess(
                call: Call<PermissionsModel>?,
                response: Response<PermissionsModel>?
            ) {
                // The body is stored only when non-null, in a coroutine that is not awaited. The
                // success event below can therefore reach subscribers before the row is written,
                // and it carries null when the body is missing.
                response?.body()?.let { permissions ->
                    CoroutineScope(Dispatchers.IO).launch {
                        permissionsDao.upsert(
                            PermissionsData(
                                PermissionsDao.ALL_PERMISSIONS,
                                Gson().toJson(permissions)
                            )
                        )
                    }
                }
                EventBus.getDefault().post(
                    VehicleIconEvent(
                        "all_permissions_received_success",
                        response?.body()
                    )
                )
            }

            // Nothing is written on failure, so an earlier stored copy stays in place.
            override fun handleFailure(call: Call<PermissionsModel>?, throwable: Throwable?) {
                EventBus.getDefault().post(
                    VehicleIconEvent(
                        "all_permissions_received_failure",
                        throwable
                    )
                )
            }

        })
    }

    fun loadPermissionsFromDb() {
        if (!hasCachedPermissions()) {
            return
        }
        // Both rows are decoded with Gson. The tabs event is posted before the full-permissions
        // event, using the keys that fetchTabsPermissions and fetchAllPermissions post on success.
        CoroutineScope(Dispatchers.IO).launch {
            val navBarPermissions =
                Gson().fromJson(
                    permissionsDao.getPermissionsByType(PermissionsDao.TAB_PERMISSIONS).permissionsData,
                    NavigationTabsPermissionsModel::class.java
                )
            val allPermissions = Gson().fromJson(
                permissionsDao.getPermissionsByType(PermissionsDao.ALL_PERMISSIONS).permissionsData,
                PermissionsModel::class.java
            )

            EventBus.getDefault().post(
                VehicleIconEvent(
                    "nav_bar_permissions_received_success",
                    navBarPermissions
                )
            )


            EventBus.getDefault()
                .post(
                    VehicleIconEvent(
                        "all_permissions_received_success",
                        allPermissions
                    )
                )
        }
    }

    /**
     * Mirrors fetchAllPermissions for the tabs type, with its own success and failure keys.
     */
    fun fetchTabsPermissions() {
        httpApiService.tabsPermissions.enqueue(object :
            RetryingCallback<NavigationTabsPermissionsModel>(true, 5) {
            override fun handleSuccess(
                call: Call<NavigationTabsPermissionsModel>?,
                response: Response<NavigationTabsPermissionsModel>?
            ) {
                response?.body()?.let { permissions ->
                    CoroutineScope(Dispatchers.IO).launch {
                        permissionsDao.upsert(
                            PermissionsData(
                                PermissionsDao.TAB_PERMISSIONS,
                                Gson().toJson(permissions)
                            )
                        )
                    }
                }

                // Posted whether or not a body was present.
                EventBus.getDefault().post(
                    VehicleIconEvent(
                        "nav_bar_permissions_received_success",
                        response?.body()
                    )
                )
            }

            override fun handleFailure(
                call: Call<NavigationTabsPermissionsModel>?,
                throwable: Throwable?
            ) {

                EventBus.getDefault().post(
                    VehicleIconEvent(
                        "nav_bar_permissions_received_failure",
                        throwable
                    )
                )
            }

        })
    }

}
