/*
 * Shows a small untitled dialog with camera, gallery and file rows and reports which one was
 * tapped. newInstance stores the caller's source type ordinal in the arguments. onCreateDialog
 * inflates the binding, hides one row based on that ordinal, wires the click handlers and uses the
 * binding as the dialog content. Each click passes the matching DefaultOpenOption to
 * onOptionSelected, then cancels the dialog.
 */
package app.taltazo.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import attachment.picker.AttachmentSourceType
import app.dialog.BaseDialogFragment2
import app.ui.binding.DialogFilePickerBinding
import app.ui.view.hide

/**
 * [BaseDialogFragment2] used to display an options menu.
 */
class FilePickerDialogFragment() : BaseDialogFragment2() {

    companion object Factory {
        /**
         * The argument is an AttachmentSourceType ordinal, read back in onCreateDialog under the
         * same key.
         */
        fun newInstance(bundle: Int): FilePickerDialogFragment {
            val fragment = FilePickerDialogFragment()
            val args = Bundle()
            args.putInt("SOURCE_FILE_PICKER", bundle)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned only in onCreateDialog, so anything reading it, including createContentView, must
     * run after that or the lateinit access throws.
     */
    lateinit var binding: DialogFilePickerBinding

    var onOptionSelected: ((defaultOpenOption: DefaultOpenOption) -> Unit)? = null

    override fun getLayoutResId() = 0

    override fun isDismissibleOnTouch() = true

    override fun createContentView() = binding.root

    private fun onCameraClick(view: View) {
        onOptionSelected?.invoke(DefaultOpenOption.OPEN_DEFAULT_CAMERA)
        // The callback runs before the dialog is cancelled, and a null callback still closes the
        // dialog.
        requireDialog().cancel()
    }

    private fun onGalleryClick(view: View) {
        onOptionSelected?.invoke(DefaultOpenOption.OPEN_DEFAULT_GALLERY)
        requireDialog().cancel()
    }

    private fun onFileClick(view: View) {
        onOptionSelected?.invoke(DefaultOpenOption.OPEN_DEFAULT_FILE)
        requireDialog().cancel()
    }

    override fun isFullScreen() = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogFilePickerBinding.inflate(requireActivity().layoutInflater)
        // CAMERAGALLERY hides the file row and CAMERAFILE hides the gallery row; any other value
        // leaves all three rows visible.
        if (requireArguments().getInt("SOURCE_FILE_PICKER") == AttachmentSourceType.CAMERAGALLERY.ordinal) {
            binding.fileLl.hide()
        } else if (requireArguments().getInt("SOURCE_FILE_PICKER") == AttachmentSourceType.CAMERAFILE.ordinal) {
            binding.galleryLl.hide()
        }
        binding.cameraLayout.setOnClickListener(::onCameraClick)
        binding.galleryLl.setOnClickListener(::onGalleryClick)
        binding.fileLl.setOnClickListener(::onFileClick)

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        return dialog
    }
}

private val DialogFilePickerBinding.fileLl get() = fileLayout
private val DialogFilePickerBinding.galleryLl get() = galleryLayout
