/*
 * Sealed root for SDK errors; subclass constructors fill in each of these nullable fields.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
sealed class SdkError(
    val category: ErrorCategory?,
    val type: ErrorType?,
    val cause: Throwable?,
)
