/*
 * Groups a row id with its ordered list of recommended teaser widgets.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class VideoRecommendationsTeaserRow(val id: String, val recommendations: List<TeaserWidget>)
