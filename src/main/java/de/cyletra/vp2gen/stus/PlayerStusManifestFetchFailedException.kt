package de.cyletra.vp2gen.stus

import de.cyletra.vp2gen.error.CoreErrorCode

/**
 * Describes failure to fetch manifest.
 * When the response is unsuccessful the errorCode is taken from the ServerSideError
 * or, failing that, mapped from the http code to a [CoreErrorCode].
 * When the client throws an exception, e.g. on a timeout, the errorCode is 'null'.
 * */
class PlayerStusManifestFetchFailedException(
    cause: Throwable? = null,
    val errorCode: CoreErrorCode?,
    val origin: String?,
    val responseStatusCode: Int?,
    message: String?,
) : PlayerStusException(
    message ?: "Failed to fetch manifest. origin=$origin, errorCode=$errorCode, responseStatusCode=$responseStatusCode",
    cause,
)
