/*
 * Sealed music failures: Deezer authentication problems and insufficient storage.
 */
package de.elletec.plus.utils.core.loading.error

sealed interface MusicError : AppError {
    sealed interface DeezerAuth : MusicError {
        object NoValidToken : DeezerAuth
        object ExpiredToken : DeezerAuth
        object GetPartnerTokenError : DeezerAuth

        /**
         * Boxed whenever handled as DeezerAuth, since a value class is boxed when used through an
         * interface type.
         */
        @JvmInline
        value class Unknown(val exception: java.lang.Exception?) : DeezerAuth {
            override fun asException(): Exception? = exception
        }
    }

    object InSufficientStorageError : MusicError
}
