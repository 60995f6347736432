/*
 * Describes the stored item whose playback failed. OfflineRecord holds its id and content kind,
 * and every other detail is optional; the enums name the content kind and the source the item came
 * from.
 */
package com.garlemex.sdk.internal.core.model

import com.garlemex.sdk.internal.ca.model.AudioQuality

/**
 * The offline (stored) item whose playback failed, as the delivery error log reports it.
 */
sealed class Offline {

    /**
     * Only id and contentType are required; each other field defaults to null when the failure
     * doesn't know it.
     */
    data class OfflineRecord(
        val id: String,
        val contentType: OfflineContentType,
        val fallbackId: String? = null,
        val quality: AudioQuality? = null,
        val containerType: String? = null,
        val sources: List<String>? = null,
        val url: String? = null,
        val version: String? = null,
        val cachedTimestampInSeconds: Long? = null,
        val sourceType: OfflineSource? = null,
    ) : Offline()

    enum class OfflineContentType {
        Chapter,
        External,
        Live,
        Livestream,
        Song,
        Talk,
        Undefined,
    }

    enum class OfflineSource {
        SmartCache,
        Synchro,
        Network,
    }
}
