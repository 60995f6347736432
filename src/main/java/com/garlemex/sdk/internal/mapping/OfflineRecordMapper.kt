/*
 * Converts an offline record into a playback Media100, passing most fields through and converting
 * content type, audio quality and source with injected mappers.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.events.bitrate.BitrateMapper
import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Media2.Media100
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Media2.MediaType2
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Media2.SourceType
import com.garlemex.sdk.internal.core.model.Offline.OfflineContentType
import com.garlemex.sdk.internal.core.model.Offline.OfflineRecord
import com.garlemex.sdk.internal.core.model.Offline.OfflineSource
import com.garlemex.sdk.internal.subschema.MediaServiceRequestSubSchema.AudioFormat

internal class OfflineRecordMapper(
    private val typeMapper: (OfflineContentType) -> MediaType2 = OfflineContentTypeMapper(),
    private val infoMapper: (AudioQuality) -> AudioFormat? = BitrateMapper(),
    private val sourceMapper: (OfflineSource) -> SourceType = OfflineSourceMapper()
) : (OfflineRecord) -> Media100 {
    override fun invoke(record: OfflineRecord): Media100 =
        Media100(
            record.id,
            typeMapper(record.contentType),
            record.fallbackId,
            record.quality?.let { infoMapper(it) },
            record.containerType,
            record.sources,
            record.url,
            record.version,
            record.cachedTimestampInSeconds?.coerceAtLeast(0L),
            record.sourceType?.let { sourceMapper(it) }
        )
}
