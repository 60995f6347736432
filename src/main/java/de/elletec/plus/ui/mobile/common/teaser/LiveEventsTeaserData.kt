package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.entities.liveevents.LiveEventTeaserImages
import de.elletec.plus.functionality.core.navigation.entities.NavigationLink
import java.time.ZonedDateTime

/**
 * Data holder class for live event teaser items.
 */
data class LiveEventsTeaserData(
    /**
     * Unique identifier of the teaser, must be a String
     */
    override val id: String,

    /**
     * Title of the teaser, must be a String
     */
    val title: String,

    val metaData: LiveEventsMetadata,

    val watchImage: LiveEventTeaserImages,

    val hasAccess: Boolean,
) : TeaserData() {

    /**
     * The link depends only on id, so it is the same whether or not the user has access or when
     * the stream runs.
     */
    override val navigationLink: NavigationLink
        get() = NavigationLink.LiveEvent(id)

    /**
     * Portrait, like the episode, live TV and external teasers.
     */
    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.PORTRAIT

    /**
     * This class holds metadata related with live events teasers
     * @property subCategory category related with live event
     * @property streamStart Start time of live stream as ZonedDateTime
     * @property streamEnd End time of live stream as ZonedDateTime
     * @property displayStreamStart Display stream start time
     */
    data class LiveEventsMetadata(
        val subCategory: String,
        val streamStart: ZonedDateTime,
        val streamEnd: ZonedDateTime,
        val displayStreamStart: ZonedDateTime,
    )
}
