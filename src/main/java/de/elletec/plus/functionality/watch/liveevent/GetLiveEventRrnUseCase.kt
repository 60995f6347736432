/*
 * Turns a deeplink path segment into a live-event identifier. A segment that the repository
 * already accepts as one is returned unchanged. Any other segment is resolved through the URI
 * repository and then looked up with the optional category, which gives null when nothing matches.
 */
package de.elletec.plus.functionality.watch.liveevent

import javax.inject.Inject
import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository

class GetLiveEventRrnUseCase @Inject constructor(
    private val uriRepository: DeeplinkUriRepository,
    private val rrnRepository: DeeplinkRrnRepository,
) {
    fun resolveRrn(
        liveEventPathComponent: String,
        categoryPathComponent: String?,
    ): String? {
        if (rrnRepository.isRrn(liveEventPathComponent)) {
            return liveEventPathComponent
        }

        val resolvedPath = uriRepository.resolvePathComponent(liveEventPathComponent)
        return rrnRepository.findRrn(
            resolvedPath,
            categoryPathComponent,
        )?.value
    }
}
