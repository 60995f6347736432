package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import kotlinx.datetime.Instant

/**
 * Implementation of [HeroBannerWatch] that represents a TV station.
 *
 * @property id The unique identifier of the TV station.
 * @property mediaType The mediaType of the content.
 * @property contentType The type of the content.
 * @property tier The tier of the content.
 * @property title The title of the TV station.
 * @property description The description of the TV station.
 * @property category The category of the TV station.
 * @property stationName The station name.
 * @property stationRrn The station rrn.
 * @property startTime The start time.
 * @property endTime The end time.
 * @property imageLandscape The landscape image of the TV station.
 * @property imagePortrait The portrait image of the TV station.
 * @property metaLogo The logo image of the TV station.
 */
public class HeroBannerLiveTvStation(
    override val id: String,
    override val mediaType: MediaType,
    override val contentType: ContentType,
    override val tier: MediaTier,
    public val title: String,
    public val description: String,
    public val category: String?,
    public val stationName: String,
    public val stationRrn: String,
    public val startTime: Instant,
    public val endTime: Instant,
    public val imageLandscape: WatchImage,
    public val imagePortrait: WatchImage,
    public val metaLogo: WatchImage?,
) : HeroBannerWatch() {

    /**
     * Two stations are equal only when all fourteen properties match, including the broadcast
     * window and the images. The final class makes the `is` check an exact type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroBannerLiveTvStation) return false

        if (id != other.id) return false
        if (mediaType != other.mediaType) return false
        if (contentType != other.contentType) return false
        if (tier != other.tier) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (category != other.category) return false
        if (stationName != other.stationName) return false
        if (stationRrn != other.stationRrn) return false
        // kotlinx.datetime Instant equality compares the point in time only, so there is no zone
        // to affect the result.
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (imageLandscape != other.imageLandscape) return false
        if (imagePortrait != other.imagePortrait) return false
        if (metaLogo != other.metaLogo) return false

        return true
    }

    /**
     * This hashes the same fields equals compares, which keeps equal stations in the same hash
     * bucket. A field added to one method must be added to the other.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + tier.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        // A null category and a null metaLogo each contribute 0, so an instance with neither still
        // hashes consistently.
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + stationName.hashCode()
        result = 31 * result + stationRrn.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + imageLandscape.hashCode()
        result = 31 * result + imagePortrait.hashCode()
        result = 31 * result + (metaLogo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "HeroBannerLiveTvStation(" +
            "id=$id" +
            ", mediaType=$mediaType" +
            ", contentType=$contentType" +
            ", tier=$tier" +
            ", title=$title" +
            ", description=$description" +
            ", category=$category" +
            ", stationName=$stationName" +
            ", stationRrn=$stationRrn" +
            ", startTime=$startTime" +
            ", endTime=$endTime" +
            ", imageLandscape=$imageLandscape" +
            ", imagePortrait=$imagePortrait" +
            ", metaLogo=$metaLogo" +
            ")"
}
