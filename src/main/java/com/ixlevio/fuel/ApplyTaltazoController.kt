package com.ixlevio.fuel

import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.ImageEncoder
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.taltazo.ui.CameraGalleryCallback
import com.ixlevio.R
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import com.ixlevio.taltazo.TaltazoHttpApiService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Drives the apply-taltazo screen: up to three RC images, shown as thumbnails, are encoded and
 * sent as the application of the taltazo; the answer comes back on the event bus.
 */
class ApplyTaltazoController(
    private val view: View?,
    private val fragmentManager: FragmentManager,
    private val taltazoId: String,
    private val callback: CameraGalleryCallback
) {
    @JvmField
    var service: TaltazoHttpApiService? = null
    @JvmField
    var mainHandler: Handler? = null
    /** Encodes the images (the injector names this field eventBus). */
    @JvmField
    var eventBus: ImageEncoder? = null
    @JvmField
    var uiHandler: Handler? = null

    private val bitmaps = mutableListOf<Bitmap>()
    private val imagesLayout: LinearLayout? = view?.findViewById(R.id.apply_taltazo_images_ll)
    private val progressView: View? = view?.findViewById(R.id.apply_taltazo_progress)

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectApplyTaltazo(this)
    }

    fun setup() {
        EventBus.getDefault().register(this)
        view?.findViewById<View>(R.id.apply_taltazo_add_image)?.setOnClickListener {
            if (bitmaps.size >= MAX_IMAGES) {
                ToastHelper.showShortToastRes(R.string.unable_to_upload_more_than_3_images)
            } else {
                callback.onPickImageRequested()
            }
        }
        view?.findViewById<View>(R.id.apply_taltazo_submit)?.setOnClickListener { submit() }
    }

    /** A null bitmap (an unreadable pick) and any image past the third are dropped. */
    fun addBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        if (bitmaps.size >= MAX_IMAGES) {
            ToastHelper.showShortToastRes(R.string.unable_to_upload_more_than_3_images)
            return
        }
        bitmaps.add(bitmap)
        val layout = imagesLayout ?: return
        val size = (72 * layout.resources.displayMetrics.density).toInt()
        layout.addView(ImageView(layout.context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 8 }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageBitmap(bitmap)
        })
    }

    private fun submit() {
        if (bitmaps.isEmpty()) {
            ToastHelper.showShortToastRes(R.string.please_attach_rc_images)
            return
        }
        val encoder = eventBus ?: return
        progressView?.visibility = View.VISIBLE
        // Encoding runs on the encoder's handler; the request is sent back on the UI handler.
        encoder.encodeImages(bitmaps.toList()) { attachments ->
            uiHandler?.post {
                service?.postTaltazoApplication(taltazoId, SendTaltazoApplication(attachments))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplicationResult(notifier: TaltazoManagerNotifier) {
        when (notifier.message) {
            "taltazo_application_sent_success" -> {
                progressView?.visibility = View.GONE
                ToastHelper.showShortToastRes(R.string.taltazo_application_sent)
                bitmaps.clear()
                imagesLayout?.removeAllViews()
            }
            "taltazo_application_sent_failure" -> {
                progressView?.visibility = View.GONE
                ToastHelper.showNetworkErrorToast()
            }
        }
    }

    fun release() {
        EventBus.getDefault().unregister(this)
        bitmaps.clear()
    }

    companion object {
        private const val MAX_IMAGES = 3
    }
}
