/*
 * Holds one audiobook entry of the for-you feed as read from a GraphQL response, with nested types
 * for the teaser image and the bookshelf state. The response adapter builds instances field by
 * field and writes them back out in the same shape. Equality and hashing compare every property,
 * so two instances built from identical JSON are equal and can be deduplicated in sets or compared
 * in lists.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlin.time.Duration

/**
 * bookshelf is the only nullable property; it is null when the JSON value is null and also when
 * the key is absent.
 */
class ForYouPrhAudiobookFields(
    val id: String,
    val title: String,
    val prhDuration: Duration,
    val authorNames: List<String>,
    val teaserImage: TeaserImage,
    val bookshelf: Bookshelf?,
) : Fragment.Data {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForYouPrhAudiobookFields) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (prhDuration != other.prhDuration) return false
        if (authorNames != other.authorNames) return false
        if (teaserImage != other.teaserImage) return false
        if (bookshelf != other.bookshelf) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + prhDuration.hashCode()
        result = 31 * result + authorNames.hashCode()
        result = 31 * result + teaserImage.hashCode()
        // A null bookshelf adds 0 rather than throwing; a bookshelf with purchased = true adds
        // 1231, which is the JVM hash of true.
        result = 31 * result + (bookshelf?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ForYouPrhAudiobookFields(id=$id, title=$title, prhDuration=$prhDuration, authorNames=$authorNames," +
            " teaserImage=$teaserImage, bookshelf=$bookshelf)"

    class TeaserImage(val urls: List<String>) {
        override fun toString(): String = "TeaserImage(urls=$urls)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeaserImage) return false

            if (urls != other.urls) return false

            return true
        }

        override fun hashCode(): Int {
            return urls.hashCode()
        }
    }

    class Bookshelf(val purchased: Boolean) {
        override fun toString(): String = "Bookshelf(purchased=$purchased)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bookshelf) return false

            if (purchased != other.purchased) return false

            return true
        }

        override fun hashCode(): Int {
            return purchased.hashCode()
        }
    }
}
