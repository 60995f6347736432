/*
 * Asks the deeplink repository for the newest episode's Rrn of a podcast and returns its raw
 * value, or null when there is none.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase
import javax.inject.Inject
import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository

class GetLatestPodcastEpisodeRrnUseCase @Inject constructor(
    private val rrnRepository: DeeplinkRrnRepository,
) {
    suspend operator fun invoke(
        podcastId: String
    ): String? = rrnRepository
        .getRrnForNewestEpisode(podcastId)
        ?.value
}
