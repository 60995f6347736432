/*
 * Passes a format id straight to the repository's format-details lookup and returns its result
 * unchanged.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails

import javax.inject.Inject
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository

class GetFormatDetailsUseCase @Inject constructor(
    private val repo: VideoDetailsRepository,
) {
    fun getFormatDetails(formatId: String) = repo.getFormatDetails(formatId)
}
