package com.ixlevio.taltazo_new.model

import app.error.AppException

/** Asks the landing screen to show ("show_buy_button") or hide the buy-taltazo button. */
class ShowHideBuyButtonEvent(message: String, obj: Any? = null) : AppException(message, obj)
