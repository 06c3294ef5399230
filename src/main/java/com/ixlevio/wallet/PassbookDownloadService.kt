/*
 * A started service that takes a download token from the start intent and repeatedly asks the
 * passbook repository for a download URL. Results arrive as WalletException events on the event
 * bus, which is registered in onCreate and unregistered in onDestroy. A success message hands the
 * URL to FileDownloader as a PDF, a failure shows a toast, and both stop the service. Stopping
 * triggers onDestroy, which cancels the polling job and the progress notification. The companion
 * flag lets other code ask whether a download is in progress.
 */
package com.ixlevio.wallet

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.di2.ServiceLocator
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.map.marker.DateFormatter
import app.map.marker.ToastHelper
import app.di.network.FileDownloader
import app.wallet.passbook.PassbookRepository
import wallet.error.WalletException
import com.ixlevio.R
import com.ixlevio.notification.LocoNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PassbookDownloadService : Service() {
    /**
     * Lazy so applicationContext is read only on first use, after the service is attached, not at
     * construction.
     */
    private val trackerLazy = lazy { FileDownloader(applicationContext) }
    val eventTracker: FileDownloader by trackerLazy
    private var notificationId: Int? = null
    private var downloadJob: Job? = null
    lateinit var passbookDownloadRepository: PassbookRepository

    init {
        injectDependencies()
    }

    companion object {
        /**
         * Shared across all instances; set on each start command and cleared on destroy.
         */
        private var isRunning = false
        fun isDownloadRunning(): Boolean {
            return isRunning
        }
    }

    override fun onCreate() {
        registerEventBus(this@PassbookDownloadService)
        super.onCreate()
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        isRunning = false
        releaseResources()
        super.onDestroy()
    }

    fun releaseResources() {
        cancelNotification()
        cancelDownloadJob()
    }

    fun cancelNotification() {
        notificationId?.let {
            LocoNotificationManager.getNotificationManager().cancel(it)
        }
    }

    fun cancelDownloadJob() {
        downloadJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Delivered on the main thread, so the toast and stopSelf run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(passbookDownloadEvent: WalletException) {
        // Messages other than these two are ignored and polling continues.
        when (passbookDownloadEvent.message) {
            "response_success_get_passbook_url" -> {
                val currentDate = DateFormatter.formatDate(
                        System.currentTimeMillis().toString())
                eventTracker.downloadFile(
                        link = passbookDownloadEvent.`object` as String,
                        fileType = "type_doc_pdf",
                        fileName = resources.getString(R.string.passbookreport_filename,
                                currentDate),
                        source = "event_download_pdf_view"
                )
                // Stopping leads to onDestroy, which cancels the remaining polls so no further URL
                // requests are sent.
                stopSelf()
            }
            "response_failure_get_passbook_url" -> {
                ToastHelper.showShortToast(resources.getString(R.string.download_failure))
                stopSelf()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A new start cancels any earlier notification and poll, so only the latest token is
        // polled.
        releaseResources()
        // Current millis truncated to Int; the value serves only as a notification id.
        notificationId = System.currentTimeMillis().toInt()
        isRunning = true
        // With a null token nothing is polled or shown, yet isRunning stays true until the service
        // is destroyed.
        checkDownloadUrlStatusRecurring(intent?.getStringExtra("DOWNLOAD_TOKEN"))
        return super.onStartCommand(intent, flags, startId)
    }

    fun checkDownloadUrlStatusRecurring(downloadToken: String?) {
        downloadToken?.let {
            val fileName = getString(R.string.notification_preparing)
            // The fallback covers a null id; onStartCommand sets one before calling this.
            LocoNotificationManager.buildDownloadProcessNotification(fileName,
                    notificationId ?: System.currentTimeMillis().toInt())
            // Polls for the passbook URL every 3 seconds, up to 60 times
            downloadJob = CoroutineScope(Dispatchers.Main).launch {
                // At most 60 requests 3 seconds apart, about 180 seconds in total, unless an event
                // stops the service first.
                repeat(60) {
                    passbookDownloadRepository.fetchPassbookUrl(downloadToken)
                    delay(3000)
                }
                // Reached only when no result event stopped the service within the 60 tries.
                stopSelf()
            }
        }
    }

    /**
     * Called from init, so the repository is set before onCreate or any start command.
     */
    fun injectDependencies() {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }
}
