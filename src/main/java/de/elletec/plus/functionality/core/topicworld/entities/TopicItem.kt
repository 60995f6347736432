/*
 * Closed set of the row kinds a topic can list: teaser rows or a wrapped highlight banner.
 */
package de.elletec.plus.functionality.core.topicworld.entities

sealed class TopicItem {

    data class TeaserRow(
        val id: String,
        val title: String,
        val teasers: List<TopicTeaser>,
    ) : TopicItem()

    /**
     * The full package name is needed because this subclass is itself called HighlightBanner.
     */
    data class HighlightBanner(
        val highlightBanner: de.elletec.plus.functionality.banner.entities.HighlightBanner,
    ) : TopicItem()
}
