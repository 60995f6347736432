/*
 * Holds a topic's texts, image strings and rows; rows default to empty and only the logo may be
 * null.
 */
package de.elletec.plus.functionality.core.topicworld.entities

data class Topic(
    val id: String,
    val title: String,
    val description: String,
    val items: List<TopicItem> = emptyList(),
    val imageLandscape: String,
    val imageLandscapeWide: String,
    val imageLogo: String?,
)
