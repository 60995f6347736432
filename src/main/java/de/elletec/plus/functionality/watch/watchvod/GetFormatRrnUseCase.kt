package de.elletec.plus.functionality.watch.watchvod

import javax.inject.Inject
import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository

/**
 * The use case checks whether the given pathComponent is a valid format rrn or valid alias.
 */
class GetFormatRrnUseCase internal @Inject constructor(
    private val uriRepository: DeeplinkUriRepository,
    private val rrnRepository: DeeplinkRrnRepository,
) {

    /**
     * There is no empty check, so an empty string reaches isRrn and alias resolution.
     */
    fun getFormatRrn(formatPathComponent: String): String? {
        // An existing rrn skips alias resolution entirely.
        return if (rrnRepository.isRrn(formatPathComponent)) {
            formatPathComponent
        } else {
            rrnRepository.toFormatRrn(uriRepository.resolvePathComponent(formatPathComponent)).value
        }
    }
}
