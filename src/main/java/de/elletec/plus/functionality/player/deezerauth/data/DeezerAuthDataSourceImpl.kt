/*
 * Turns the callback-based Deezer SDK authentication into suspend functions that return LoadEvent
 * results. authenticate and fetchSessionMap each suspend with suspendCoroutine, hand the SDK an
 * anonymous DeezerCallback, and resume once from onSuccess or onError, also sending errors to the
 * logger. Both callbacks resume through resumeSafely, so a second callback is logged rather than
 * thrown. logout goes straight to the SDK without suspending.
 */
package de.elletec.plus.functionality.player.deezerauth.data

import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.authentication.exception.DeezerAuthenticationExpiredException
import com.garlemex.sdk.common.DeezerCallback
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthDataSource
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.MusicError
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class DeezerAuthDataSourceImpl @Inject constructor(
    private val deezerAuthentication: DeezerAuthentication,
    private val logger: Logger,
) : DeezerAuthDataSource {
    /**
     * suspendCoroutine's continuation throws IllegalStateException when resumed a second time.
     * Catching it here means that if the SDK fires two callbacks, say onSuccess then onError, the
     * first result is kept and the second is only logged.
     */
    private fun <T : Any> Continuation<T>.resumeSafely(value: T) {
        try {
            resume(value)
        } catch (e: IllegalStateException) {
            logger.e(msg = "Deezer Callback invoked more than once.", throwable = e)
        }
    }

    override fun logout() {
        deezerAuthentication.logout()
    }

    override suspend fun authenticate(partnerToken: String): LoadEvent<Unit> =
        suspendCoroutine { continuation ->
            deezerAuthentication.authenticate(
                partnerToken,
                object : DeezerCallback<Unit> {
                    override fun onSuccess(result: Unit) {
                        logger.i(
                            msg = "DeezerAuthentication.authenticate success.",
                        )
                        continuation.resumeSafely(LoadEvent.Success(result))
                    }

                    // Every authenticate failure maps to Unknown and keeps the exception; unlike
                    // fetchSessionMap, there is no expired-token case here.
                    override fun onError(exception: Exception) {
                        logger.reportError(
                            exception,
                            null,
                        )
                        continuation.resumeSafely(LoadEvent.Error(MusicError.DeezerAuth.Unknown(exception)))
                    }
                },
            )
        }

    override suspend fun fetchSessionMap(): LoadEvent<Map<String, String>> =
        suspendCoroutine { continuation ->
            deezerAuthentication.fetchHeaders(
                object : DeezerCallback<Map<String, String>> {
                    override fun onSuccess(result: Map<String, String>) {
                        // A copy of the session headers; an empty map stays empty.
                        continuation.resumeSafely(LoadEvent.Success(result.toMap()))
                    }

                    override fun onError(exception: Exception) {
                        logger.reportError(
                            exception,
                            null,
                        )
                        // Only DeezerAuthenticationExpiredException becomes ExpiredToken, which
                        // carries no exception. Any other exception, for example a network
                        // failure, becomes Unknown wrapping it.
                        val musicError = when (exception) {
                            is DeezerAuthenticationExpiredException -> MusicError.DeezerAuth.ExpiredToken
                            else -> MusicError.DeezerAuth.Unknown(exception)
                        }
                        continuation.resumeSafely(
                            LoadEvent.Error(musicError),
                        )
                    }
                },
            )
        }
}
