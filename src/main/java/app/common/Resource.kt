package app.common

/**
 * A generic class that contains data and the error, if any, from loading this data.
 */
class Resource<T>(var value: T? = null, var error : Throwable? = null) {
    /** Call forms used by the repositories (resource.setValue(x), resource.setError(e)). */
    @JvmName("putValue")
    fun setValue(value: T?) { this.value = value }

    @JvmName("putError")
    fun setError(error: Throwable?) { this.error = error }
}
