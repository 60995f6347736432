/*
 * Holds a titled row of topic-world teasers.
 */
package de.elletec.plus.functionality.core.topicworld.entities

data class TopicTeaserRow(
    val title: String,
    val teasers: List<TopicWorldTeaser>
)
