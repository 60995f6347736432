/*
 * Declares a stateless singleton, so every reference points to the same instance.
 */
package de.elletec.plus.functionality.shared.teaser.entities

object TeaserWidgetSkeleton
