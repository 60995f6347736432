package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.videodetails.WatchFormatType

/**
 * Implementation of [HeroBannerWatch] that represents a format.
 *
 * @property id The unique identifier of the format.
 * @property title The title of the format.
 * @property description The description of the format.
 * @property genres The genres of the format.
 * @property ageRating The age rating of the format.
 * @property plainHeroUrl The plain hero image.
 * @property plainPortraitUrl The plain portrait image.
 * @property artworkSquareUrl The artwork square image.
 * @property plainLandscapeUrl The plain landscape image.
 * @property categories The categories of the format.
 * @property productionYear The production year of the format.
 * @property numberOfOrdinalSeasons The number of seasons of the format.
 * @property formatType The type of format.
 */
public class HeroBannerFormat(
    override val id: String,
    public val title: String,
    public val description: String,
    public val genres: List<String>,
    public val ageRating: Int,
    override val tier: MediaTier,
    public val plainHeroUrl: WatchImage,
    public val plainPortraitUrl: WatchImage,
    public val artworkSquareUrl: WatchImage,
    public val plainLandscapeUrl: WatchImage,
    public val categories: List<String>,
    public val productionYear: String,
    public val numberOfOrdinalSeasons: Int,
    public val formatType: WatchFormatType,
    override val contentType: ContentType,
    override val mediaType: MediaType,
) : HeroBannerWatch() {

    /**
     * Two formats are equal only when every constructor property matches, so a change to any
     * single field makes them unequal. Image fields are compared through WatchImage's own equals.
     * Because the class is final, the `is` check rejects every other type, which keeps the
     * relation symmetric.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroBannerFormat) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        // List equality compares elements in order, so the same genres in a different order count
        // as different.
        if (genres != other.genres) return false
        if (ageRating != other.ageRating) return false
        if (tier != other.tier) return false
        if (plainHeroUrl != other.plainHeroUrl) return false
        if (plainPortraitUrl != other.plainPortraitUrl) return false
        if (artworkSquareUrl != other.artworkSquareUrl) return false
        if (plainLandscapeUrl != other.plainLandscapeUrl) return false
        if (categories != other.categories) return false
        if (productionYear != other.productionYear) return false
        if (numberOfOrdinalSeasons != other.numberOfOrdinalSeasons) return false
        if (formatType != other.formatType) return false
        if (contentType != other.contentType) return false
        if (mediaType != other.mediaType) return false

        return true
    }

    /**
     * This hashes exactly the fields that equals compares, so equal instances always hash alike. A
     * property added to one method must be added to the other. Each step multiplies by 31 and adds
     * the next hash. Int overflow wraps silently and only changes the spread.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + genres.hashCode()
        // An Int's hash is its own value, so ageRating and numberOfOrdinalSeasons are added
        // directly.
        result = 31 * result + ageRating
        result = 31 * result + tier.hashCode()
        result = 31 * result + plainHeroUrl.hashCode()
        result = 31 * result + plainPortraitUrl.hashCode()
        result = 31 * result + artworkSquareUrl.hashCode()
        result = 31 * result + plainLandscapeUrl.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + productionYear.hashCode()
        result = 31 * result + numberOfOrdinalSeasons
        result = 31 * result + formatType.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + mediaType.hashCode()
        return result
    }

    /**
     * Prints every property in constructor order.
     */
    override fun toString(): String =
        "HeroBannerFormat(" +
            "id=$id" +
            ", title=$title" +
            ", description=$description" +
            ", genres=$genres" +
            ", ageRating=$ageRating" +
            ", tier=$tier" +
            ", plainHeroUrl=$plainHeroUrl" +
            ", plainPortraitUrl=$plainPortraitUrl" +
            ", artworkSquareUrl=$artworkSquareUrl" +
            ", plainLandscapeUrl=$plainLandscapeUrl" +
            ", categories=$categories" +
            ", productionYear=$productionYear" +
            ", numberOfOrdinalSeasons=$numberOfOrdinalSeasons" +
            ", formatType=$formatType" +
            ", contentType=$contentType" +
            ", mediaType=$mediaType" +
            ")"
}
