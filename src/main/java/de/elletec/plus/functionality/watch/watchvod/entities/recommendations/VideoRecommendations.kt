package de.elletec.plus.functionality.watch.watchvod.entities.recommendations

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo

/**
 * The recommendations of one video, each with whether the user may watch it. Written from
 * GetVideoRecommendationsUseCase, which builds it.
 */
data class VideoRecommendations(
    val id: String,
    val recommendations: List<TeaserWidgetWatchWithMetaInfo>,
)
