package de.elletec.plus.functionality.audiobooks.download.deezer.mapper

import com.garlemex.sdk.player.model.TrackDeezerDownloadable
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import javax.inject.Inject

/**
 * Maps data models to objects to be used by the Deezer SDK.
 */
class TrackDownloadableMapper @Inject constructor() {

    /**
     * Creates a downloadable object from a deezer chapter (an audiobook might contain multiple chapters).
     */
    fun mapChapter(chapter: DeezerAudiobook.DeezerChapter): TrackDeezerDownloadable =
        TrackDeezerDownloadable(chapter.deezerId, chapter.deezerMediaId!!)

    /**
     * Both constructor arguments get the chapter id, whereas mapChapter takes the second one from
     * the chapter's media id.
     */
    fun mapChapterId(deezerChapterId: String): TrackDeezerDownloadable =
        TrackDeezerDownloadable(deezerChapterId, deezerChapterId)
}
