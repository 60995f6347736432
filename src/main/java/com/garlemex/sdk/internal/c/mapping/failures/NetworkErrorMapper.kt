/*
 * Maps a network error to a NETWORK error detail, with a code chosen from the error's reason and
 * its cause text as description.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.NetworkError
import com.garlemex.sdk.internal.ca.error.NetworkErrorReason

internal class NetworkErrorMapper(
    private val formatter: MessageFormatter = ThrowableFormatter()
) : Mapper<NetworkError, ErrorDetail> {
    override fun map(input: NetworkError): ErrorDetail {
        // UNAVAILABLE_NETWORK is reported as NO_NETWORK, while TIMEOUT and OTHER keep their names.
        // With no else branch, a new reason must be added here before the code compiles.
        val code = when (input.reason) {
            NetworkErrorReason.UNAVAILABLE_NETWORK -> ErrorCode.NO_NETWORK
            NetworkErrorReason.TIMEOUT -> ErrorCode.TIMEOUT
            NetworkErrorReason.OTHER -> ErrorCode.OTHER
        }
        return ErrorDetail(
            category = ErrorCategory.NETWORK,
            code = code,
            description = formatter.format(input.cause)
        )
    }
}
