/*
 * Watches the selected profile's downloads and emits the state of each download that is Finished
 * but not yet flagged completed. A profile change restarts the observation through flatMapLatest.
 * Each new download list cancels work on the previous list through transformLatest, so emitted
 * states always come from the newest list.
 */
package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

/**
 * Emits the state of finished downloads ([VideoDownloadState.Finished]) that are not yet marked as completed.
 */
class GetVideoDownloadCompletedUseCase @Inject constructor(
  private val videoDownloadRepository: VideoDownloadRepository,
  private val profileUseCase: GetSelectedProfileUseCase,
) {
  operator fun invoke(): Flow<VideoDownloadState> {
    return profileUseCase
      .getSelectedProfile()
      .flatMapLatest {
        // With no selected profile, the repository is still queried, using an empty
        // personalization id rather than skipping the query.
        videoDownloadRepository
          .observeDownloadsByPersonalization(personalizationId = it?.personalizationId.orEmpty())
          .transformLatest { entityList ->
            entityList
              .filter {
                val state: VideoDownloadState = it.videoDownloadState
                // The smart cast after the is check is what allows reading completed, and a
                // finished download already flagged completed is dropped.
                state is VideoDownloadState.Finished && !state.completed
              }
              .forEach {
                videoDownloadRepository.getDownloadByRrn(rrn = Rrn(it.videoId))
                emit(it.videoDownloadState)
              }
          }
      }
  }
}
