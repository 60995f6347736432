/*
 * Holds one series episode entry of the for-you feed as read from a GraphQL response, with its
 * watch images nested in WatchImages and Default. The response adapter creates these from JSON and
 * writes them back with the same nesting. Equality and hashing compare every property, and the
 * nested classes do the same, so comparing two episodes compares the whole tree down to the image
 * URI.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

class ForYouSeriesEpisodeFields(
    val id: String,
    val title: String,
    val descriptionV2: String?,
    val watchImages: WatchImages,
) : Fragment.Data {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForYouSeriesEpisodeFields) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (descriptionV2 != other.descriptionV2) return false
        if (watchImages != other.watchImages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (descriptionV2?.hashCode() ?: 0)
        result = 31 * result + watchImages.hashCode()
        return result
    }

    override fun toString(): String {
        return "ForYouSeriesEpisodeFields(id=$id, title=$title, descriptionV2=$descriptionV2, " +
            "watchImages=$watchImages)"
    }

    /**
     * defaultImage mirrors the JSON key default, which is why toString labels it default.
     */
    class WatchImages(val defaultImage: Default?) {
        override fun toString(): String = "WatchImages(default=$defaultImage)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WatchImages) return false

            if (defaultImage != other.defaultImage) return false

            return true
        }

        override fun hashCode(): Int {
            return defaultImage?.hashCode() ?: 0
        }
    }

    class Default(val altText: String?, val absoluteUri: String) {
        override fun toString(): String = "Default(altText=$altText, absoluteUri=$absoluteUri)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Default) return false

            if (altText != other.altText) return false
            if (absoluteUri != other.absoluteUri) return false

            return true
        }

        /**
         * With altText null the first step is 0, so the hash equals absoluteUri.hashCode(). A
         * non-null altText with hash h gives 31 * h plus that value.
         */
        override fun hashCode(): Int {
            var result = altText?.hashCode() ?: 0
            result = 31 * result + absoluteUri.hashCode()
            return result
        }
    }
}
