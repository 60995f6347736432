/*
 * Holds one magazine article as a plain immutable value. Each article carries its content blocks,
 * its publication data, and the issue and brand it belongs to. It can also nest the other articles
 * of its issue in allIssueArticles.
 */
package de.elletec.plus.functionality.magazine.entities

import java.util.Date

/**
 * Parameters with defaults may be left out. issueTitle, brandName and both brand logos are
 * nullable but have no default, so every caller must pass them. Because allIssueArticles nests
 * further articles, the generated equals and hashCode walk the whole nested list.
 */
data class MagazineArticle(
    val rrn: String,
    val author: String? = null,
    val content: List<MagazineArticleContent>,
    val preview: Boolean,
    val favorite: Boolean? = null,
    val image: String? = null,
    val publication: String? = null,
    val publicationDate: Date,
    val publicationEndDate: Date? = null,
    val readingTimeInMinutes: Int,
    val standfirst: String? = null,
    val teaserText: String? = null,
    val title: String,
    val subhead: String? = null,
    val lead: String? = null,
    val section: String,
    val issueRrn: String,
    val issueTitle: String?,
    val brandRrn: String,
    val brandName: String?,
    val brandLogoLight: String?,
    val brandLogoDark: String?,
    val pageNumber: Int? = null,
    val tags: List<String> = emptyList(),
    val allIssueArticles: List<MagazineArticle>? = null
) {
    companion object {

        /**
         * Builds a placeholder with blank ids, no content and zero reading time. issueTitle and
         * brandName are set to "" instead of null. publicationDate is the current time at each
         * call, so two empty() results may not be equal.
         */
        fun empty() = MagazineArticle(
            rrn = "",
            author = null,
            content = emptyList(),
            preview = false,
            favorite = null,
            image = null,
            publication = null,
            publicationDate = Date(),
            publicationEndDate = null,
            readingTimeInMinutes = 0,
            standfirst = null,
            teaserText = null,
            title = "",
            subhead = null,
            lead = null,
            section = "",
            issueRrn = "",
            issueTitle = "",
            brandRrn = "",
            brandName = "",
            brandLogoLight = null,
            brandLogoDark = null,
            pageNumber = null,
            tags = emptyList(),
            allIssueArticles = null
        )
    }
}
