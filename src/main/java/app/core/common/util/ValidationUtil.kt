package app.core.common.util

/** Checks on text typed into forms. */
object ValidationUtil {

    /** True for null, empty or blank text. */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrBlank()
}
