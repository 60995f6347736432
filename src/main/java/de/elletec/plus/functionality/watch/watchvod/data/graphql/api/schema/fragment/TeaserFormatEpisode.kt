/*
 * Holds an episode teaser as an immutable value implementing Apollo's Fragment.Data, with nested
 * classes for the season wrapper, the optional format, its category entries and the image wrapper.
 * Each class spells out equals, hashCode and toString over all its constructor fields, so equality
 * goes by content through every nesting level. The nullable fields nextEpisodeId, format,
 * durationInSecondsV2 and firstAiredDate add 0 to hashCode when null and equal only another null.
 * CategoriesV2 appears only as the element type of Format.categoriesV2.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import kotlinx.datetime.Instant

/**
 * Every field except the four nullable ones must be supplied; ageRating and number are plain Int
 * values with no range enforced here.
 */
class TeaserFormatEpisode(
    val id: String,
    val seasonId: String,
    val tier: Tier,
    val title: String,
    val nextEpisodeId: String?,
    val ageRating: Int,
    val number: Int,
    val episodeSeason: EpisodeSeason,
    val format: Format?,
    val watchImages: WatchImages,
    val durationInSecondsV2: Int?,
    val firstAiredDate: Instant?
) : Fragment.Data {
    /**
     * Fields are checked in declaration order and the first difference returns false;
     * episodeSeason, format and watchImages use their own equals.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserFormatEpisode) return false
        if (id != other.id) return false
        if (seasonId != other.seasonId) return false
        if (tier != other.tier) return false
        if (title != other.title) return false
        if (nextEpisodeId != other.nextEpisodeId) return false
        if (ageRating != other.ageRating) return false
        if (number != other.number) return false
        if (episodeSeason != other.episodeSeason) return false
        if (format != other.format) return false
        if (watchImages != other.watchImages) return false
        if (durationInSecondsV2 != other.durationInSecondsV2) return false
        if (firstAiredDate != other.firstAiredDate) return false
        return true
    }

    /**
     * ageRating and number are added as their Int value, which equals Int.hashCode(); with result
     * r and ageRating 12, this step gives r * 31 + 12.
     */
    override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        result = result * 31 + seasonId.hashCode()
        result = result * 31 + tier.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (nextEpisodeId?.hashCode() ?: 0)
        result = result * 31 + ageRating
        result = result * 31 + number
        result = result * 31 + episodeSeason.hashCode()
        result = result * 31 + (format?.hashCode() ?: 0)
        result = result * 31 + watchImages.hashCode()
        result = result * 31 + (durationInSecondsV2?.hashCode() ?: 0)
        result = result * 31 + (firstAiredDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "TeaserFormatEpisode(id=$id, seasonId=$seasonId, tier=$tier, title=$title, nextEpisodeId=$nextEpisodeId, ageRating=$ageRating, number=$number, episodeSeason=$episodeSeason, format=$format, watchImages=$watchImages, durationInSecondsV2=$durationInSecondsV2, firstAiredDate=$firstAiredDate)"
    }

    class CategoriesV2(
        val category: String,
        val number: Int
    ) {
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is CategoriesV2) return false
            if (category != other.category) return false
            if (number != other.number) return false
            return true
        }

        /**
         * With category "a" (hash 97) and number 2 the result is 97 * 31 + 2 = 3009; number 3
         * gives 3010, so entries differing only in number hash apart.
         */
        override fun hashCode(): kotlin.Int {
            var result = category.hashCode()
            result = result * 31 + number
            return result
        }

        override fun toString(): kotlin.String {
            return "CategoriesV2(category=$category, number=$number)"
        }
    }

    class EpisodeSeason(
        val seasonType: SeasonType,
        val season: Season
    ) {
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is EpisodeSeason) return false
            if (seasonType != other.seasonType) return false
            if (season != other.season) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = seasonType.hashCode()
            result = result * 31 + season.hashCode()
            return result
        }

        override fun toString(): kotlin.String {
            return "EpisodeSeason(seasonType=$seasonType, season=$season)"
        }
    }

    /**
     * When present, categoriesV2 holds this file's CategoriesV2, which carries a number next to
     * category, unlike TeaserFormatBasic.CategoriesV2.
     */
    class Format(
        val id: String,
        val formatType: FormatType,
        val title: String,
        val categoriesV2: List<CategoriesV2>,
        val genres: List<String>
    ) {
        /**
         * List fields compare element by element in order, so the same categories in another order
         * make two Formats unequal.
         */
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Format) return false
            if (id != other.id) return false
            if (formatType != other.formatType) return false
            if (title != other.title) return false
            if (categoriesV2 != other.categoriesV2) return false
            if (genres != other.genres) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = id.hashCode()
            result = result * 31 + formatType.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + categoriesV2.hashCode()
            result = result * 31 + genres.hashCode()
            return result
        }

        override fun toString(): kotlin.String {
            return "Format(id=$id, formatType=$formatType, title=$title, categoriesV2=$categoriesV2, genres=$genres)"
        }
    }

    /**
     * __typename and formatEpisodeSeason must both match for equality, the same pattern the
     * WatchImages classes use.
     */
    class Season(
        val __typename: String,
        val formatEpisodeSeason: FormatEpisodeSeason
    ) {
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Season) return false
            if (__typename != other.__typename) return false
            if (formatEpisodeSeason != other.formatEpisodeSeason) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = result * 31 + formatEpisodeSeason.hashCode()
            return result
        }

        override fun toString(): kotlin.String {
            return "Season(__typename=$__typename, formatEpisodeSeason=$formatEpisodeSeason)"
        }
    }

    /**
     * This class holds teaserImagesEpisode rather than teaserImages and is a different type from
     * TeaserFormatBasic.WatchImages, so instances of the two never equal each other.
     */
    class WatchImages(
        val __typename: String,
        val teaserImagesEpisode: TeaserImagesEpisode
    ) {
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is WatchImages) return false
            if (__typename != other.__typename) return false
            if (teaserImagesEpisode != other.teaserImagesEpisode) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = result * 31 + teaserImagesEpisode.hashCode()
            return result
        }

        override fun toString(): kotlin.String {
            return "WatchImages(__typename=$__typename, teaserImagesEpisode=$teaserImagesEpisode)"
        }
    }
}
