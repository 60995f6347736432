/*
 * Models teaser content as a sealed interface with three data-class variants, Article, Issue and
 * Brand, which share an rrn, a title and a nullable description. Because the interface is sealed,
 * a when over a TeaserItem can cover every variant without an else branch. An Issue can be copied
 * from a MagazineIssue, and a Brand can be derived from that Issue's brand fields, so one issue
 * record can yield both teasers.
 */
package de.elletec.plus.functionality.magazine.entities

import java.util.Date

/**
 * Sealed entity Teaser Item class
 *
 * [Article], [Issue] and [Brand] are sub classes of this
 */
sealed interface TeaserItem {
    val rrn: String
    val title: String
    val description: String?

    data class Article(
        override val rrn: String,
        val isPreview: Boolean,
        val image: String?,
        override val title: String,
        val publication: String?,
        val publicationDate: Date,
        val publicationEndDate: Date?,
        override val description: String?,
        val readingTimeInMinutes: Int,
        val issueRrn: String?,
        val brandRrn: String?,
        val brandName: String?,
        val brandLogoLight: String?,
        val brandLogoDark: String?,
    ) : TeaserItem

    data class Issue(
        override val rrn: String,
        val image: String,
        override val title: String,
        val publication: String,
        val publicationDate: Date,
        val publicationEndDate: Date?,
        val brandRrn: String?,
        val brandName: String?,
        val brandLogoLight: String?,
        val brandLogoDark: String?,
    ) : TeaserItem {
        /**
         * Copies the ten matching fields of a MagazineIssue one to one.
         */
        constructor(issue: MagazineIssue) : this(
            rrn = issue.rrn,
            image = issue.image,
            title = issue.title,
            publication = issue.publication,
            publicationDate = issue.publicationDate,
            publicationEndDate = issue.publicationEndDate,
            brandRrn = issue.brandRrn,
            brandName = issue.brandName,
            brandLogoLight = issue.brandLogoLight,
            brandLogoDark = issue.brandLogoDark,
        )

        /**
         * Declared in the body rather than the constructor, so it is always null and is left out
         * of equals, hashCode, toString and copy.
         */
        override val description: String? = null
    }

    /**
     * title defaults to name when not passed, so the two start out equal.
     */
    data class Brand(
        override val rrn: String,
        val name: String,
        val categories: List<String>,
        val logoLight: String,
        val logoDark: String,
        val visualLandscapeSuperWide: String?,
        val visualLandscapeWide: String?,
        val visualPortrait: String?,
        override val title: String = name,
    ) : TeaserItem {
        /**
         * Builds a brand from the brand data of an [Issue]; missing values become empty strings.
         */
        constructor(issue: TeaserItem.Issue) : this(
            rrn = issue.brandRrn ?: "",
            name = issue.brandName ?: "",
            categories = emptyList(),
            logoLight = issue.brandLogoLight ?: "",
            logoDark = issue.brandLogoDark ?: "",
            visualLandscapeSuperWide = null,
            visualLandscapeWide = null,
            visualPortrait = null,
            title = issue.brandName ?: "",
        )
        /**
         * Always null, and kept out of equality for the same reason as in Issue.
         */
        override val description: String? = null
    }
}
