/*
 * Loads one slice of a music discover page and picks the page size from the device type.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicDiscoverPageRepository
import javax.inject.Inject

class GetMusicDiscoverPageUseCase @Inject constructor(
    private val musicDiscoverPageRepository: MusicDiscoverPageRepository,
) {

    /**
     * The limit is 20 on TV devices and 6 otherwise, and the offset is forwarded unchanged.
     */
    fun loadDiscoverPage(
        musicPageId: String,
        offset: Int,
        isTvDevice: Boolean,
    ) =
        musicDiscoverPageRepository.fetchDiscoverPage(
            musicPageId = musicPageId,
            limit = if (isTvDevice) 20 else 6,
            offset = offset,
        )
}
