package de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel

/**
 * Recommended teasers together with the id of the row they belong to.
 */
data class LiveEventVideoRecommendations (
    val rowId: String,
    val recommendations: List<TeaserUiModel>
)
