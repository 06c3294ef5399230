/*
 * Declares injection entry points for profile fragments, an app initialiser, a map controller, a
 * user-property activity and NearestPrisaVel, each taking the target instance to fill. Most
 * targets have both a named method and an inject(target) overload; NearestPrisaVel has only the
 * named one.
 */
package app.jalvatra

import app.fuel.injection.VehicleMapController
import app.core.manager.AppInitialiser
import app.di.profile2.ProfileFragment
import app.di.profile2.ProfileFragment2
import app.empty.EmptyMarker
import app.empty.LandingListener
import com.ixlevio.prisavel.NearestPrisaVel
import com.ixlevio.user.data.UserPropertyActivity

interface AssetInjector {

    fun injectAssetListView(profileHomeFirstScreen: ProfileFragment2)

    fun injectAssetDetailView(appInitialiser: AppInitialiser)

    fun injectNearestPrisaVel(prisaVel: NearestPrisaVel)

    fun injectAssetFragment(vehicleMapController: VehicleMapController)

   fun injectAssetMapView(profileNavigateView: ProfileFragment)

   fun injectUserPropertyActivity(editUserDevice : UserPropertyActivity)

    /**
     * Unlike the inject methods, returns a LandingListener for the given EmptyMarker.
     */
    fun createAssetAdapter(model: EmptyMarker): LandingListener

    // Called as inject(this) by the classes named.
    fun inject(target: app.core.manager.AppInitialiser)
    fun inject(target: app.di.profile2.ProfileFragment)
    fun inject(target: app.di.profile2.ProfileFragment2)
    fun inject(target: app.fuel.injection.VehicleMapController)
    fun inject(target: com.ixlevio.user.data.UserPropertyActivity)
}
