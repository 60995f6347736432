/*
 * Maps an optional remote image URL to the download path that the offline repository resolves.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import javax.inject.Inject

public class GetMusicImagePathUseCase @Inject constructor(
    private val musicOfflineRepository: MusicOfflineRepository,
) {
    @Suppress(
        "CallArgumentNamedLikeParameter",
    )
    /**
     * A null url returns null and never reaches the repository.
     */
    public fun getLocalImagePath(
        url: String?,
    ): String? = url?.let {
        musicOfflineRepository.resolveDownloadPath(
            url = it,
        )
    }
}
