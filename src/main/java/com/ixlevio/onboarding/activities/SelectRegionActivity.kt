/*
 * Lets the user pick a region from a two-column grid and save it. Regions come from the
 * UserSession cache, or from UserRepository.fetchRegions when the cache is empty. A click shows
 * the loader and calls setRegion. onRegionSaved then runs on the main dispatcher: it marks
 * IS_REGION_SHOWN and moves to the next onboarding step, or reports an error. The network
 * component is injected in onCreate before loadRegions, which uses the repository.
 */
package com.ixlevio.onboarding.activities

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.factory.Navigator
import f.k.v0.adapter.RegionAdapter
import app.di.otp.UserRepository
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.map.marker.UserSession
import app.map.marker.OnboardingNavigator
import app.prefs.PreferenceStore
import app.ui.view.MenuHelper
import app.ui.view.show
import app.ui.view.hide
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.user.data.model.RegionsModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectRegionActivity : AppCompatActivity() {
    @Inject
    lateinit var userHttpApiService: Lazy<UserRepository>

    @Inject
    lateinit var activityNavigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_region)
        applyStatusBarColor(
            ContextCompat.getColor(LocoApplication.getInstance(), R.color.grey_status_bar)
        )
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        // The loader starts hidden and is shown only while a save is in progress.
        findViewById<LinearLayout>(R.id.ll_loader).hide()
        loadRegions()

    }

    private fun loadRegions() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            GridLayoutManager(this, 2)

        val regions = UserSession.getRegions()

        // A null or empty cached list triggers a fetch; otherwise the cached list is shown.
        if (regions.isNullOrEmpty())
            userHttpApiService.get().fetchRegions {
                // A null result or null value leaves the grid without an adapter.
                it?.value?.also { newRegions ->
                    showRegions(newRegions)
                }
            }
        else
            showRegions(regions)
    }

    private fun showRegions(regions: List<RegionsModel>) {
        findViewById<RecyclerView>(R.id.recycler_view).adapter = RegionAdapter(regions) {
            onRegionClicked(it)
        }
    }

    private fun onRegionClicked(regionsModel: RegionsModel?) {
        findViewById<LinearLayout>(R.id.ll_loader).show()
        userHttpApiService.get().setRegion(regionsModel!!) {
            onRegionSaved(it)
        }
    }


    private fun onRegionSaved(isSaved: Boolean?) {
        // UI work is dispatched to Main, so the toast and loader changes run on the UI thread
        // whatever thread the callback arrives on.
        CoroutineScope(Dispatchers.Main).launch {
            // A null result is handled like false and shows the error toast.
            if (isSaved == true) {
                PreferenceStore.getDefault().putBoolean(
                    "IS_REGION_SHOWN", true
                )
                // When navigateNext returns false, the splash screen opens instead.
                if (!OnboardingNavigator.navigateNext(this@SelectRegionActivity)) {
                    activityNavigator.openSplashWithTransition(this@SelectRegionActivity)
                }
            } else {
                ToastHelper.showShortToastRes(R.string.something_went_wrong)
            }
            // The loader is hidden after either outcome so the user can pick again.
            findViewById<LinearLayout>(R.id.ll_loader).hide()
        }
    }

    fun applyStatusBarColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
        MenuHelper.setup(this)
    }
}
