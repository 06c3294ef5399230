/*
 * Shows one image full screen in a dialog that a touch outside does not dismiss. newInstance
 * stores the image Uri as a string under "image_uri". onCreate inflates the view binding, and
 * createContentView hands its root to the base class as the content. onCreateView tints and wires
 * the close icon and loads the stored image, then returns whatever view the base class builds.
 */
package app.di.network.auth

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.dialog.BaseDialogFragment2
import app.ui.binding.ImageDisplayDialogBinding
import app.ui.view.loadImage
import app.ui.view.tintApplied
import com.ixlevio.R

class ImageDisplayFragment : BaseDialogFragment2() {

    lateinit var imageDisplayBinding: ImageDisplayDialogBinding

    companion object {
        /**
         * Create instances only through here, so the "image_uri" argument that onCreateView reads
         * is present.
         */
        fun newInstance(imageUri: Uri): ImageDisplayFragment {
            val imageDisplayFragment = ImageDisplayFragment()
            val bundle = Bundle().apply {
                putString("image_uri", imageUri.toString())
            }
            imageDisplayFragment.arguments = bundle
            return imageDisplayFragment
        }
    }

    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    override fun isFullScreen() = true

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so the lateinit binding is set before createContentView
        // or onCreateView can read it.
        imageDisplayBinding = ImageDisplayDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        imageDisplayBinding.imageDisplayCloseIv.tintApplied(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        imageDisplayBinding.imageDisplayCloseIv.setOnClickListener {
            getCurrentDialog()?.cancel()
        }
        val imageUri = requireArguments().getString("image_uri")
        // With no stored string no image is loaded, but the close icon still cancels the dialog.
        imageUri?.let {
            imageDisplayBinding.imageDisplayIv.loadImage(imageUri)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createContentView(): View? {
        return imageDisplayBinding.root
    }
}
