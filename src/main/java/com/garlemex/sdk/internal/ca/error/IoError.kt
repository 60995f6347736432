/*
 * Storage error fixed to IO_ERROR that keeps the caller's content source and cause.
 */
package com.garlemex.sdk.internal.ca.error

import com.garlemex.sdk.internal.ca.model.ContentId
import deezer.kustomexport.KustomExport

@KustomExport
class IoError(source: ContentId, cause: Throwable) : StorageError(
    StorageErrorReason.IO_ERROR,
    source,
    cause,
)
