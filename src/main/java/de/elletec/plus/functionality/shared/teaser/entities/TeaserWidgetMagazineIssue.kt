/*
 * Holds one magazine issue teaser and compares, hashes and prints it by all seven constructor
 * properties in one fixed order, like the article and brand teasers.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import java.util.Date

class TeaserWidgetMagazineIssue(
    override val id: String,
    val title: String,
    val image: String,
    val publicationDate: Date,
    val publicationEndDate: Date?,
    val brandName: String,
    val special: Boolean,
) : TeaserWidgetMagazine(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserWidgetMagazineIssue) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (image != other.image) return false
        // Date equality compares the millisecond instant, so two issues published at the same
        // moment match even when they are built from separate Date objects.
        if (publicationDate != other.publicationDate) return false
        if (publicationEndDate != other.publicationEndDate) return false
        if (brandName != other.brandName) return false
        if (special != other.special) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + publicationDate.hashCode()
        // publicationEndDate is the only nullable property and folds in as 0 when absent. special
        // then adds Boolean's hash, which differs between true and false.
        result = 31 * result + (publicationEndDate?.hashCode() ?: 0)
        result = 31 * result + brandName.hashCode()
        result = 31 * result + special.hashCode()
        return result
    }

    override fun toString(): String =
        "TeaserWidgetMagazineIssue(id=$id, title=$title, image=$image, publicationDate=$publicationDate, " +
            "publicationEndDate=$publicationEndDate, brandName=$brandName, special=$special)"
}
