package com.garlemex.sdk.internal.core.media

/**
 * A playable source of a track: its url, the index of its codec and the window in which the
 * url is valid. A source built from a cached url alone has no codec and no window.
 */
data class ResolvedMedia @JvmOverloads constructor(
    val url: String = "",
    val codecIndex: Int = -1,
    val expiryTimeMs: Long = 0L,
    val startTimeMs: Long = 0L,
    val mediaQuality: String? = null,
) {
    fun expiryTime(): Long = expiryTimeMs
}
