/*
 * Wraps any Throwable as an SdkError with the UNEXPECTED_ERROR category and the NONE type.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class UnexpectedError(cause: Throwable) : SdkError(
    category = ErrorCategory.UNEXPECTED_ERROR,
    type = ErrorType.NONE,
    cause = cause,
)
