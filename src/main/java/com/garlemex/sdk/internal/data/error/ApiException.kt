/*
 * Defines the runtime exceptions the GraphQL data layer raises: an open base class plus subclasses
 * for missing response data and for server errors.
 */
package com.garlemex.sdk.internal.data.error

open class ApiException internal constructor(
        message: String? = null,
        cause: Throwable? = null,
) : RuntimeException(
        message,
        cause,
) {

    /**
     * Always carries the same fixed message; the cause holds the underlying failure.
     */
    class MissingDataException internal constructor(
            cause: Throwable?,
    ) : com.garlemex.sdk.internal.data.error.ApiException(
            message = "Missing data result in GraphQL response",
            cause = cause,
    )


    class ServerErrorException internal constructor(
            message: String?,
    ) : com.garlemex.sdk.internal.data.error.ApiException(
            message,
    )
}
