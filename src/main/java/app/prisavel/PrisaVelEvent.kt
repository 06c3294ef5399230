/*
 * EventBus message carrying a string tag and any payload, both passed to the AppException
 * constructor.
 */
package app.prisavel

import app.error.AppException

class PrisaVelEvent : AppException {
    constructor(message: String, `object`: Any) : super(message, `object`)

    companion object
}
