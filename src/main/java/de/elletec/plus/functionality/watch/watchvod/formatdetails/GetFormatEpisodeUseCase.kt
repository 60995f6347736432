package de.elletec.plus.functionality.watch.watchvod.formatdetails

import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository

class GetFormatEpisodeUseCase(
    private val repo: VideoDetailsRepository,
) {
    /**
     * Looks up one episode by videoId through the repository, unchanged.
     */
    fun getFormatEpisode(videoId: String) = repo.getFormatEpisode(videoId)
}
