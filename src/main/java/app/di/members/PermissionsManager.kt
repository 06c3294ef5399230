/*
 * Keeps the navigation-tab permission model and the full permission model in a lazily created
 * process-wide instance, and reports itself initialised once both have arrived. Construction
 * registers the object on the event bus and has its repository injected. onInit then asks the
 * repository to fetch both models, and when cached permissions exist it schedules a database load
 * after two seconds in case initialisation is still pending. Results arrive as VehicleIconEvent
 * messages on a background thread, which set the models and flags. The static getters read
 * sections of the full model through the current instance, giving null before it loads or after
 * destroyManager.
 */
package app.di.members

import app.core.manager.Initialisable
import app.core.manager.InitialisingEvent
import app.di2.ServiceLocator
import app.permissions.repository.PermissionsRepository
import app.ui.view.registerEventBus
import app.vehicle.icon.event.VehicleIconEvent
import com.ixlevio.accesscontrol.model.FASTagsPermissions
import com.ixlevio.accesscontrol.model.ManagePermissions
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PasswordPermissions
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.accesscontrol.model.ReadWriteAssignPermissions
import com.ixlevio.accesscontrol.model.ReadWritePermissions
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PermissionsManager : Initialisable() {

    /**
     * Set during init by injectPermissionsManager. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var permissionsRepository: PermissionsRepository

    /**
     * Written only in onPermissionsReceived through a safe cast. A payload of another type leaves
     * it null, while the matching flag still turns true.
     */
    var navigationTabsPermissions: NavigationTabsPermissionsModel? = null
        private set
    var permissionsModel: PermissionsModel? = null
        private set

    /** Whether money may be added to the wallet: the prepaid cards' write permission (null before it loads). */
    val addMoney: Boolean? get() = getPrepaidCardPermissions()?.isWritable
    /**
     * Both flags only ever go from false to true, and initialisation needs both of them, in either
     * order.
     */
    private var allPermissionsReceived = false
    private var navBarPermissionsReceived = false

    companion object {
        /**
         * Cleared by destroyManager. After that the companion getters return null, and the next
         * getManager builds a fresh instance, which registers and injects again.
         */
        private var instance: PermissionsManager? = null

        @JvmStatic
        fun getManager(): PermissionsManager {
            return getOrCreateInstance()
        }

        fun getConsignerPermissions(): ReadWriteAssignPermissions? {
            return instance?.permissionsModel?.allPermissions?.consigners
        }

        fun getDocumentPermissions(): ReadWritePermissions? {
            return instance?.permissionsModel?.allPermissions?.documents
        }

        fun getDriverPermissions(): ReadWriteAssignPermissions? {
            return instance?.permissionsModel?.allPermissions?.drivers
        }

        fun getTaltazoPermissions(): FASTagsPermissions? {
            return instance?.permissionsModel?.allPermissions?.fastags
        }

        fun getGeofencePermissions(): ReadWritePermissions? {
            return instance?.permissionsModel?.allPermissions?.geofences
        }

        fun getOrCreateInstance(): PermissionsManager {
            // Checks without the lock first, then re-checks inside the class lock so that two
            // racing first calls create one instance.
            return instance ?: synchronized(PermissionsManager::class.java) {
                instance ?: PermissionsManager().also {
                    instance = it
                }
            }
        }

        fun getPasswordPermissions(): PasswordPermissions? {
            return instance?.permissionsModel?.allPermissions?.password
        }

        fun getPrepaidCardPermissions(): ReadWritePermissions? {
            return instance?.permissionsModel?.allPermissions?.prepaidCards
        }

        fun getSupportIssuePermissions(): ManagePermissions? {
            return instance?.permissionsModel?.allPermissions?.supportIssues
        }

        fun getUserPermissions(): ReadWritePermissions? {
            return instance?.permissionsModel?.allPermissions?.users
        }

        /**
         * Returns true only if every bit of the flag is set: with SHARE_PERMISSION (0x100), 0x104
         * gives true while 0x8 gives false. A null value always gives false.
         */
        fun hasPermission(whichPermission: PermissionFlag, permissionValue: Long?): Boolean {
            return if (permissionValue == null) {
                false
            } else {
                permissionValue.and(whichPermission.code) == whichPermission.code
            }
        }
    }

    init {
        // Registration precedes injection and onInit, so a permissions event posted early can
        // still reach onPermissionsReceived.
        registerEventBus(this)
        ServiceLocator.getInstance().buildNetworkComponent().injectPermissionsManager(this)
    }

    fun destroyManager() {
        unRegisterEventBus()
        instance = null
    }

    override fun provideDependencies(): List<Initialisable> {
        return listOf()
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("nav_bar_permissions_manager_initialised", this)
    }

    override fun onInit(): Boolean {
        // Fall back to cached permissions if still not initialised after 2 seconds
        if (permissionsRepository.hasCachedPermissions()) {
            // Example: cache present and no events within 2000 ms, so isInitialised() is still
            // false and loadPermissionsFromDb runs. If both events arrived first, the check skips
            // it.
            CoroutineScope(Dispatchers.Default).launch {
                delay(2000)
                if (!isInitialised()) {
                    permissionsRepository.loadPermissionsFromDb()
                }
            }
        }
        // Fetch navigation tab permissions
        permissionsRepository.fetchTabsPermissions()

        // Fetch all user permissions
        permissionsRepository.fetchAllPermissions()
        // Returns false because initialisation completes later, through setInitialised in
        // onPermissionsReceived.
        return false
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPermissionsReceived(event: VehicleIconEvent) {
        // Any other message leaves both models unchanged, but still reaches setInitialised below
        // with the current flags.
        when (event.message) {
            "nav_bar_permissions_received_success" -> {
                navigationTabsPermissions = event.`object` as? NavigationTabsPermissionsModel
                navBarPermissionsReceived = true
            }

            "all_permissions_received_success" -> {
                permissionsModel = event.`object` as? PermissionsModel
                allPermissionsReceived = true
            }
        }

        // Example: the tab event alone gives false && true and setInitialised(false); the later
        // full-permissions event gives true. Because the flags never reset, every later event
        // passes true again.
        val event = allPermissionsReceived && navBarPermissionsReceived
        setInitialised(event)
    }
}
