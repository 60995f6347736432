/*
 * Exposes the selected profile's download list only while the user is signed in. Each change of
 * the sign-in flag or the selected profile builds a new inner flow: either the repository's
 * observation or a single empty list. transformLatest then forwards only the newest inner flow and
 * cancels the previous one.
 */
package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

/**
 * Returns the list of the video download entities as [VideoDownloadModel].
 *
 */
@ExperimentalCoroutinesApi
class GetVideoDownloadStateUseCase @Inject constructor(
  private val videoDownloadRepository: VideoDownloadRepository,
  private val authenticationRepository: AuthenticationRepository,
  private val profileUseCase: GetSelectedProfileUseCase,
) {
  operator fun invoke(): Flow<List<VideoDownloadModel>> {
    return combine(
        authenticationRepository.authState.map { it is AppAuthState.SignedIn },
        profileUseCase.getSelectedProfile(),
      ) { isSignedIn: Boolean, selectedProfile: Profile? ->
        val profileId: String = selectedProfile?.personalizationId.orEmpty()
        // Being signed out, having no profile, or having a profile with an empty personalization
        // id all produce an empty list instead of a repository query.
        if (isSignedIn && profileId.isNotEmpty()) {
          videoDownloadRepository.observeDownloadsByPersonalization(profileId)
        } else {
          flowOf(emptyList())
        }
      }
      .transformLatest { emitAll(it) }
  }
}
