package app.ui.view

import com.ixlevio.common.application.LocoApplication

/** Reads a string resource through the application context, for code without a context. */
fun Any.getStringFromAppContext(resId: Int): String = LocoApplication.getInstance().getString(resId)
