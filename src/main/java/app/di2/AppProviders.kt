/*
 * Builds shared platform and library objects from the LocoApplication it is given: the application
 * context, a Gson, a default-locale Geocoder, main and background Handlers, and Glide request
 * options. Every method except provideAppContext creates a new instance on each call.
 */
package app.di2

import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class AppProviders(val mLocoApplication: LocoApplication) {

    fun provideAppContext(): Context {
        return mLocoApplication.applicationContext
    }

    fun provideGson(): Gson {
        return Gson()
    }

    fun provideGeocoder(context: Context): Geocoder {
        return Geocoder(context, Locale.getDefault())
    }

    fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    fun createBackgroundHandler(): Handler {
        // Each call starts a new background-priority thread named by TAG; its looper runs until
        // quit or quitSafely is called on it.
        val handlerThread = HandlerThread(TAG, THREAD_PRIORITY_BACKGROUND)
        handlerThread.start()
        return Handler(handlerThread.looper)
    }

    fun createImageOptions(): RequestOptions {
        val options = RequestOptions()
        options.centerCrop()
        options.placeholder(R.drawable.bg_white)
        return options
    }

    companion object {
        private const val TAG = "appBgThread"
    }
}
