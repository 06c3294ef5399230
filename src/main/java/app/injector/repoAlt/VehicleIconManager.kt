/*
 * Loads the vehicle icon list from a repository and keeps it as this manager's data, then
 * downloads icon bitmaps into an in-memory map for later lookup. onInit calls fetchIconsList. The
 * repository callback starts a coroutine that stores the list through updateAllData and then walks
 * it in downloadAllIcons. downloadAndSaveVehicleIcon picks a URL for each icon and status, and its
 * Glide listener writes the bitmap into iconBitmapCache. getCachedBitmap rebuilds the same key and
 * hands back a copy. destroyManager clears the cache and drops the singleton, so the next
 * getInstance builds and injects a fresh manager.
 */
package app.injector.repoAlt

import android.graphics.Bitmap
import app.core.manager.BaseDataManager
import app.core.manager.Initialisable
import app.core.manager.InitialisingEvent
import app.di2.ServiceLocator
import app.ui.view.loadBitmapFromUrl
import app.ui.view.registerEventBus
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vehicle.repository.VehicleRepository

class VehicleIconManager : BaseDataManager<VehicleIconDetail>() {
    companion object {
        private var instance: VehicleIconManager? = null

        @JvmStatic
        fun getInstance(): VehicleIconManager {
            // The unlocked read is the fast path; the second check inside synchronized stops two
            // racing threads from each creating a manager.
            return instance ?: synchronized(VehicleIconManager::class.java) {
                instance ?: VehicleIconManager().also { instance = it }
            }
        }
    }

    @Inject
    lateinit var vehicleIconDetailRepository: VehicleRepository

    /**
     * Custom icons are keyed "<iconKind>_<vehicleIconId>" and the rest "<iconKind><status>", so
     * kind "car" with status 3 gives "car3". getCachedBitmap must build exactly these keys.
     */
    val iconBitmapCache: HashMap<String, Bitmap> = HashMap()

    init {
        registerEventBus(this)
        // Fills vehicleIconDetailRepository. fetchIconsList reads that lateinit field, so it would
        // throw if this injection had not run first.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun onInit(): Boolean {
        // Returns true at once while the fetch finishes later, so data and cache can still be
        // empty after initialisation is reported.
        fetchIconsList()
        return true
    }

    override fun provideDependencies(): List<Initialisable> {
        return emptyList()
    }

    override fun destroyManager() {
        unRegisterEventBus()
        iconBitmapCache.clear()
        instance = null
    }

    override fun getAndFetch(uniqueId: String): VehicleIconDetail? {
        return null
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("vehicle_icon_manager_initialised", this)
    }

    fun fetchIconsList() {
        vehicleIconDetailRepository.fetchAllIcons {
            // Each callback gets its own scope. A null list returns early and leaves the stored
            // data and cache as they were.
            CoroutineScope(Dispatchers.Default).launch {
                if (it == null) {
                    return@launch
                }
                updateDataAsync(it).await()
            }

        }
    }

    private suspend fun updateDataAsync(it: List<VehicleIconDetail>) = coroutineScope {
        async {
            // Copies the list so that changes to the caller's list cannot reach the update or the
            // downloads.
            val it = ArrayList(it)
            // Runs before the downloads, because downloadAndSaveVehicleIcon looks up non-custom
            // entries through getAllDataCopy.
            updateAllData(it)
            downloadAllIcons(it)
        }
    }

