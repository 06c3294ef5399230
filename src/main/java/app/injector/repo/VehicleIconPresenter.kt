/*
 * Shows the icons held by VehicleIconManager in a two-column grid and passes a chosen icon to the
 * injected VehicleRepository. Construction first injects the repository, then loads the icons and
 * attaches an IconAdapter to the recycler view.
 */
package app.injector.repo

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.di2.ServiceLocator
import app.ui.view.hide
import app.core.databinding.VehicleIconBinding
import vehicle.icon.adapter.IconAdapter
import app.injector.repoAlt.VehicleIconManager
import vehicle.repository.VehicleRepository
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel.DetailsSection

class VehicleIconPresenter(
    val binding: VehicleIconBinding
) {
    lateinit var vehicleIconDetailRepository: VehicleRepository

    init {
        (ServiceLocator.getInstance().buildNetworkComponent()).inject(this)

    }

    val context: Context = binding.root.context
    private var adapter: IconAdapter? = null
    var selectedIcon: VehicleIconDetail? = null
        private set


    /**
     * This block is declared after context, so context is already initialized when
     * setupRecyclerView reads it.
     */
    init {
        loadIcons()
    }

    fun loadIcons() {
        val iconList: List<VehicleIconDetail> = VehicleIconManager.getInstance().getAllDataCopy()
        binding.progressView.root.hide()
        // A selected position of -1 matches no row, so every item starts unchecked with a white
        // background.
        adapter = IconAdapter(iconList, -1, DetailsSection.PROFILE)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }


    fun onIconSelected(iconData: VehicleIconDetail) {
        vehicleIconDetailRepository.changeVehicleIcon(iconData)
    }

}
