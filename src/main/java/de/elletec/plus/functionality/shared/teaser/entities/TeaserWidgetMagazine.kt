/*
 * Sealed root for magazine teasers, holding the id that each subclass constructor passes up.
 */
package de.elletec.plus.functionality.shared.teaser.entities

sealed class TeaserWidgetMagazine(override val id: String) : TeaserWidget
