/*
 * Turns a podcast path component into an RRN string. A value the RRN repository already accepts as
 * an RRN is returned unchanged. Any other value is resolved to a slug by the URI repository and
 * looked up as a show path.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository
import javax.inject.Inject

class GetPodcastRrnUseCase @Inject constructor(
    private val uriRepository: DeeplinkUriRepository,
    private val rrnRepository: DeeplinkRrnRepository,
) {
    fun resolvePodcastRrn(podcastPathComponent: String): String {
        return if (rrnRepository.isRrn(podcastPathComponent)) {
            podcastPathComponent
        } else {
            val slug = uriRepository.resolvePathComponent(podcastPathComponent)
            rrnRepository.getRrnForShowPath(slug).value
        }
    }
}
