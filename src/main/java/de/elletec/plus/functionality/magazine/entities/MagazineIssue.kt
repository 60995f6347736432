/*
 * Holds one magazine issue with its publication data, brand fields and optional articles, plus a
 * factory for an empty placeholder issue.
 */
package de.elletec.plus.functionality.magazine.entities

import java.time.Instant
import java.util.Date

data class MagazineIssue(
    val rrn: String,
    val title: String,
    val image: String,
    val resourceBaseUrl: String? = null,
    val description: String? = null,
    val publication: String,
    val publicationDate: Date,
    val publicationEndDate: Date? = null,
    val brandRrn: String?,
    val brandName: String?,
    val limited: Boolean = false,
    val brandLogoLight: String?,
    val brandLogoDark: String?,
    val articles: List<MagazineArticle>? = null,
    val favorite: Boolean? = null,
) {
    companion object {
        /**
         * Builds a placeholder issue. Its text fields are empty strings, publicationDate is the
         * Unix epoch, and brandRrn is empty while the brand name and logos stay null.
         * publicationEndDate, articles and favorite keep their null defaults, and limited stays
         * false.
         */
        fun empty() = MagazineIssue(
            rrn = "",
            title = "",
            image = "",
            resourceBaseUrl = "",
            description = "",
            publication = "",
            publicationDate = java.util.Date.from(Instant.EPOCH),
            brandRrn = "",
            brandName = null,
            brandLogoLight = null,
            brandLogoDark = null,
        )
    }
}
