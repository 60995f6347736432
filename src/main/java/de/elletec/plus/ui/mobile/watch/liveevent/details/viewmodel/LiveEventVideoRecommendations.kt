/*
 * Pairs a row id with the teaser data shown as video recommendations.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel

import de.elletec.plus.ui.mobile.common.teaser.TeaserData

data class LiveEventVideoRecommendations (
    val rowId: String,
    val recommendations: List<TeaserData>
)
