/*
 * Sealed groups of the errors a loading operation can end with, split by where they arise: the API
 * response, the client side, authentication, login, and a content provider and its token. Because
 * every group is sealed, a when over CoreError or over one group is exhaustive without an else
 * branch, and each error is an AppError, so it fits into LoadEvent.Error.
 */
package de.elletec.plus.utils.core.loading.error

sealed interface CoreError : AppError {

    sealed interface Api : CoreError {
        data object NoContent : Api
        data object NotFound : Api
        data class ServerError(val statusCode: Int, val message: String) : Api
    }

    sealed interface Client : CoreError {
        data object NoConnection : Client
        data object Parsing : Client

        /**
         * @property lastRetryAfterHeaderValue Last Retry-After header value received, if any.
         */
        data class RetryFailed(val lastRetryAfterHeaderValue: Long?) : Client
        /**
         * No error here overrides asException, so it returns null for all of them, even the
         * Unknown cases that hold a throwable.
         */
        data class Unknown(val throwable: Throwable) : Client
    }

    sealed interface Auth : CoreError {
        data object Unauthorized : Auth
        data object InvalidGrant : Auth
        data object InvalidToken : Auth
        data object ExpiredToken : Auth
        data object SlowDown : Auth
        data object AuthenticationStillPending : Auth
        data class Unknown(val throwable: Throwable) : Auth
    }

    sealed interface Login : CoreError {
        data object FetchProfilesFailed : Login
    }

    sealed interface TelekomSsi : CoreError {
        data object ContentProviderNotAvailable : TelekomSsi
        data object NoTokenAvailable : TelekomSsi
        data object ReadingFromContentProviderFailed : TelekomSsi
    }
}
