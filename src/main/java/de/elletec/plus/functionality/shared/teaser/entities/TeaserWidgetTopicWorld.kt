/*
 * Describes a topic world teaser by title, image URL and path, where the description and logo may
 * be null.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetTopicWorld(
        override val id: String,
        val title: String,
        val description: String?,
        val imageUrl: String,
        val logo: String?,
        val path: String
) : TeaserWidget
