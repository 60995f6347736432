/*
 * Sealed base for storage errors with a reason and a source. It stands apart from SdkError and
 * keeps its cause private.
 */
package com.garlemex.sdk.internal.ca.error

import com.garlemex.sdk.internal.ca.model.ContentId
import deezer.kustomexport.KustomExport

@KustomExport
sealed class StorageError(
    val reason: StorageErrorReason,
    val source: ContentId,
    private val cause: Throwable?,
)
