/*
 * Sealed base of the watch teasers, so a when over its known subclasses can be exhaustive.
 */
package de.elletec.plus.functionality.shared.teaser.entities

sealed class TeaserWidgetWatch : TeaserWidget
