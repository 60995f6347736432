/*
 * Sealed, so every implementation lives in this package and a when over variants can be
 * exhaustive.
 */
package de.elletec.plus.functionality.shared.teaser.entities

sealed interface HeroBanner : TeaserWidget
