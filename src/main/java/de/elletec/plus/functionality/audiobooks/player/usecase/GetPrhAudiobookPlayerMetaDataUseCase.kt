/*
 * Maps a CbcTrack straight to audiobook player metadata without any lookup.
 */
package de.elletec.plus.functionality.audiobooks.player.usecase

import de.elletec.plus.functionality.audiobooks.player.model.AudiobooksPlayerMetaData
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import javax.inject.Inject

class GetPrhAudiobookPlayerMetaDataUseCase @Inject constructor() {
    /**
     * The parent id becomes the audiobook rrn and the track id becomes the chapter rrn. A null
     * headline or subtitle becomes an empty string.
     */
    private fun CbcTrack.toPlayerMetaData() = AudiobooksPlayerMetaData(
        toolbarSubTitle = headLine ?: "",
        audioTitle = title,
        audioSubTitle = subTitle ?: "",
        thumbnailUrl = thumbnailUrl,
        audiobookRrn = parentId,
        chapterRrn = id,
    )

    fun getMetaData(cbcTrack: CbcTrack): AudiobooksPlayerMetaData = cbcTrack.toPlayerMetaData()
}
