/*
 * Shows a non-fullscreen dialog that is dismissed on touch and lists the sort options for a given
 * type, with the row at the given position highlighted. newInstance stores both values as
 * arguments. onCreate inflates the binding, injects the options provider and reads the arguments,
 * and onActivityCreated then registers on the EventBus and fills the list. When any row posts
 * "sorting_type_selected", the dialog dismisses itself, and the chosen index reaches other
 * subscribers through the same event.
 */
package app.dashboard.sorting.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import app.dashboard.sorting.adapter.SortingAdapter
import f.k.n.transactions.TransactionOptionsProvider
import app.dialog.BaseDialogFragment2
import app.di2.ServiceLocator
import app.errors.MessageException
import app.ui.binding.SortingDialogBinding
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SortingDialogFragment: BaseDialogFragment2() {

    private val title = "Sorting Dialog"

    private var position :Int = 0

    private var type :Int = 0

    override fun isFullScreen(): Boolean = false

    override fun isDismissibleOnTouch(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_sorting
    }

    override fun createContentView(): View {
        return binding.root
    }

    @Inject
    lateinit var dashboardUtil : TransactionOptionsProvider

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemSelected(dashboardEventBus: MessageException) {
        when (dashboardEventBus.message) {
            "sorting_type_selected"  -> dismiss()
        }
    }

    private fun setupViews() {
        binding.titleText.setText(R.string.sort_by_caps)
        // Options come from the injected provider for the stored type, so setupComponent must have
        // run first.
        val adapter = SortingAdapter(dashboardUtil.getSortOptions(context,type),position)
        with(binding.recyclerView){
            layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
            this.adapter = adapter
        }
    }

    lateinit var binding: SortingDialogBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerEventBus(this)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that binding exists by the time anything calls
        // createContentView, which reads it.
        binding = SortingDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
        setupComponent()
        // requireArguments throws if the fragment was created without the bundle that newInstance
        // supplies.
        position = requireArguments().getInt(ARG_POSITION)
        type = requireArguments().getInt(ARG_TYPE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onActivityCreated, so a destroyed view stops receiving
        // selection events.
        unregisterEventBus(this)
    }

    private fun setupComponent() {
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    companion object {
        private val ARG_POSITION= "position"

        private val ARG_TYPE = "type"

        fun newInstance(position: Int,type: Int): SortingDialogFragment {
            val fragment = SortingDialogFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_POSITION,position)
            bundle.putInt(ARG_TYPE,type)
            fragment.arguments = bundle

            return fragment
        }
    }
}
