/*
 * Sealed music teaser base whose widget id is its universal link.
 */
package de.elletec.plus.functionality.shared.teaser.entities

sealed class TeaserWidgetMusicSpecial(
    open val universalLink: String,
    open val trackingData: MusicPage.TrackingData?,
) : TeaserWidgetMusicBase(id = universalLink)
