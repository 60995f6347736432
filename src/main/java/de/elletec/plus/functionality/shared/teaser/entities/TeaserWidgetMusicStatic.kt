/*
 * Models a fixed music teaser tied to a universal link. variant falls back to UNKNOWN__, and
 * universalLink and trackingData must always be given and go to the parent unchanged.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant

data class TeaserWidgetMusicStatic(
    val title: String,
    val thumbnailUrl: MusicPictures? = null,
    val variant: StaticTeaserVariant = StaticTeaserVariant.UNKNOWN__,
    override val universalLink: String,
    override val trackingData: MusicPage.TrackingData?,
) : TeaserWidgetMusicSpecial(
    universalLink = universalLink,
    trackingData = trackingData,
)
