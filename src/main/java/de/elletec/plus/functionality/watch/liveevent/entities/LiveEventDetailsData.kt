package de.elletec.plus.functionality.watch.liveevent.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.shared.teaser.entities.LiveEventStreamDates
import de.elletec.plus.functionality.shared.teaser.entities.LiveEventStreamDatesProvider
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import java.time.ZonedDateTime

/**
 * Only the stream dates, availableUntil, tier and contentType must be passed. Equality and copy()
 * cover constructor values only, not the cached list.
 */
data class LiveEventDetailsData(
    override val id: String = "",
    private val contentId: String = "",
    override val formatId: String? = null,
    override val title: String = "",
    override val description: String = "",
    override val tier: MediaTier,
    private val playerConfig: PlayerConfig? = null,
    override val category: String = "",
    override val subCategory: String = "",
    val streamStart: ZonedDateTime,
    val streamEnd: ZonedDateTime,
    val displayStreamStart: ZonedDateTime,
    private val availableUntil: ZonedDateTime,
    override val contentType: ContentType,
    override val subTitleTags: List<TagDomainModel> = emptyList(),
    override val metaLogoUrl: String? = null,
    override val heroImageUrl: String? = null,
    override val plainLandscape: String? = null,
    override val ageRating: Int? = null,
    override val eventDetails: EventDetails = EventDetails.None,
    override val teaserRow: TeaserRow? = null,
    override val urlPath: String = ""
) : LiveEventDetailsContent, LiveEventStreamDatesProvider {

    // Computed once from the stream dates on first access
    private val streamDatesLazy: Lazy<List<ZonedDateTime>> = lazy { liveEventStreamDates.toDateList() }

    /**
     * Builds a new LiveEventStreamDates on every read, passing display start between start and end
     * to match that constructor's argument order.
     */
    override val liveEventStreamDates: LiveEventStreamDates
        get() = LiveEventStreamDates(streamStart, displayStreamStart, streamEnd)

    /**
     * The list is built on first read and then reused. This holds because every date it derives
     * from is a val, and copy() gives the new instance its own lazy.
     */
    val streamDateList: List<ZonedDateTime>
        get() = streamDatesLazy.value
}
