/*
 * Turns the newest episode's Rrn string for a podcast into its id through Rrn.id, and returns null
 * when no such Rrn is found.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase
import javax.inject.Inject
import de.elletec.plus.entities.common.Rrn

class GetLatestPodcastEpisodeIdUseCase @Inject constructor(
    private val getLatestPodcastEpisodeRrnUseCase: GetLatestPodcastEpisodeRrnUseCase,
) {
    suspend operator fun invoke(
        podcastId: String,
    ): String? {
        val latestEpisodeRrn = getLatestPodcastEpisodeRrnUseCase(podcastId)
            ?: return null
        return Rrn(latestEpisodeRrn).id
    }
}
