/*
 * Decides whether a podcast episode may be downloaded: never when the user is logged out, always
 * for a logged-in user when the episode is not PREMIUM, and otherwise only with premium podcast
 * access.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase.impl
import javax.inject.Inject
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeDownloadAllowedUseCase
import kotlinx.coroutines.flow.first

internal class GetPodcastEpisodeDownloadAllowedUseCaseImpl @Inject constructor(
    private val hasPodcastPremiumAccessUseCase: HasPodcastPremiumAccessUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase
) : GetPodcastEpisodeDownloadAllowedUseCase {
    override suspend fun invoke(podcastEpisode: PodcastEpisode): Boolean {
        // Each flow is read only up to its first value, so the result reflects state once at call
        // time; because login is checked first, premium access is never queried for logged-out
        // users.
        val userLoggedIn = isUserLoggedInUseCase().first()
        if (!userLoggedIn) return false
        return if (podcastEpisode.mediaTier == MediaTier.PREMIUM) {
            hasPodcastPremiumAccessUseCase().first()
        } else {
            true
        }
    }
}
