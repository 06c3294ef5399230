/*
 * Shows a non-full-screen status dialog whose heading, description, heading color and icon all
 * come from resource IDs. newInstance stores the four IDs in the fragment arguments, and
 * bindDialogViews reads them back into the view binding. The binding is inflated in onCreate and
 * supplied to the base class as the content view. Both buttons cancel the dialog.
 */
package app.di.profile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ixlevio.R
import app.ui.binding.DialogKycStatusBinding
import app.dialog.BaseDialogFragment2

class KycStatusDialog : BaseDialogFragment2() {

    lateinit var binding: DialogKycStatusBinding

    companion object {
        /**
         * The arguments survive fragment recreation. Building the dialog any other way leaves no
         * arguments, and requireArguments in bindDialogViews then throws IllegalStateException.
         */
        fun newInstance(
            @StringRes heading: Int, @StringRes description: Int,
            @ColorRes color: Int, @DrawableRes drawableRes: Int
        ): KycStatusDialog {
            return KycStatusDialog().apply {
                arguments = Bundle().apply {
                    putInt("heading", heading)
                    putInt("description", description)
                    putInt("color", color)
                    putInt("icon", drawableRes)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflating before super.onCreate means the binding exists whatever the base onCreate
        // triggers, and before onCreateView and createContentView read it. It uses the activity's
        // inflater, not the one passed to onCreateView.
        binding = DialogKycStatusBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindDialogViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun bindDialogViews() {
        // Each value is a resource ID, not text: getInt returns the ID, and setText(Int),
        // getDrawable and getColor resolve it. The color applies only to the heading text.
        binding.heading.setText(requireArguments().getInt("heading"))
        binding.description.setText(requireArguments().getInt("description"))
        binding.alert.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                requireArguments().getInt("icon")
            )
        )
        binding.heading.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                requireArguments().getInt("color")
            )
        )
        // The two handlers are separate but currently do the same thing. Each cancels the dialog
        // and ignores the clicked view.
        binding.btnPrimaryAction.setOnClickListener { view ->
            onPrimaryButtonClick(view)
        }

        binding.btnSecondaryAction.setOnClickListener {
            onSecondaryButtonClick(it)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        requireDialog().cancel()
    }

    private fun onSecondaryButtonClick(view: View) {
        requireDialog().cancel()
    }

    override fun isFullScreen() = false

    override fun isDismissibleOnTouch() = false

    override fun createContentView() = binding.root

    override fun getLayoutResId() = R.layout.dialog_kyc_status
}
