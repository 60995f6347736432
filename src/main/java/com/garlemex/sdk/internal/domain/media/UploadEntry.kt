/*
 * Upload part of ValidatedEntry: only an availability flag, with no date, unlike the other two
 * entries.
 */
package com.garlemex.sdk.internal.domain.media

internal data class UploadEntry(
    val available: Boolean,
)
