package de.elletec.plus.functionality.utils.core.logger

/**
 * App-wide logging; a null tag logs without one.
 */
interface Logger {

    fun verbose(tag: String? = null, msg: String)

    fun d(tag: String? = null, msg: String)

    /** Logs at debug level. */
    fun log(tag: String? = null, message: String) = d(tag, message)

    fun i(tag: String? = null, msg: String)

    fun w(tag: String? = null, msg: String)

    fun e(tag: String? = null, msg: String, throwable: Throwable? = null)

    fun reportError(throwable: Throwable, traceId: String? = null)

    fun leaveBreadcrumb(text: String)
}
