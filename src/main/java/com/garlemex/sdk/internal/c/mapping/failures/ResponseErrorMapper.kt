/*
 * Turns a LicenseTokenError into an ErrorDetail in the RESPONSE category, mapping each of its five
 * reasons to the ErrorCode of the same name and formatting the cause into the description with the
 * injected MessageFormatter.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.LicenseTokenError
import com.garlemex.sdk.internal.ca.error.LicenseTokenErrorReason

internal class ResponseErrorMapper(
    private val converter: MessageFormatter = ThrowableFormatter(),
) : Mapper<LicenseTokenError, ErrorDetail> {

    override fun map(input: LicenseTokenError): ErrorDetail {
        val category = ErrorCategory.RESPONSE
        // Exhaustive with no else branch: adding a reason constant breaks compilation here until
        // it is mapped, so no reason can fall through to a default code.
        val code = when (input.reason) {
            LicenseTokenErrorReason.API_DEPRECATED -> ErrorCode.API_DEPRECATED
            LicenseTokenErrorReason.INVALID_LICENSE_TOKEN -> ErrorCode.INVALID_LICENSE_TOKEN
            LicenseTokenErrorReason.EXPIRED_LICENSE_TOKEN -> ErrorCode.EXPIRED_LICENSE_TOKEN
            LicenseTokenErrorReason.UNAUTHORIZED_LICENSE_TOKEN -> ErrorCode.UNAUTHORIZED_LICENSE_TOKEN
            LicenseTokenErrorReason.UNKNOWN_CODE -> ErrorCode.UNKNOWN_CODE
        }

        return ErrorDetail(category, code, converter.format(input.cause))
    }
}
