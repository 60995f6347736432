/*
 * A teaser widget with no data of its own; its only field, id, may be left out when it is created.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetTopicWorldShowMore(override val id: String = "") : TeaserWidget
