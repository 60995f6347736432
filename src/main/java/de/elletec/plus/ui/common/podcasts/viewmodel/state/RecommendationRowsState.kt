/*
 * Builds three recommendation rows from the lists and flags. A row is visible only when rows are
 * enabled and its list is non-empty, and its teaserSetPosition counts the visible rows before it.
 * For example, a hidden podcast row with visible genre and multi-purpose rows gives positions 0
 * and 1.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.state

import de.elletec.plus.entities.common.MediaRecommendation
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission

data class RecommendationRowsState(
    val podcastRecommendations: List<MediaWithResolvedPermission<MediaRecommendation>>,
    val genreRecommendations: List<MediaWithResolvedPermission<MediaRecommendation>>,
    val multiPurposeRecommendations: List<MediaWithResolvedPermission<MediaRecommendation>>,
    val isMultiPurposeRecommendationsEnabled: Boolean,
    val areRecommendationsRowsEnabled: Boolean,
) {

    /**
     * The podcast row always takes position 0 because nothing precedes it.
     */
    val podcastRow: RowState<MediaRecommendation> = RowState(
        recommendations = podcastRecommendations,
        isVisible = areRecommendationsRowsEnabled && podcastRecommendations.isNotEmpty(),
        teaserSetPosition = 0,
    )

    /**
     * Must stay declared after podcastRow, since it reads podcastRow.isVisible while the object is
     * being constructed.
     */
    val genreRow: RowState<MediaRecommendation> = RowState(
        recommendations = genreRecommendations,
        isVisible = areRecommendationsRowsEnabled && genreRecommendations.isNotEmpty(),
        teaserSetPosition = if (podcastRow.isVisible) 1 else 0,
    )

    // Positioned after all visible preceding rows
    val multiPurposeRow: RowState<MediaRecommendation> = RowState(
        recommendations = multiPurposeRecommendations,
        isVisible = areRecommendationsRowsEnabled &&
                isMultiPurposeRecommendationsEnabled &&
                multiPurposeRecommendations.isNotEmpty(),
        teaserSetPosition = listOf(
            podcastRow,
            genreRow,
        ).count { it.isVisible }
    )
}
