/*
 * Storage error fixed to NOT_ENOUGH_SPACE_DISK_ERROR that keeps the content source and cause given
 * by the caller.
 */
package com.garlemex.sdk.internal.ca.error

import com.garlemex.sdk.internal.ca.model.ContentId
import deezer.kustomexport.KustomExport

@KustomExport
class DiskSpaceError(source: ContentId, cause: Throwable) : StorageError(
    StorageErrorReason.NOT_ENOUGH_SPACE_DISK_ERROR,
    source,
    cause,
)
