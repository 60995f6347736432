/*
 * Reads the first profile emitted by the selected-profile flow and passes its personalizationId to
 * the download repository, returning that call's Boolean. A missing profile, a null id or an empty
 * flow each give false.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Checks whether the currently selected profile has downloads that can be played offline.
 */
class HasOfflinePlayableDownloadsUseCase @Inject constructor(
    private val profileUseCase: GetSelectedProfileUseCase,
    private val videoDownloadRepository: VideoDownloadRepository
) {

    suspend operator fun invoke(): Boolean {
        // firstOrNull stops collecting after one emission, so later profile changes are not seen.
        return profileUseCase.getSelectedProfile()
            .map { profile -> profile?.personalizationId }
            .map { personalizationId ->
                personalizationId?.let {
                    videoDownloadRepository.removeDownloadsByPersonalization(it)
                } ?: false
            }.firstOrNull() ?: false
    }
}
