package com.ixlevio.notification

import app.error.AppException

/** In-app campaign results; the object is the campaign or the failure text. */
class InAppEventBus(message: String, obj: Any? = null) : AppException(message, obj)
