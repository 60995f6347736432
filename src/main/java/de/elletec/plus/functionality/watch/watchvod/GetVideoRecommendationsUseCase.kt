/*
 * Builds a stream of recommendations for one video, keeping only on-demand teasers and marking
 * each one with whether the current user may access its media. Every auth state emission restarts
 * the repository load through flatMapLatest. Loading and Error events pass through unchanged,
 * while each Success is converted using access flags resolved by suspending lookups. A result with
 * no usable teasers becomes a Success carrying null.
 */
package de.elletec.plus.functionality.watch.watchvod

import javax.inject.Inject
import de.elletec.plus.entities.common.Media
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.VideoRecommendationsTeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository
import de.elletec.plus.functionality.watch.watchvod.entities.recommendations.VideoRecommendations
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetVideoRecommendationsUseCase @Inject constructor(
    private val repo: VideoDetailsRepository,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
) {

    /**
     * Subscribes to the video's recommendations.
     *
     * Each recommendation carries whether the user has access to its media tier.
     * The recommendations are loaded again whenever the auth state changes.
     *
     * @param videoId the id of the video
     */
    operator fun invoke(
        videoId: String
    ): Flow<LoadEvent<VideoRecommendations?>> {
        // The emitted auth state itself is never read; it only triggers a fresh load, and
        // flatMapLatest cancels the collection started for the previous state so results from that
        // state are not emitted.
        return getAuthStateUseCase.getAuthState().flatMapLatest {
            (repo.getVideoDetails(videoId) as Flow<LoadEvent<VideoRecommendationsTeaserRow?>>).map { videoRow -> when (videoRow) {
                is LoadEvent.Error -> videoRow
                is LoadEvent.Loading -> videoRow
                is LoadEvent.Success -> {
                    // A null row or a null recommendations list yields an empty list here, and so
                    // does a row whose teasers are all of other widget types.
                    val teasers = videoRow.data?.recommendations.orEmpty().filterIsInstance<TeaserWidgetWatchVod>()
                    val recommendations = if (teasers.isEmpty()) {
                        null
                    } else {
                        // The non-null assertion holds because a non-empty teaser list can only
                        // come from non-null data.
                        VideoRecommendations(
                            id = videoRow.data!!.id,
                            recommendations = addAccessToRecommendations(teasers)
                        )
                    }
                    LoadEvent.Success(recommendations)
                }
            }
            }
        }
    }

    private suspend fun addAccessToRecommendations(
        recommendations: List<TeaserWidgetWatchVod>
    ): List<TeaserWidgetWatchWithMetaInfo> {
        // Access is looked up once per media; missing answers count as access granted
        val recoPermissions = mutableMapOf<Media, Boolean>()

        return recommendations.map { teaserVod ->
            val media = Media(contentType = teaserVod.contentType, mediaTier = teaserVod.mediaTier)
            // For example, with three teasers where the first and third map to equal Media values,
            // observeAccess is called twice, and the third teaser reuses the first one's cached
            // answer.
            val hasAccess = recoPermissions.getOrElse(media) {
                (hasAccessToMediaTierUseCase.observeAccess(media).first() ?: true).also {
                    recoPermissions[media] = it
                }
            }

            TeaserWidgetWatchWithMetaInfo(
                teaserWidgetWatch = teaserVod,
                hasAccessToMedia = hasAccess
            )
        }
    }
}
