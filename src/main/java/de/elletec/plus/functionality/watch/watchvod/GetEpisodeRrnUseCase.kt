package de.elletec.plus.functionality.watch.watchvod

import javax.inject.Inject
import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository

/**
 * The use case checks whether the given pathComponent is a valid episode rrn or valid alias.
 */
class GetEpisodeRrnUseCase internal @Inject constructor(
    private val uriRepository: DeeplinkUriRepository,
    private val rrnRepository: DeeplinkRrnRepository,
) {

    fun getEpisodeRrn(episodePathComponent: String?): String? {
        // Null or empty input returns null before either repository is queried.
        if (episodePathComponent.isNullOrEmpty()) {
            return null
        }
        // An existing rrn is returned unchanged. An alias is resolved and converted, and the
        // conversion's value, which may be null, is returned.
        return if (rrnRepository.isRrn(episodePathComponent)) {
            episodePathComponent
        } else {
            rrnRepository.toEpisodeRrn(uriRepository.resolvePathComponent(episodePathComponent)).value
        }
    }
}
