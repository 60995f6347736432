/*
 * Holds what a live event detail screen shows, exposing metadata and image URLs through the
 * content interface and stream timing through the dates provider. Each read of streamDates builds
 * a fresh dates object, while streamDateList reuses the first computed list.
 */
package de.elletec.plus.functionality.watch.liveevent.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.shared.teaser.entities.LiveEventStreamDates
import de.elletec.plus.functionality.shared.teaser.entities.LiveEventStreamDatesProvider
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import java.time.ZonedDateTime

/**
 * Only tier, the three stream timestamps, availableUntil and contentType lack defaults, so callers
 * must always supply them.
 */
data class LiveEventDetailsData(
    val id: String = "",
    private val contentId: String = "",
    val formatId: String? = null,
    val title: String = "",
    val description: String = "",
    val tier: MediaTier,
    private val playerConfig: PlayerConfig? = null,
    val category: String = "",
    val subCategory: String = "",
    val streamStart: ZonedDateTime,
    val streamEnd: ZonedDateTime,
    val displayStreamStart: ZonedDateTime,
    private val availableUntil: ZonedDateTime,
    val contentType: ContentType,
    val subTitleTags: List<String> = emptyList(),
    override val metaLogoUrl: String? = null,
    override val heroImageUrl: String? = null,
    override val plainLandscape: String? = null,
    val ageRating: Int? = null,
    val eventDetails: EventDetails = EventDetails.None,
    val teaserRow: TeaserRow? = null,
    val urlPath: String = ""
) : LiveEventDetailsContent, LiveEventStreamDatesProvider {

    // Computed once from the stream dates on first access
    private val streamDatesLazy: Lazy<List<ZonedDateTime>> = lazy { streamDates.dates }

    /**
     * Argument order is start, display start, end, and the object is rebuilt on every read.
     */
    override val streamDates: LiveEventStreamDates
        get() = LiveEventStreamDates(streamStart, displayStreamStart, streamEnd)

    /**
     * The backing lazy is a body property, so it stays out of equals, hashCode and copy, and each
     * copy computes its own list.
     */
    val streamDateList: List<ZonedDateTime>
        get() = streamDatesLazy.value
}
