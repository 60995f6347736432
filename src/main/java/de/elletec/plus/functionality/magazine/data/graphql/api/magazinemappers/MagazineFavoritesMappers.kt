/*
 * Converts a favorites query response into a paged teaser list. Each favorite entry becomes an
 * article teaser or an issue teaser, depending on which type-specific part of the entry is filled.
 * Offset, limit and total count are copied unchanged from the response's pagination info.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineFavoriteIdsQuery
import de.elletec.plus.functionality.magazine.entities.PagedOffsetTeasers
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.interactor.common.utils.DateTimeUtils

internal fun GetMagazineFavoriteIdsQuery.Data.toPagedOffsetTeasers(): PagedOffsetTeasers {
    // mapNotNull drops null entries and entries that are neither article nor issue, so data can
    // hold fewer items than were returned, while totalCount still counts them.
    val items = this.magazineFavorites.magazineFavoritesItems.mapNotNull {
        if (it == null) return@mapNotNull null
        val articleData = it.onMagazineArticle
        val issueData = it.onMagazineIssue
        // Article is tested first, so an entry with both parts set becomes an article teaser.
        when {
            // The rrn comes from the outer entry, not from the article part; issue teasers read
            // rrn from the issue part itself.
            articleData != null -> articleData.toArticleTeaser(it.rrn)
            issueData != null -> issueData.toIssueTeaser()
            else -> null
        }
    }

    return PagedOffsetTeasers(
        data = items,
        offset = magazineFavorites.paginationInfo.offset,
        limit = magazineFavorites.paginationInfo.limit,
        totalCount = magazineFavorites.paginationInfo.totalCount
    )
}

internal fun GetMagazineFavoriteIdsQuery.OnMagazineIssue.toIssueTeaser(): TeaserItem.Issue {
    return TeaserItem.Issue(
        rrn = rrn,
        image = image,
        title = title,
        publication = publication,
        publicationDate = DateTimeUtils.parseServerDateTime(publicationDate),
        publicationEndDate = publicationEndDate?.let { DateTimeUtils.parseServerDateTime(it) },
        brandRrn = brand.rrn,
        brandName = brand.name,
        brandLogoLight = brand.logoVariants.default,
        brandLogoDark = brand.logoVariants.darkMode,
    )
}

/**
 * Reading time is fixed at 0, and a missing description becomes an empty one. Dates go through
 * parseServerDate, while issues use parseServerDateTime.
 */
internal fun GetMagazineFavoriteIdsQuery.OnMagazineArticle.toArticleTeaser(rrn: String): TeaserItem.Article {
    return TeaserItem.Article(
        rrn = rrn,
        isPreview = preview,
        image = imageUrl,
        title = title,
        publication = publication,
        publicationDate = DateTimeUtils.parseServerDate(publicationDate),
        publicationEndDate = publicationEndDate?.let { DateTimeUtils.parseServerDate(it) },
        readingTimeInMinutes = 0,
        description = description ?: "",
        issueRrn = issue.rrn,
        brandRrn = issue.brand.rrn,
        brandName = issue.brand.name,
        brandLogoLight = issue.brand.logoVariants.lightMode,
        brandLogoDark = issue.brand.logoVariants.darkMode,
    )
}
