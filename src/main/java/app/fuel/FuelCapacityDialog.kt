/*
 * Collects one capacity value per fuel tank of a sensor and hands the entered values to a
 * callback. onCreate inflates the binding first, and onCreateView adds one input row per
 * configuration entry that has both a display name and a tank id; each row keeps that tank id in
 * its input's tag. Every text change re-runs areCapacitiesValid to recolor the save label. Save
 * checks validity again, then passes getFuelCapacities to the listener and cancels the dialog.
 */
package app.fuel

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.ui.binding.AddFuelCapacityBinding
import app.ui.binding.FuelTankBinding
import app.dialog.BaseDialogFragment2
import app.map.marker.DecimalDigitsKeyListener
import app.map.marker.KeyboardUtil
import com.ixlevio.R
import com.ixlevio.sensor.model.FuelCapacity
import com.ixlevio.sensor.model.SensorData
import java.util.Locale

/** The defaults give the no-argument constructor a recreated dialog needs; that copy has no sensor. */
class FuelCapacityDialog(
    val sensorId: Long = 0,
    private val sensorData: SensorData? = null,
    private val openConfirmDialogListener: (sensorId: Long, capacities: List<FuelCapacity>) -> Unit = { _, _ -> }
) : BaseDialogFragment2() {
    lateinit var binding: AddFuelCapacityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate runs, so createContentView can return its root
        // whenever the base class asks for it.
        binding = AddFuelCapacityBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindClickListeners()
        // A dialog built without sensorData gets no rows. Then areCapacitiesValid is true and save
        // passes an empty list.
        sensorData?.configurationRequired?.let {
            for (configuration in it) {
                val name = configuration.displayName
                val id = configuration.fuelTankId
                // Entries missing either a name or a tank id are skipped without a row.
                if (name != null && id != null) binding.addCapacityLayout.addView(
                    createFuelRow(
                        name,
                        id
                    )
                )
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun bindClickListeners() {
        binding.cancelText.setOnClickListener {
            KeyboardUtil.hideKeyboard(binding.root, requireContext())
            requireDialog().cancel()
        }
        binding.saveChangesText.setOnClickListener {
            if (areCapacitiesValid()) {
                KeyboardUtil.hideKeyboard(binding.root, requireContext())
                openConfirmDialogListener.invoke(sensorId, getFuelCapacities())
                requireDialog().cancel()
            }
        }
    }

    // Builds one input row whose title joins the tank name with the capacity title. The tank id
    // goes into the input's tag, where getFuelCapacities reads it back.
    fun createFuelRow(name: String, id: String): View {
        val fuelEtBinding = FuelTankBinding.inflate(LayoutInflater.from(context))
        fuelEtBinding.titleText.text =
            String.format(getString(R.string.str_s_str), name, getString(R.string.fuel_tank_capacity_title))
        fuelEtBinding.etCapacity.tag = id
        // The Locale-taking key listener constructor is used only on API 26 (O) and above.
        fuelEtBinding.etCapacity.keyListener =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) DecimalDigitsKeyListener(Locale.US) else DecimalDigitsKeyListener()
        fuelEtBinding.etCapacity.addTextChangedListener(object : TextWatcher {

            // Validity is checked across every row, not only the edited one, so one empty or zero
            // row keeps the label grey.
            override fun afterTextChanged(s: Editable?) {
                if (areCapacitiesValid()) {
                    binding.saveChangesText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.dark_sky_blue
                        )
                    )
                } else {
                    binding.saveChangesText.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.grey_text
                        )
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        return fuelEtBinding.root
    }

    // Builds the list by walking rows in display order and skipping ".", blank and zero entries.
    // For example, "12.5" in a row tagged with a tank id gives FuelCapacity(id, 12.5f).
    fun getFuelCapacities(): List<FuelCapacity> {
        val list = mutableListOf<FuelCapacity>()
        binding.addCapacityLayout.children.iterator().forEach { row ->
            val capacityStr = row.findViewById<AppCompatEditText>(R.id.et_capacity).text.toString()
            if (capacityStr != "." && capacityStr.isNotBlank() && capacityStr.toFloat() != 0.0f) {
                list.add(
                    FuelCapacity(
                        row.findViewById<AppCompatEditText>(R.id.et_capacity).tag.toString(),
                        capacityStr.toFloat()
                    )
                )
            }
        }
        return list
    }

    // Returns false as soon as any row holds ".", blank text, or a value that parses to zero. For
    // example, "0.0" fails and "0.5" passes. With no rows it returns true.
    fun areCapacitiesValid(): Boolean {
        binding.addCapacityLayout.children.iterator().forEach { eachRow ->
            eachRow.findViewById<AppCompatEditText>(R.id.et_capacity).text?.let { text ->
                if (text.toString() == "." || text.isBlank()) return false
                if (text.toString().toFloat() == 0f) return false
            }
        }
        return true
    }

    override fun getLayoutResId(): Int {
        // Returns 0 because the content comes from the binding in createContentView.
        return 0
    }

    override fun createContentView(): View {
        return binding.getRoot()
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isDismissibleOnTouch(): Boolean {
        return true
    }

    companion object
}
