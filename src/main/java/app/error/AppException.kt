package app.error

/**
 * Base class for the application's errors.
 *
 * @param message Any message as to why the error occurred.
 * @param object Additional information regarding the error.
 */
abstract class AppException @JvmOverloads constructor(var message: String, var `object`: Any? = null) {

    /** For Kotlin callers that read the object in getter form; Java uses the property's getObject. */
    @JvmName("objectOf")
    fun getObject(): Any? = `object`

    /** For Kotlin callers that read the message in getter form; Java uses the property's getMessage. */
    @JvmName("messageOf")
    fun getMessage(): String = message
}
