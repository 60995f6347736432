/*
 * Holds one live event teaser with its stream times, access flag and images, and defines value
 * equality by hand. equals compares every constructor field except formatId and hands the four
 * date fields to hasSameDates. hashCode mixes only a subset of those compared fields, so two equal
 * instances always hash alike. streamDates exposes the start, display start and end times through
 * the stream dates provider interface.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages

import java.time.ZonedDateTime

/**
 * With equals and hashCode written by hand, the generated toString and copy still cover formatId.
 */
data class TeaserWidgetLiveEvent(
    override val id: String,
    private val mediaType: MediaType,
    val tier: MediaTier,
    val title: String,
    private val description: String,
    val teaserImages: LiveEventTeaserImages,
    val category: String,
    val subCategory: String,
    val streamStart: ZonedDateTime,
    val streamEnd: ZonedDateTime,
    val hasAccessToMedia: Boolean = false,
    private val updateTimeStamp: ZonedDateTime? = null,
    val metaInfo: String? = null,
    private val contentId: String? = null,
    private val formatId: String = "",
    val displayStreamStart: ZonedDateTime,
    private val availableUntil: ZonedDateTime,
    val contentType: ContentType,
) : TeaserWidgetWatch(), LiveEventStreamDatesProvider {
    /**
     * True only when stream start, stream end, display start and availability end all match;
     * equals relies on it for its whole date check.
     */
    fun hasSameDates(other: TeaserWidgetLiveEvent): Boolean {
        return streamStart == other.streamStart && streamEnd == other.streamEnd &&
                displayStreamStart == other.displayStreamStart && availableUntil == other.availableUntil
    }

    /**
     * Built anew on every read from the current fields, and availableUntil is not part of it.
     */
    override val streamDates: LiveEventStreamDates get() =
        LiveEventStreamDates(
            streamStart,
            displayStreamStart,
            streamEnd,
        )

    // formatId is not part of the equality check
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class; the data class is final, so only another
        // TeaserWidgetLiveEvent gets past this to the cast below.
        if (javaClass != other?.javaClass) return false
        other as TeaserWidgetLiveEvent
        if (id != other.id) return false
        if (mediaType != other.mediaType) return false
        if (tier != other.tier) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (teaserImages != other.teaserImages) return false
        if (category != other.category) return false
        if (subCategory != other.subCategory) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (updateTimeStamp != other.updateTimeStamp) return false
        if (metaInfo != other.metaInfo) return false
        if (contentId != other.contentId) return false
        if (!hasSameDates(other)) return false
        return contentType == other.contentType
    }

    /**
     * Leaves out formatId, updateTimeStamp and metaInfo, so instances that differ only in those
     * last two share a hash and are told apart by equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + tier.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + teaserImages.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + subCategory.hashCode()
        result = 31 * result + streamStart.hashCode()
        result = 31 * result + streamEnd.hashCode()
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + displayStreamStart.hashCode()
        result = 31 * result + availableUntil.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }
}
