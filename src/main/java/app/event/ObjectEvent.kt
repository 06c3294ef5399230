/*
 * A bus event that pairs a message with an arbitrary object, which may be null.
 */
package app.event

import app.error.AppException

class ObjectEvent(message: String, obj:Any?) : AppException(message, obj){}
