/*
 * Translates an OfflineContentType into the playback-side MediaType2 of the same name.
 * OfflineRecordMapper uses it by default for a record's content type.
 */
package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.core.model.Offline.OfflineContentType
import com.garlemex.sdk.internal.mediaerrors.PlaybackErrors.Media2.MediaType2

internal class OfflineContentTypeMapper : (OfflineContentType) -> MediaType2 {
    override fun invoke(type: OfflineContentType): MediaType2 =
        when (type) {
            OfflineContentType.Chapter -> MediaType2.chapter
            OfflineContentType.External -> MediaType2.external
            OfflineContentType.Live -> MediaType2.live
            OfflineContentType.Livestream -> MediaType2.livestream
            OfflineContentType.Song -> MediaType2.song
            OfflineContentType.Talk -> MediaType2.talk
            OfflineContentType.Undefined -> MediaType2.undefined
        }
}
