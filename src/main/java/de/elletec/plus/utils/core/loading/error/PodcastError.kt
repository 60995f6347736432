/*
 * Sealed podcast failures; Unknown wraps an optional exception that asException returns.
 */
package de.elletec.plus.utils.core.loading.error

sealed interface PodcastError : AppError {

    @JvmInline
    value class Unknown(val exception: java.lang.Exception?) : PodcastError {
        override fun asException(): Exception? = exception
    }
}