    private suspend fun downloadAllIcons(it: List<VehicleIconDetail?>) {
        for (vehicleIconDetail in it) {
            if (vehicleIconDetail == null) {
                continue
            }
            // A custom icon gets a single bitmap, loaded from its own serviceUrl.
            if (vehicleIconDetail.isCustom){

                val custom = "${vehicleIconDetail.iconKind}_${vehicleIconDetail.vehicleIconId}"
                downloadAndSaveVehicleIcon(vehicleIconDetail = vehicleIconDetail, cacheKey = custom)

            } else {
                // The base key uses the default movementStatus of -1, which falls to the
                // serviceUrl branch. If iconKind is null this download is skipped, but the status
                // keys below still come out as "null3" and so on.
                vehicleIconDetail.iconKind?.let {
                    downloadAndSaveVehicleIcon(
                        vehicleIconDetail = vehicleIconDetail,
                        cacheKey = it
                    )
                }
                // One cached bitmap per movement status, keyed by icon kind plus status code
                downloadAndSaveVehicleIcon(
                    vehicleIconDetail = vehicleIconDetail, movementStatus = 3,
                    cacheKey = "${vehicleIconDetail.iconKind}3"
                )
                downloadAndSaveVehicleIcon(
                    vehicleIconDetail = vehicleIconDetail, movementStatus = 5,
                    cacheKey = "${vehicleIconDetail.iconKind}5"
                )
                downloadAndSaveVehicleIcon(
                    vehicleIconDetail = vehicleIconDetail, movementStatus = 1,
                    cacheKey = "${vehicleIconDetail.iconKind}1"
                )
                downloadAndSaveVehicleIcon(
                    vehicleIconDetail = vehicleIconDetail, movementStatus = 6,
                    cacheKey = "${vehicleIconDetail.iconKind}6"
                )
                downloadAndSaveVehicleIcon(
                    vehicleIconDetail = vehicleIconDetail, movementStatus = 8,
                    cacheKey = "${vehicleIconDetail.iconKind}8"
                )
            }

        }
    }

    suspend fun downloadAndSaveVehicleIcon(
        vehicleIconDetail: VehicleIconDetail,
        movementStatus: Int? = -1,
        cacheKey: String,
    ) = withContext(Dispatchers.Default) {
        var url: String? = null
        if (!vehicleIconDetail.isCustom) {
            // Pick the icon URL for the requested movement status from the matching entry
            for (iconDetail in getAllDataCopy()) {
                if (iconDetail?.serviceUrl == vehicleIconDetail.serviceUrl) {
                    // A null status, or any number besides 1, 3, 5, 6 and 8, takes the serviceUrl
                    // branch.
                    when (movementStatus) {
                        1 -> {
                            url = iconDetail?.movementStatusIcon?.stopped
                        }
                        3 -> {
                            url = iconDetail?.movementStatusIcon?.running
                        }
                        5 -> {
                            url = iconDetail?.movementStatusIcon?.awaitingData
                        }
                        6 -> {
                            url = iconDetail?.movementStatusIcon?.deviceOffline
                        }
                        8 -> {
                            url = iconDetail?.movementStatusIcon?.default
                        }
                        else -> {
                            url = iconDetail?.serviceUrl

                        }
                    }
                }
            }
        } else {
            url = vehicleIconDetail.serviceUrl
        }
        // Happens when no stored entry matches or the chosen field is null. In that case nothing
        // is loaded and the cache keeps any older bitmap for the key.
        if (url == null) {
            return@withContext null
        }
        // Non-custom values are joined onto a fixed host, while a custom serviceUrl is used as
        // given.
        if(!vehicleIconDetail.isCustom){
            url = "https://fleet-icons.example/$url"
        }
        "getVehicleIcon: $url"
        loadBitmapFromUrl(url, object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap>,
                isFirstResource: Boolean,
            ): Boolean {
                "onLoadFailed: ${e?.message}"
                // Returning false lets Glide go on with its normal failure handling. The cache is
                // not touched.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                resource?.let {
                    // Overwrites any earlier bitmap stored under the same key.
                    iconBitmapCache.put(cacheKey, Bitmap.createBitmap(it))
                }
                // Returning false lets Glide still deliver the resource to its target.
                return false
            }
        })
        Unit
    }

    fun getAllDataCopy(): ArrayList<VehicleIconDetail> {
        // Drops null entries, so callers can read serviceUrl without null checks.
        return ArrayList(getAllData().filterNotNull())
    }

    fun getCachedBitmap(vehicleIconDetail: VehicleIconDetail, movementStatus: Int?): Bitmap? {
        // A null movementStatus gives "<kind>null", a key the downloads never write, so the lookup
        // returns null.
        val cacheKey = if (vehicleIconDetail.isCustom) {
            "${vehicleIconDetail.iconKind}_${vehicleIconDetail.vehicleIconId}"
        } else {
            "${vehicleIconDetail.iconKind}$movementStatus"

        }
        var bitmap: Bitmap? = null
        iconBitmapCache[cacheKey]?.let {
            // Hands out an immutable copy, so callers cannot change the shared cached bitmap.
            bitmap = it.copy(it.config, false)
        }
        return bitmap
    }

}
