package de.elletec.plus.functionality.watch.watchvod

import javax.inject.Inject
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository

/**
 * The use case resolves the given seasonPathComponent, a season id or alias, to a season id.
 * Returns null if the path component is null or empty.
 */
class GetSeasonIdUseCase internal @Inject constructor(
    private val uriRepository: DeeplinkUriRepository,
) {

    fun getSeasonId(seasonPathComponent: String?): String? {
        // No rrn check is made, so every non-empty value goes through alias resolution, even one
        // that is already an id.
        return if (seasonPathComponent.isNullOrEmpty()) {
            null
        } else {
            uriRepository.resolvePathComponent(seasonPathComponent)
        }
    }
}
