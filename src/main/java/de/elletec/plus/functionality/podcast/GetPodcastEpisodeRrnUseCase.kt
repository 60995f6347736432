/*
 * Turns an episode path component from a deep link into an episode RRN string. A component that is
 * already an RRN is returned unchanged. One containing "neue-folge" resolves through the podcast's
 * RRN to its newest episode. Any other component is resolved to a URI and looked up. The result is
 * null when a lookup finds nothing.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository
import javax.inject.Inject

class GetPodcastEpisodeRrnUseCase @Inject constructor(
    private val getPodcastRrnUseCase: GetPodcastRrnUseCase,
    private val uriRepository: DeeplinkUriRepository,
    private val rrnRepository: DeeplinkRrnRepository,
) {
    suspend operator fun invoke(podcastEpisodePathComponent: String, podcastPathComponent: String): String? {
        if (rrnRepository.isRrn(podcastEpisodePathComponent)) return podcastEpisodePathComponent
        return if (!podcastEpisodePathComponent.contains("neue-folge")) {
            val uri = uriRepository.resolvePathComponent(podcastEpisodePathComponent)
            rrnRepository.getRrnForPath(uri)?.value
        } else {
            val podcastRrn = getPodcastRrnUseCase.resolvePodcastRrn(podcastPathComponent)
            rrnRepository.getRrnForNewestEpisode(podcastRrn)?.value
        }
    }
}
