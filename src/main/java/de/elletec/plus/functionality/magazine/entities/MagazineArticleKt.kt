/*
 * Helpers that read a possibly null article as a block list, a paywall flag or a teaser.
 */
@file:JvmName("MagazineArticleKt")

package de.elletec.plus.functionality.magazine.entities

/**
 * Null is returned when either the article or its content is null.
 */
fun MagazineArticle?.toContentList(): List<MagazineArticleContent>? =
    this?.content?.toList()

/**
 * A null article counts as not paywalled; otherwise the preview flag decides.
 */
val MagazineArticle?.isPaywall: Boolean get() = this?.preview ?: false

/**
 * Copies the listing fields one to one, except that teaserText becomes description.
 */
fun MagazineArticle.toTeaserArticle() = TeaserItem.Article(
    rrn = rrn,
    isPreview = preview,
    image = image,
    title = title,
    publication = publication,
    publicationDate = publicationDate,
    publicationEndDate = publicationEndDate,
    description = teaserText,
    readingTimeInMinutes = readingTimeInMinutes,
    issueRrn = issueRrn,
    brandRrn = brandRrn,
    brandName = brandName,
    brandLogoLight = brandLogoLight,
    brandLogoDark = brandLogoDark
)
