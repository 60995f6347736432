/*
 * Holds one format teaser as an immutable value that implements Apollo's Fragment.Data, with
 * nested CategoriesV2 and WatchImages classes for the list entries and the image wrapper. equals,
 * hashCode and toString are written out field by field, so two instances built from the same data
 * compare equal and hash alike. Only formatDescription may be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

/**
 * TeaserFormatBasicImpl_ResponseAdapter.TeaserFormatBasic.fromJson builds instances and throws
 * before reaching this constructor if a non-null field is missing from the response.
 */
class TeaserFormatBasic(
    val id: String,
    val tier: Tier,
    val title: String,
    val genres: List<String>,
    val categoriesV2: List<CategoriesV2>,
    val formatDescription: String?,
    val watchImages: WatchImages
) : Fragment.Data {
    /**
     * Compares every constructor field with ==, so lists are equal only when they hold equal
     * elements in the same order; a new field must be added here and in hashCode to keep equal
     * objects hashing alike.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserFormatBasic) return false
        if (id != other.id) return false
        if (tier != other.tier) return false
        if (title != other.title) return false
        if (genres != other.genres) return false
        if (categoriesV2 != other.categoriesV2) return false
        if (formatDescription != other.formatDescription) return false
        if (watchImages != other.watchImages) return false
        return true
    }

    /**
     * Folds each field in declaration order as result * 31 + next, with a null formatDescription
     * adding 0; Int overflow wraps silently, which does not matter for hashing.
     */
    override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        result = result * 31 + tier.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + genres.hashCode()
        result = result * 31 + categoriesV2.hashCode()
        result = result * 31 + (formatDescription?.hashCode() ?: 0)
        result = result * 31 + watchImages.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "TeaserFormatBasic(id=$id, tier=$tier, title=$title, genres=$genres, categoriesV2=$categoriesV2, formatDescription=$formatDescription, watchImages=$watchImages)"
    }

    class CategoriesV2(
        val category: String
    ) {
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is CategoriesV2) return false
            if (category != other.category) return false
            return true
        }

        /**
         * Only category takes part, so the result is category.hashCode() unchanged; for category
         * "a" it is 97.
         */
        override fun hashCode(): kotlin.Int {
            var result = category.hashCode()
            return result
        }

        override fun toString(): kotlin.String {
            return "CategoriesV2(category=$category)"
        }
    }

    class WatchImages(
        val __typename: String,
        val teaserImages: TeaserImages
    ) {
        /**
         * __typename counts toward equality, so the same teaserImages under a different __typename
         * are not equal.
         */
        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is WatchImages) return false
            if (__typename != other.__typename) return false
            if (teaserImages != other.teaserImages) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = result * 31 + teaserImages.hashCode()
            return result
        }

        override fun toString(): kotlin.String {
            return "WatchImages(__typename=$__typename, teaserImages=$teaserImages)"
        }
    }
}
