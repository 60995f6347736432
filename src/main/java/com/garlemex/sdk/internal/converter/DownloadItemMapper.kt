package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.playable.content.Content2
import com.garlemex.sdk.internal.errors.AccessToken
import com.garlemex.sdk.internal.errors.ContentSource2
import com.garlemex.sdk.internal.errors.DeezerMedia

/**
 * Mapper for [Content2] to [DeezerMedia].
 */
class DownloadItemMapper(
    private val mediaSourceMapper: (Any?) -> AccessToken?,
    private val offlineAllowedMapper: (Any?) -> Boolean?,
): (Content2) -> DeezerMedia? {
    override fun invoke(content: Content2): DeezerMedia? {
        // The result is null when details are missing or the source mapper returns null. The
        // offline flag may still be null, because its mapper returns Boolean?.
        return content.details?.let { details ->
            mediaSourceMapper.invoke(details.source)?.let { source ->
                DeezerMedia(
                    details.id,
                    ContentSource2.DEEZER,
                    content.id,
                    null,
                    source,
                    offlineAllowedMapper.invoke(details.offlineAllowed)
                )
            }
        }
    }
}
