/*
 * Forwards a video id to the repository's episode lookup and returns whatever it yields, adding no
 * logic.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails

import javax.inject.Inject
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository

class GetFormatEpisodeUseCase @Inject constructor(
    private val repo: VideoDetailsRepository,
) {
    fun getFormatEpisode(videoId: String) = repo.getFormatEpisode(videoId)
}
