/*
 * Sealed marker grouping audiobook widgets, so when-expressions over them can be exhaustive.
 */
package de.elletec.plus.functionality.shared.teaser.entities

sealed interface TeaserWidgetAudiobook : TeaserWidget
