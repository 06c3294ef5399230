/*
 * Application error carrying a message plus an optional attached object.
 */
package app.error

class ObjectException(message: String, `object`: Any?) : AppException(message, `object`) {

    constructor(message: String) : this(message, null)
}
