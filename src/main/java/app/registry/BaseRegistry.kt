package app.registry

import app.error.AppException

/**
 * Non-instantiatable registry.
 */
class BaseRegistry protected constructor() : AppException("")
