/*
 * Carries the data for one live event's details: identifiers, texts, access tier, player settings,
 * availability end, images and an optional teaser row, implementing LiveEventDetailsContent
 * through its three image URL fields.
 */
package de.elletec.plus.functionality.watch.liveevent.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import java.time.ZonedDateTime

/**
 * Only tier, availableUntil and contentType lack defaults, so each construction must pass them;
 * eventDetails defaults to EventDetails.None rather than null.
 */
data class LiveEventDetailsVoDData(
    val id: String = "",
    val contentId: String = "",
    val formatId: String? = null,
    val title: String = "",
    val description: String = "",
    val tier: MediaTier,
    val playerConfig: PlayerConfig? = null,
    val category: String = "",
    val subCategory: String = "",
    val availableUntil: ZonedDateTime,
    val contentType: ContentType,
    val subTitleTags: List<String> = listOf(),
    override val metaLogoUrl: String? = null,
    override val heroImageUrl: String? = null,
    override val plainLandscape: String? = null,
    val ageRating: Int? = null,
    val eventDetails: EventDetails = EventDetails.None,
    val teaserRow: TeaserRow? = null,
    val urlPath: String = "",
) : LiveEventDetailsContent
