package com.garlemex.sdk.internal.domain.media

/**
 * Rights read from the response: each of ads, subscription and upload may be absent.
 */
internal data class ValidatedEntry(
    val ads: AdsEntry?,
    val sub: ExpiringEntry?,
    val upload: UploadEntry?,
) : MediaRights2
