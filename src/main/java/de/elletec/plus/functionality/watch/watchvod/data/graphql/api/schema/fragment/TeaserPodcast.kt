/*
 * Holds the podcast teaser fragment as an immutable value made of top-level fields and a small
 * tree of nested types. podcastCategories leads to a list of Item, and image leads to an optional
 * Custom. Each class defines equals, hashCode and toString over all its constructor properties, so
 * instances with equal properties compare equal and hash alike. Nullable properties add 0 to the
 * hash and print as null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

class TeaserPodcast(
    val id: String,
    val type: MediaType,
    val title: String,
    val podcastDescription: String,
    val publisher: String?,
    val mediaTier: MediaTier,
    val getsNotified: Boolean?,
    val podcastCategories: PodcastCategories,
    val image: Image?,
    val firstFreeEpisode: FirstFreeEpisode?
) : Fragment.Data {
    /**
     * Compares every constructor property, and nested objects through their own equals. Adding a
     * property means updating equals, hashCode and toString together, or equal objects may hash
     * differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserPodcast) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (podcastDescription != other.podcastDescription) return false
        if (publisher != other.publisher) return false
        if (mediaTier != other.mediaTier) return false
        if (getsNotified != other.getsNotified) return false
        if (podcastCategories != other.podcastCategories) return false
        if (image != other.image) return false
        if (firstFreeEpisode != other.firstFreeEpisode) return false

        return true
    }

    /**
     * Folds in each property with the 31 multiplier, in the same order as equals. A null property
     * adds 0, so with publisher null that step is just 31 * result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + podcastDescription.hashCode()
        result = 31 * result + (publisher?.hashCode() ?: 0)
        result = 31 * result + mediaTier.hashCode()
        result = 31 * result + (getsNotified?.hashCode() ?: 0)
        result = 31 * result + podcastCategories.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (firstFreeEpisode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TeaserPodcast(id=$id, type=$type, title=$title, podcastDescription=$podcastDescription, publisher=$publisher, mediaTier=$mediaTier, getsNotified=$getsNotified, podcastCategories=$podcastCategories, image=$image, firstFreeEpisode=$firstFreeEpisode)"

    /**
     * Custom carries a non-null image URL and an optional alt text.
     */
    class Custom(
        val altText: String?,
        val url: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Custom) return false

            if (altText != other.altText) return false
            if (url != other.url) return false

            return true
        }

        /**
         * With altText null the start value is 0, so Custom(null, u).hashCode() equals
         * u.hashCode().
         */
        override fun hashCode(): Int {
            var result = altText?.hashCode() ?: 0
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String = "Custom(altText=$altText, url=$url)"
    }

    /**
     * FirstFreeEpisode is identified by its id alone, so two instances with the same id are equal.
     */
    class FirstFreeEpisode(
        val id: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FirstFreeEpisode) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String = "FirstFreeEpisode(id=$id)"
    }

    /**
     * Image wraps an optional Custom; two Images whose custom is null are equal and both hash to
     * 0.
     */
    class Image(
        val custom: Custom?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (custom != other.custom) return false

            return true
        }

        override fun hashCode(): Int {
            return custom?.hashCode() ?: 0
        }

        override fun toString(): String = "Image(custom=$custom)"
    }

    /**
     * Item is one category entry, and its title may be null. In that case the hash is 31 *
     * id.hashCode().
     */
    class Item(
        val id: String,
        val title: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (id != other.id) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Item(id=$id, title=$title)"
    }

    /**
     * PodcastCategories compares its items with List equality, so the same items in a different
     * order are not equal.
     */
    class PodcastCategories(
        val items: List<Item>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PodcastCategories) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }

        override fun toString(): String = "PodcastCategories(items=$items)"
    }
}
