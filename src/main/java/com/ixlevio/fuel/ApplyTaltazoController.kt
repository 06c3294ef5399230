/*
 * The view holds the image list, the submit button and the progress indicator; setup wires them
 * and registers for results, and release must follow to unregister. Picked images enter the shared
 * items list through addBitmap. submit encodes them off the UI thread and posts the request on
 * uiHandler. The success or failure notifier hides the progress, and only success clears the
 * images, so a failed send can be retried.
 */
package com.ixlevio.fuel

import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentManager
import app.ImageEncoder
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.taltazo.ui.AdapterItem
import app.taltazo.ui.BitmapItem
import app.taltazo.ui.CameraGalleryCallback
import app.taltazo.ui.ImageListAdapter
import com.ixlevio.R
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import com.ixlevio.taltazo.TaltazoHttpApiService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Drives the apply-taltazo screen: up to three RC images, listed by ImageListAdapter (whose add
 * row asks the callback for a picker), are encoded and sent as the application of the taltazo;
 * the answer comes back on the event bus.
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

    /**
     * The adapter gets this same list, so changes here show after a notify call.
     */
    private val items = mutableListOf<AdapterItem>()
    private val imageListAdapter = ImageListAdapter(items, fragmentManager, callback)
    /**
     * Looked up once at construction; null when the view or the id is absent.
     */
    private val progressView: View? = view?.findViewById(R.id.apply_taltazo_progress)

    /**
     * Declared after the properties, so it runs after the adapter and progress view exist.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectApplyTaltazo(this)
    }

    fun setup() {
        EventBus.getDefault().register(this)
        view?.findViewById<RecyclerView>(R.id.apply_taltazo_images_rv)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = imageListAdapter
        }
        view?.findViewById<View>(R.id.apply_taltazo_submit)?.setOnClickListener { submit() }
    }

    /**
     * Counts only image rows with a bitmap, never the add row.
     */
    private fun bitmaps(): List<Bitmap> = items.filterIsInstance<BitmapItem>().mapNotNull { it.bitmap }

    /**
     * Images go in before the add row, which the adapter keeps last. A null bitmap (an unreadable
     * pick) and any image past the third are dropped.
     */
    fun addBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        // With three images already listed, a fourth pick only shows the limit toast.
        if (bitmaps().size >= MAX_IMAGES) {
            ToastHelper.showShortToastRes(R.string.unable_to_upload_more_than_3_images)
            return
        }
        // Inserting at size - 1 puts the image just before the add row: with the add row alone,
        // the first image goes to index 0.
        items.add(items.size - 1, BitmapItem().apply { this.bitmap = bitmap })
        imageListAdapter.notifyDataSetChanged()
    }

    private fun submit() {
        val bitmaps = bitmaps()
        if (bitmaps.isEmpty()) {
            ToastHelper.showShortToastRes(R.string.please_attach_rc_images)
            return
        }
        // Without an encoder nothing happens and the progress indicator stays hidden.
        val encoder = eventBus ?: return
        progressView?.visibility = View.VISIBLE
        // Encoding runs on the encoder's handler; the request is sent back on the UI handler.
        encoder.encodeImages(bitmaps) { attachments ->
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
                // Keeps the add row so the user can start again.
                items.removeAll { it is BitmapItem }
                imageListAdapter.notifyDataSetChanged()
            }
            "taltazo_application_sent_failure" -> {
                progressView?.visibility = View.GONE
                // Images stay listed so the same set can be sent again.
                ToastHelper.showNetworkErrorToast()
            }
        }
    }

    fun release() {
        EventBus.getDefault().unregister(this)
        // Drops the images after unregistering; the adapter gets no notify call here.
        items.removeAll { it is BitmapItem }
    }

    companion object {
        private const val MAX_IMAGES = 3
    }
}
