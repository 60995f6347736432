/*
 * Reasons set one each by DiskSpaceError, IoError and UnexpectedStorageError.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
enum class StorageErrorReason {
    IO_ERROR,
    NOT_ENOUGH_SPACE_DISK_ERROR,
    UNEXPECTED_ERROR,
}
