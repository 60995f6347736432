package de.elletec.plus.functionality.shared.teaser.entities

/**
 * Recommendations must provide both the TeaserWidget members and the square-card display members.
 */
interface TeaserWidgetRecommendation : TeaserWidget, SquareCardDisplayable
