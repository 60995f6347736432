/*
 * Storage error fixed to UNEXPECTED_ERROR for other storage failures; it keeps the caller's
 * content source and cause.
 */
package com.garlemex.sdk.internal.ca.error

import com.garlemex.sdk.internal.ca.model.ContentId
import deezer.kustomexport.KustomExport

@KustomExport
class UnexpectedStorageError(source: ContentId, cause: Throwable) : StorageError(
    StorageErrorReason.UNEXPECTED_ERROR,
    source,
    cause,
)
