package de.elletec.plus.utils.core.loading.error

/**
 * An error that a loading operation ends with.
 */
interface AppError {

    /**
     * The exception this error carries, if any.
     */
    fun asException(): Exception? = null

    /**
     * An error of no known kind; keeps its cause.
     */
    data class Unknown(val throwable: Throwable? = null) : Throwable(throwable), AppError
}
