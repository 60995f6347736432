package de.elletec.plus.functionality.audiobooks.player.mapper

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.entities.RawTrack

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeezerAudiobookRrnMapper @Inject constructor() {
    operator fun invoke(rawTrack: RawTrack): Rrn {
        // This is keyed by the title id (the chapter's context), so all chapters of one title share the same RRN.
        return Rrn("rrn:audiobooks:deezer:title:${rawTrack.context.id}")
    }
}
