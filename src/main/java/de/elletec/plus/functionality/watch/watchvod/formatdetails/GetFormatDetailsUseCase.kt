package de.elletec.plus.functionality.watch.watchvod.formatdetails

import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository

class GetFormatDetailsUseCase(
    private val repo: VideoDetailsRepository,
) {
    /**
     * Passes straight through to the repository, returning its result unchanged.
     */
    fun getFormatDetails(formatId: String) = repo.getFormatDetails(formatId)
}
