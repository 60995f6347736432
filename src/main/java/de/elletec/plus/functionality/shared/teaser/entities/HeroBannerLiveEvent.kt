package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import java.time.ZonedDateTime

/**
 * Implementation of [HeroBannerWatch] that represents a live event.
 *
 * @property id The [id] of the content.
 * @property title The [title] of the content.
 * @property description The [description] of the content.
 * @property contentId The content id of the content.
 * @property ageRating The [ageRating] of the content.
 * @property plainHeroUrl The plain hero [image][WatchImage].
 * @property plainPortraitUrl The plain portrait [image][WatchImage].
 * @property artworkSquareUrl The artwork square [image][WatchImage].
 * @property plainLandscapeUrl The plain landscape [image][WatchImage].
 * @property category The assigned [category] of the content.
 * @property subCategory The assigned [subCategory] of the content.
 * @property availableUntil The [zoned date-time reference][ZonedDateTime] displaying when content will no longer be available.
 * @property streamStart The [zoned date-time reference][ZonedDateTime] that holds the exact streaming start time/date of the content.
 * @property displayStreamStart The [zoned date-time reference][ZonedDateTime] that holds the display streaming start time/date of the content.
 * @property streamEnd The [zoned date-time reference][ZonedDateTime] that holds the exact streaming end time/date of the content.
 * @property requiredPermission The [requiredPermission] of the content.
 * @property hasAccessToMedia True if the user has access to the media.
 * @property metaInfo Optional meta information of the content.
 */
public class HeroBannerLiveEvent(
    override val id: String,
    override val mediaType: MediaType,
    override val tier: MediaTier,
    public val title: String,
    public val description: String,
    public val contentId: String,
    public val ageRating: Int,
    public val plainHeroUrl: WatchImage,
    public val plainPortraitUrl: WatchImage,
    public val artworkSquareUrl: WatchImage,
    public val plainLandscapeUrl: WatchImage,
    public val category: String,
    public val subCategory: String,
    public val availableUntil: ZonedDateTime,
    public val streamStart: ZonedDateTime,
    public val displayStreamStart: ZonedDateTime,
    public val streamEnd: ZonedDateTime,
    public val requiredPermission: String,
    public val hasAccessToMedia: Boolean = false,
    public val updateTimeStamp: ZonedDateTime? = null,
    public val metaInfo: String? = null,
    override val contentType: ContentType,
) : HeroBannerWatch(), LiveEventStreamDatesProvider {

    /**
     * A new LiveEventStreamDates is built from the three stored times on each read and is never
     * cached. It therefore follows the constructor values and adds nothing that equals or hashCode
     * would need to cover.
     */
    override val streamDates: LiveEventStreamDates
        get() = LiveEventStreamDates(streamStart, displayStreamStart, streamEnd)

    /**
     * Every constructor property takes part here, including the optional updateTimeStamp and
     * metaInfo. Two events that differ only in their update stamp are not equal. Two nulls count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroBannerLiveEvent) return false

        if (id != other.id) return false
        if (mediaType != other.mediaType) return false
        if (tier != other.tier) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (contentId != other.contentId) return false
        if (ageRating != other.ageRating) return false
        if (plainHeroUrl != other.plainHeroUrl) return false
        if (plainPortraitUrl != other.plainPortraitUrl) return false
        if (artworkSquareUrl != other.artworkSquareUrl) return false
        if (plainLandscapeUrl != other.plainLandscapeUrl) return false
        if (category != other.category) return false
        if (subCategory != other.subCategory) return false
        // ZonedDateTime equality compares the local date-time, offset and zone. The same instant
        // given in two different zones is therefore unequal here, and its hash differs too.
        if (availableUntil != other.availableUntil) return false
        if (streamStart != other.streamStart) return false
        if (displayStreamStart != other.displayStreamStart) return false
        if (streamEnd != other.streamEnd) return false
        if (requiredPermission != other.requiredPermission) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (updateTimeStamp != other.updateTimeStamp) return false
        if (metaInfo != other.metaInfo) return false
        if (contentType != other.contentType) return false

        return true
    }

    /**
     * This covers the same fields as equals, in constructor order, so equal events always produce
     * equal hashes. Adding a property means adding it to both methods. Each step computes 31 *
     * result + field hash, and overflow wraps without error.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + tier.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + ageRating
        result = 31 * result + plainHeroUrl.hashCode()
        result = 31 * result + plainPortraitUrl.hashCode()
        result = 31 * result + artworkSquareUrl.hashCode()
        result = 31 * result + plainLandscapeUrl.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + subCategory.hashCode()
        result = 31 * result + availableUntil.hashCode()
        result = 31 * result + streamStart.hashCode()
        result = 31 * result + displayStreamStart.hashCode()
        result = 31 * result + streamEnd.hashCode()
        result = 31 * result + requiredPermission.hashCode()
        // Boolean.hashCode gives fixed distinct values for true and false. The access flag
        // therefore changes the hash just as it changes equality.
        result = 31 * result + hasAccessToMedia.hashCode()
        // A null value contributes 0, which keeps the hash defined when these defaults are left
        // unset.
        result = 31 * result + (updateTimeStamp?.hashCode() ?: 0)
        result = 31 * result + (metaInfo?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        return result
    }

    /**
     * Prints every property, including the nullable ones. Those show as "null" when unset.
     */
    override fun toString(): String =
        "HeroBannerLiveEvent(" +
            "id=$id" +
            ", mediaType=$mediaType" +
            ", tier=$tier" +
            ", title=$title" +
            ", description=$description" +
            ", contentId=$contentId" +
            ", ageRating=$ageRating" +
            ", plainHeroUrl=$plainHeroUrl" +
            ", plainPortraitUrl=$plainPortraitUrl" +
            ", artworkSquareUrl=$artworkSquareUrl" +
            ", plainLandscapeUrl=$plainLandscapeUrl" +
            ", category=$category" +
            ", subCategory=$subCategory" +
            ", availableUntil=$availableUntil" +
            ", streamStart=$streamStart" +
            ", displayStreamStart=$displayStreamStart" +
            ", streamEnd=$streamEnd" +
            ", requiredPermission=$requiredPermission" +
            ", hasAccessToMedia=$hasAccessToMedia" +
            ", updateTimeStamp=$updateTimeStamp" +
            ", metaInfo=$metaInfo" +
            ", contentType=$contentType" +
            ")"
}
