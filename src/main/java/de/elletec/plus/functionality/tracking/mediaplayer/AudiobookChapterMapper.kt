/*
 * Builds TrackableMedia.AudiobookChapter values from two kinds of player track, each giving a
 * chapter Rrn and the Rrn of its parent audiobook.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import javax.inject.Inject
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.player.mapper.DeezerAudiobookChapterRrnMapper
import de.elletec.plus.functionality.audiobooks.player.mapper.DeezerAudiobookRrnMapper
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import javax.inject.Singleton

/**
 * One shared instance per injection graph; it holds no state besides the two mappers.
 */
@Singleton
class AudiobookChapterMapper @Inject constructor(
    private val deezerAudiobookRrnMapper: DeezerAudiobookRrnMapper,
    private val deezerAudiobookChapterRrnMapper: DeezerAudiobookChapterRrnMapper,
) {
    /**
     * For a RawTrack both Rrns come from the injected mappers, which are invoked as functions on
     * the same track.
     */
    fun mapRawTrack(rawTrack: RawTrack): TrackableMedia.AudiobookChapter {
        return TrackableMedia.AudiobookChapter(
            rrn = deezerAudiobookChapterRrnMapper(rawTrack),
            audiobookRrn = deezerAudiobookRrnMapper(rawTrack)
        )
    }

    /**
     * For a CbcTrack the ids are wrapped as they are; parentId must be set, since the !! throws
     * before any chapter is built.
     */
    fun mapCbcTrack(cbcTrack: CbcTrack): TrackableMedia.AudiobookChapter {
        return TrackableMedia.AudiobookChapter(
            rrn = Rrn(value = cbcTrack.id),
            audiobookRrn = Rrn(value = cbcTrack.parentId!!)
        )
    }
}
