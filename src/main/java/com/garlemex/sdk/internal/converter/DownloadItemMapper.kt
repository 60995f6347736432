/*
 * Builds a DeezerMedia from the mediaDetails of a Content2, taking the access source from
 * mediaSourceMapper applied to the token and the offline flag from offlineAllowedMapper applied to
 * the rights.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.errors.AccessToken
import com.garlemex.sdk.internal.errors.ContentSource2
import com.garlemex.sdk.internal.errors.DeezerMedia

/**
 * Mapper for [Content2] to [DeezerMedia].
 */
internal class DownloadItemMapper(
    private val mediaSourceMapper: (Any?) -> AccessToken?,
    private val offlineAllowedMapper: (Any?) -> Boolean,
): (Content2) -> DeezerMedia? {
    /**
     * The arguments are positional, with the track token first, the content id third and null
     * fourth, so their order must follow the DeezerMedia constructor.
     */
    override fun invoke(content: Content2): DeezerMedia? {
        // The result is null when details are missing or the source mapper returns null.
        return content.mediaDetails?.let { details ->
            mediaSourceMapper.invoke(details.token)?.let { source ->
                DeezerMedia(
                    details.trackToken,
                    ContentSource2.DEEZER,
                    content.id,
                    null,
                    source,
                    offlineAllowedMapper.invoke(details.rights)
                )
            }
        }
    }
}
