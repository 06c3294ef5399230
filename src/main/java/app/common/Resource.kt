package app.common

/**
 * A generic class that contains data and the error, if any, from loading this data.
 */
class Resource<T>(var value: T? = null, var error : Throwable? = null)
