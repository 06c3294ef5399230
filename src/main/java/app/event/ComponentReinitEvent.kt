/*
 * A bus event whose message asks a listener to rebuild its component.
 */
package app.event

import app.error.AppException

class ComponentReinitEvent(message: String,obj:Any? = null):AppException (message,obj) {
}
