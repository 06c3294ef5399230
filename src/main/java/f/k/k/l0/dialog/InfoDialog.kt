/*
 * Shows a dialog with two texts and two buttons, which a touch outside does not close. The binding
 * is inflated in onCreate because createContentView reads it. onCreateView fills in the texts
 * before the base class builds the view. Both buttons only close the dialog.
 */
package f.k.k.l0.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment2
import app.client.databinding.DialogInfoBinding
import com.ixlevio.R

class InfoDialog(
    private val title: String = "",
    private val description: String = "") : BaseDialogFragment2() {

    lateinit var binding: DialogInfoBinding

    override fun getLayoutResId(): Int {
        return R.layout.dialog_info
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun isDismissibleOnTouch() = false

    override fun isFullScreen() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogInfoBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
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

        getCurrentDialog()?.let { dialog ->
            with(binding) {
                // The title goes into messageText and the description into plateText.
                messageText.text = title
                plateText.text = description
                btnOk.setOnClickListener {
                    dialog.dismiss()
                }

                // Details does the same as OK and nothing more.
                btnDetails.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }
}
