/*
 * Decodes images picked through the host ImagePickerActivity into bitmaps and passes each one to
 * an ApplyTaltazoController that is built once the view is inflated. Gallery picks arrive in
 * onActivityResult, either as a single URI or as clip data. Camera captures and permission grants
 * arrive as DocumentException events on the main thread. The controller exists only from
 * onFragmentViewInflated to onDestroyView, while registerEventBus and unregisterEventBus bracket
 * onCreate to onDestroy. Every controller call is therefore a safe call, and anything that arrives
 * outside the view's life adds nothing.
 */
package app.taltazo.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.ixlevio.R
import com.ixlevio.fuel.ApplyTaltazoController

import app.ImageEncoder
import attachment.picker.AttachmentSourceType
import app.data.factory.Navigator
import app.document.ui.DocumentException
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import ui.base.BaseFragment
import ui.base.ActivityResultHolder
import ui.base.ImagePickerActivity
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.FileNotFoundException

/**
 * Collects up to three images for a TaltaZo application from gallery, multi-select or camera and
 * hands them to the controller.
 */
class ApplyTaltazoFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(taltazoId: String?): ApplyTaltazoFragment {
            // The id is stored under "taltazo_id". onFragmentViewInflated reads it back with an
            // empty-string default, which also covers a null id.
            return ApplyTaltazoFragment().apply {
                arguments = Bundle().also { it.putString("taltazo_id", taltazoId) }
            }
        }
    }

    lateinit var sessionStore: Navigator
    private var controller: ApplyTaltazoController? = null

    private var pendingUri: Uri? = null
    private fun setPendingUri(value: Uri?) {
        pendingUri = value
    }

    /**
     * Only RESULT_OK results for request code 9000 are handled. Clip data with more than three
     * items shows a toast and adds nothing, so picking four images adds none rather than the first
     * three. Otherwise items are added in selection order, and an item whose stream cannot be
     * opened is printed and skipped while the loop continues.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, intentResult: Int, data: Intent?) {
        super.onActivityResult(requestCode, intentResult, data)

        if (intentResult == RESULT_OK && requestCode == 9000) {
            val mClipData = data?.clipData
            if (mClipData != null) {
                if (mClipData.itemCount > 3) {
                    ToastHelper.showShortToastRes(R.string.unable_to_upload_more_than_3_images)
                    return
                }

                for (i in 0 until mClipData.itemCount) {
                    val item = mClipData.getItemAt(i)

                    try {
                        val imageStream = requireContext().contentResolver
                            .openInputStream(item.uri)
                        val bitmap = BitmapFactory.decodeStream(imageStream)
                        controller?.addBitmap(bitmap)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Without clip data, a single pick comes in as data.data. If that is null too, the
                // result is ignored.
                if (data?.data != null) {
                    try {
                        setPendingUri(data.data)
                        val imageStream = requireContext().contentResolver.openInputStream(data.data!!)
                        val bitmap = BitmapFactory.decodeStream(imageStream)
                        controller?.addBitmap(bitmap)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Acts on the message text, and unknown messages are ignored. The permission-granted messages
     * reopen the gallery or the camera only when the host activity is an ImagePickerActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(cameraNavigationEvent: DocumentException) {
        when (cameraNavigationEvent.message) {
            "camera_image_captured_event" -> {
                val cameraImageCaptured = cameraNavigationEvent.getObject() as? ActivityResultHolder
                cameraImageCaptured?.data?.data?.let {
                    // When controller is null, the safe call skips evaluating its argument, so the
                    // URI is never decoded.
                    controller?.addBitmap(ImageEncoder.decodeUri(requireContext(), it))
                }
            }
            "file_premission_approved" -> {
                (requireActivity() as? ImagePickerActivity)?.openGallery(
                    supportFragmentManager, true, getString(R.string.apply_taltazo_tag)
                )
            }
            "camera_premission_approved" -> {
                (requireActivity() as? ImagePickerActivity)?.openCamera(
                    supportFragmentManager, getString(R.string.apply_taltazo_tag)
                )
            }
        }
    }


    override fun setViewId(): Int {
        return R.layout.fragment_apply_taltazo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field here means results and events that arrive after the view is gone find
        // a null controller and add nothing.
        controller?.release()
        controller = null
    }

    /**
     * Each inflation builds a fresh controller over the current view. Its callback shows the
     * host's picker in the child fragment manager, passing the CAMERAGALLERY ordinal as the source
     * type.
     */
    override fun onFragmentViewInflated() {
        val taltazoId = requireArguments().getString("taltazo_id", "")
        val controller = ApplyTaltazoController(
            view = view,
            fragmentManager = childFragmentManager,
            taltazoId = taltazoId,
            object : CameraGalleryCallback {
                override fun onPickImageRequested() {
                    (requireActivity() as? ImagePickerActivity)?.showImagePicker(
                        childFragmentManager, getString(R.string.apply_taltazo_tag), AttachmentSourceType.CAMERAGALLERY.ordinal
                    )
                }
            }
        )
        controller.setup()
        this.controller = controller

    }

    override fun setupComponents() {
        ServiceLocator.getInstance().getAppComponent().inject(this)
    }

    override fun bindButterKnife(view: View) {
    }

    override fun getScreenName(): String? {
        return null
    }
}
