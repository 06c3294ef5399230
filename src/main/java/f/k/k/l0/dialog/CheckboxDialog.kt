/*
 * Shows a confirmation dialog with a title, a checkbox and positive and negative buttons, which a
 * touch outside does not close. The binding is inflated in onCreate, because createContentView
 * reads it. onCreateView then fills in the texts and attaches the button listeners before the base
 * class builds the view. Positive with the box ticked calls isCheckBoxSelected(true), positive
 * without it calls acceptRejectListener(true), and negative calls acceptRejectListener(false).
 * Each choice closes the dialog.
 */
package f.k.k.l0.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsEvents
import app.dialog.BaseDialogFragment2
import app.client.databinding.DialogWithCheckboxBinding
import app.analytics4.VehicleDetailTracker
import com.ixlevio.R

/**
 * Texts and callbacks arrive through the constructor, not arguments; the defaults give the
 * system the no-argument constructor it recreates the dialog with.
 */
class CheckboxDialog(
    private val title: String = "",
    private val checkBoxMessage: String = "",
    private val positiveMessage: String = "",
    private val negativeMessage: String = "",
    private val acceptRejectListener: (Boolean) -> Unit = {},
    private val isCheckBoxSelected: (Boolean) -> Unit = {}
) : BaseDialogFragment2() {

    // Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
    lateinit var binding: DialogWithCheckboxBinding

    override fun getLayoutResId(): Int {
        return R.layout.dialog_with_checkbox
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun isDismissibleOnTouch() = false

    override fun isFullScreen() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, so the binding exists by the time the base class asks
        // for content. requireActivity throws if the fragment is not attached.
        binding = DialogWithCheckboxBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
        // A copy the system recreates has none of the texts or callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupDialog()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupDialog() {

        // With no current dialog, nothing is set up. The texts stay as the layout gives them and
        // the buttons get no listeners.
        getCurrentDialog()?.let { dialog ->
            with(binding) {
                val checkBox = dialogCheckbox
                val positiveTextView = dialogPositiveTv
                val negativeTextView = dialogNegativeTv

                // Ticking and unticking send the same event. The tick state itself is read only
                // when positive is tapped.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    VehicleDetailTracker.trackScreenView(
                        AnalyticsEvents.dialogCheckboxEvent()
                    )
                }

                titleTv.text = title
                checkBox.text = checkBoxMessage
                positiveTextView.text = positiveMessage
                negativeTextView.text = negativeMessage

                // A ticked box reports the acceptance through isCheckBoxSelected instead
                positiveTextView.setOnClickListener {
                    if (checkBox.isChecked) {
                        isCheckBoxSelected(true)
                    } else {
                        acceptRejectListener(true)
                    }
                    dialog.dismiss()
                }

                // Negative ignores the checkbox.
                negativeTextView.setOnClickListener {
                    acceptRejectListener(false)
                    dialog.dismiss()
                }
            }
        }
    }
}
