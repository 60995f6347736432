/*
 * Holds one magazine article teaser and gives it value semantics by hand. equals, hashCode and
 * toString each cover all ten constructor properties in the same order, so two articles built from
 * the same values compare, hash and print alike.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import java.util.Date

class TeaserWidgetMagazineArticle(
    override val id: String,
    val title: String,
    val image: String?,
    val description: String?,
    val readingTimeInMinutes: Int,
    val publicationEndDate: Date?,
    val hasAccessToMedia: Boolean,
    val brandName: String,
    val logoDarkUrl: String,
    val logoLightUrl: String,
) : TeaserWidgetMagazine(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this type check admits only articles and equality stays
        // symmetric.
        if (other !is TeaserWidgetMagazineArticle) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (description != other.description) return false
        if (readingTimeInMinutes != other.readingTimeInMinutes) return false
        if (publicationEndDate != other.publicationEndDate) return false
        if (hasAccessToMedia != other.hasAccessToMedia) return false
        if (brandName != other.brandName) return false
        if (logoDarkUrl != other.logoDarkUrl) return false
        if (logoLightUrl != other.logoLightUrl) return false

        return true
    }

    /**
     * Folds each property into the result with the multiplier 31, and nullable fields add 0 when
     * null. Example: readingTimeInMinutes 5 versus 6 changes the result by 31^5 = 28629151,
     * because five more folding steps follow it, before Int overflow wraps the value.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + readingTimeInMinutes
        result = 31 * result + (publicationEndDate?.hashCode() ?: 0)
        result = 31 * result + hasAccessToMedia.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + logoDarkUrl.hashCode()
        result = 31 * result + logoLightUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "TeaserWidgetMagazineArticle(id=$id, title=$title, image=$image, description=$description, " +
            "readingTimeInMinutes=$readingTimeInMinutes, publicationEndDate=$publicationEndDate, " +
            "hasAccessToMedia=$hasAccessToMedia, brandName=$brandName, logoDarkUrl=$logoDarkUrl, " +
            "logoLightUrl=$logoLightUrl)"
}
