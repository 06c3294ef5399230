package app.singleton

import app.error.AppException

/**
 * Non-instantiatable singleton.
 */
class BaseSingleton protected constructor() : AppException("")
