/*
 * Holds an informational music teaser with its description, optional pictures, layout and button
 * text. The link and tracking data go to TeaserWidgetMusicSpecial, which uses the link as id.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.functionality.music.entities.MusicPictures

data class TeaserWidgetMusicInformation(
    val description: String,
    val thumbnailUrl: MusicPictures?,
    val thumbnailUrlSmall: MusicPictures?,
    val layout: LayoutType,
    val buttonText: String?,
    override val universalLink: String,
    override val trackingData: MusicPage.TrackingData?,
) : TeaserWidgetMusicSpecial(universalLink = universalLink, trackingData = trackingData)
