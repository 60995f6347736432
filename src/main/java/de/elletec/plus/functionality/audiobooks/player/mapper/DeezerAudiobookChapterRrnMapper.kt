/*
 * Builds a chapter RRN by inserting the raw track id, unchanged, after a fixed Deezer audiobook
 * chapter prefix.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.entities.RawTrack

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeezerAudiobookChapterRrnMapper @Inject constructor() {
    operator fun invoke(rawTrack: RawTrack): Rrn {
        return Rrn("rrn:audiobooks:deezer:chapter:${rawTrack.id}")
    }
}
