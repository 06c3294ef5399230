package com.ixlevio.notification.fcm

/** Reported when Firebase hands the app an empty messaging token. */
class TokenEmptyException(message: String) : Exception(message)
