/*
 * Turns a discover query response into the ordered list of magazine rows the discover screen
 * shows. buildDiscoverRows calls the section mappers in a fixed order: editorial highlights first,
 * then the feed's teaser lists, then the feed extensions. Each private mapper turns one response
 * variant into a MagazineRow.Teaser, or into a highlight banner row. Each entry is built into a
 * domain article, brand or issue by a builder block fed with the generated fragments, then
 * converted to a teaser item. Some lists are re-sorted by publication date and others keep the
 * order they arrive in.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers

import de.elletec.plus.functionality.core.banner.data.graphql.api.mapper.toHighlightBanner
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders.MagazineArticleBuilder
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders.MagazineBrandBuilder
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders.MagazineIssueBuilder
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineDiscoverQuery
import de.elletec.plus.functionality.magazine.entities.MagazineRow
import de.elletec.plus.functionality.magazine.entities.MagazineTeaserRowLayout
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.functionality.magazine.entities.toTeaserArticle
import de.elletec.plus.functionality.magazine.entities.toTeaserBrand
import de.elletec.plus.functionality.magazine.entities.toTeaserIssue

/**
 * Rows are appended section by section, so this call order is the on-screen order. The final
 * filter drops only teaser rows with no items, while banner rows always pass. For example, a
 * highlights section whose article list holds only nulls yields a HERO row with zero items, and
 * that row is removed here.
 */
fun GetMagazineDiscoverQuery.Data.buildDiscoverRows(): List<MagazineRow> = buildList {
    addAll(mapEditorialHighlights(magazineFeed))
    addAll(mapTeaserLists(magazineFeed))
    addAll(mapFeedExtensions(magazineFeedExtension))
}.filter { row -> row !is MagazineRow.Teaser || row.items.isNotEmpty() }

/**
 * Extensions are handled in the order they arrive. Each inline fragment is checked on its own, so
 * an extension that matches none of the three types adds no row.
 */
private fun mapFeedExtensions(extensions: List<GetMagazineDiscoverQuery.MagazineFeedExtension>): List<MagazineRow> = buildList {
    extensions.forEach { extension ->
        extension.onMagazineMarcelsFavoritesList?.let { add(mapFavoritesList(it)) }
        extension.onMagazineMyArticlesList?.let { add(mapMyArticlesList(it)) }
        extension.onMagazineMyIssuesList?.let { add(mapMyIssuesList(it)) }
    }
}

/**
 * Yields null when toHighlightBanner cannot produce a banner, so the caller can skip the entry
 * instead of adding a broken row.
 */
private fun mapHighlightBanner(item: GetMagazineDiscoverQuery.OnHighlightBannerV2): MagazineRow.HighlightBanner? =
    item.highlightBannerV2.toHighlightBanner()?.let(MagazineRow::HighlightBanner)

/**
 * Yields at most one row. It uses the HERO layout and has no title, unlike the other teaser rows.
 */
private fun mapEditorialHighlights(feed: GetMagazineDiscoverQuery.MagazineFeed): List<MagazineRow> =
    buildList {
        // A missing highlights section gives an empty list, not an empty row.
        val section = feed.editorialHighlights ?: return@buildList
        add(
            MagazineRow.Teaser(
                id = section.id,
                layout = MagazineTeaserRowLayout.HERO,
                type = TeaserType.ARTICLE,
                items = section.editorialHighlightArticleItems.filterNotNull().map { item ->
                    MagazineArticleBuilder {
                        // Each article is built from three fragments of the same teaser fragment.
                        // Null entries were already dropped by filterNotNull above.
                        setBaseFragment(item.magazineArticleTeaserFragment.magazineArticleBaseFragment)
                        setParentFragment(item.magazineArticleTeaserFragment.magazineArticleParentFragment)
                        setTeaserImageFragment(item.magazineArticleTeaserFragment.magazineArticleTeaserImageFragment)
                    }.build().toTeaserArticle()
                },
            ),
        )
    }

/**
 * A missing section, a null item list or null entries all contribute nothing. Otherwise rows keep
 * the order of feedTeaserRowItems.
 */
private fun mapTeaserLists(feed: GetMagazineDiscoverQuery.MagazineFeed): List<MagazineRow> = buildList {
    val section = feed.teaserLists ?: return@buildList
    section.feedTeaserRowItems?.filterNotNull()?.forEach { item ->
        item.onMagazineBrandList?.let { add(mapBrandList(it)) }
        item.onMagazineEditorialBrandList?.let { add(mapEditorialBrandList(it)) }
        item.onMagazineEditorialList?.let { add(mapEditorialList(it)) }
        item.onMagazineLatestIssueList?.let { add(mapLatestIssueList(it)) }
        item.onMagazineRandomArticleList?.let { add(mapRandomArticleList(it)) }
        // A banner is added only when mapping succeeds, so an entry that cannot become a banner
        // produces no row at all.
        item.onHighlightBannerV2?.let { banner -> mapHighlightBanner(banner)?.let(::add) }
    }
}

/**
 * Brands need only the base fragment; each built brand is then converted to a teaser in a second
 * map pass.
 */
private fun mapBrandList(list: GetMagazineDiscoverQuery.OnMagazineBrandList) =
    MagazineRow.Teaser(
        id = list.id,
        layout = MagazineTeaserRowLayout.TEASER,
        type = TeaserType.BRAND,
        title = list.title,
        items = list.brandItems.map { item ->
            MagazineBrandBuilder {
                setBaseFragment(item.magazineBrandTeaserFragment.magazineBrandBaseFragment)
            }.build()
        }.map { it.toTeaserBrand() },
    )

/**
 * Uses the same layout and teaser type as the plain brand list. Here null entries are removed
 * before building.
 */
private fun mapEditorialBrandList(list: GetMagazineDiscoverQuery.OnMagazineEditorialBrandList) =
    MagazineRow.Teaser(
        id = list.id,
        layout = MagazineTeaserRowLayout.TEASER,
        type = TeaserType.BRAND,
        title = list.title,
        items = list.editorialBrandItems.filterNotNull().map { item ->
            MagazineBrandBuilder {
                setBaseFragment(item.magazineBrandTeaserFragment.magazineBrandBaseFragment)
            }.build()
        }.map { it.toTeaserBrand() },
    )

/**
 * Marked MIXED because one row can hold both articles and brands. mapNotNull drops any entry that
 * is neither.
 */
private fun mapEditorialList(list: GetMagazineDiscoverQuery.OnMagazineEditorialList) =
    MagazineRow.Teaser(
        id = list.id,
        layout = MagazineTeaserRowLayout.TEASER,
        type = TeaserType.MIXED,
        title = list.title,
        items = list.items.filterNotNull().mapNotNull { item ->
            when {
                // The article branch is tested first, so an entry carrying both fragments becomes
                // an article.
                item.onMagazineArticle != null -> {
                    val article = MagazineArticleBuilder {
                        setBaseFragment(item.onMagazineArticle.magazineArticleTeaserFragment.magazineArticleBaseFragment)
                        setParentFragment(item.onMagazineArticle.magazineArticleTeaserFragment.magazineArticleParentFragment)
                        setTeaserImageFragment(item.onMagazineArticle.magazineArticleTeaserFragment.magazineArticleTeaserImageFragment)
                    }.build()
                    article.toTeaserArticle()
                }

                item.onMagazineBrand != null -> {
                    val brand = MagazineBrandBuilder {
                        setBaseFragment(item.onMagazineBrand.magazineBrandBaseFragment)
                    }.build()
                    brand.toTeaserBrand()
                }

                else -> null
            }
        },
    )

/**
 * Issues are ordered newest first by publication time in epoch milliseconds. For example, issues
 * at 1000 and 2000 ms come out as 2000 then 1000.
 */
private fun mapLatestIssueList(list: GetMagazineDiscoverQuery.OnMagazineLatestIssueList) =
    MagazineRow.Teaser(
        id = list.id,
        layout = MagazineTeaserRowLayout.TEASER,
        type = TeaserType.ISSUE,
        title = list.title,
        items = list.latestIssueItems.map { item ->
            MagazineIssueBuilder {
                setBaseFragment(item.magazineIssueTeaserFragment.magazineIssueBaseFragment)
                setTeaserImageFragment(item.magazineIssueTeaserFragment.magazineIssueTeaserImageFragment)
                setArticleDetailFragment(item.magazineIssueTeaserFragment.magazineArticleIssueDetailFragment)
            }.build()
        }
            .sortedByDescending { it.publicationDate.toInstant().toEpochMilli() }
            .map { it.toTeaserIssue() },
    )

/**
 * Articles keep the order the response gives; no date sort is applied here.
 */
private fun mapFavoritesList(list: GetMagazineDiscoverQuery.OnMagazineMarcelsFavoritesList) =
    MagazineRow.Teaser(
        id = list.id,
        layout = MagazineTeaserRowLayout.TEASER,
        type = TeaserType.ARTICLE,
        title = list.title,
        items = list.marcelsArticlesItems.map { item ->
            MagazineArticleBuilder {
                setBaseFragment(item.magazineArticleTeaserFragment.magazineArticleBaseFragment)
                setParentFragment(item.magazineArticleTeaserFragment.magazineArticleParentFragment)
                setTeaserImageFragment(item.magazineArticleTeaserFragment.magazineArticleTeaserImageFragment)
            }.build()
        }
            .map { it.toTeaserArticle() },
    )

/**
 * Articles are ordered oldest first by epoch seconds. For example, 200 and 100 become 100 then
 * 200. Because sortedBy is stable, articles with equal seconds keep their response order.
 */
private fun mapMyArticlesList(list: GetMagazineDiscoverQuery.OnMagazineMyArticlesList) =
    MagazineRow.Teaser(
        id = list.id,
        layout = MagazineTeaserRowLayout.TEASER,
        type = TeaserType.ARTICLE,
        title = list.title,
        items = list.myArticlesItems.map { item ->
            MagazineArticleBuilder {
                setBaseFragment(item.magazineArticleTeaserFragment.magazineArticleBaseFragment)
                setParentFragment(item.magazineArticleTeaserFragment.magazineArticleParentFragment)
                setTeaserImageFragment(item.magazineArticleTeaserFragment.magazineArticleTeaserImageFragment)
            }.build()
        }
            .sortedBy { it.publicationDate.toInstant().epochSecond }
            .map { it.toTeaserArticle() },
    )

/**
 * Unlike the latest issue list, these issues are not re-sorted and keep response order.
 */
private fun mapMyIssuesList(list: GetMagazineDiscoverQuery.OnMagazineMyIssuesList) =
    MagazineRow.Teaser(
        id = list.id,
        layout = MagazineTeaserRowLayout.TEASER,
        type = TeaserType.ISSUE,
        title = list.title,
        items = list.myIssuesItems.map { item ->
            MagazineIssueBuilder {
                setBaseFragment(item.magazineIssueTeaserFragment.magazineIssueBaseFragment)
                setTeaserImageFragment(item.magazineIssueTeaserFragment.magazineIssueTeaserImageFragment)
                setArticleDetailFragment(item.magazineIssueTeaserFragment.magazineArticleIssueDetailFragment)
            }.build()
        }.map { it.toTeaserIssue() },
    )

/**
 * Uses the same ascending epoch-second sort as the personal articles list, so the earliest
 * published article comes first.
 */
private fun mapRandomArticleList(list: GetMagazineDiscoverQuery.OnMagazineRandomArticleList) =
    MagazineRow.Teaser(
        id = list.id,
        layout = MagazineTeaserRowLayout.TEASER,
        type = TeaserType.ARTICLE,
        title = list.title,
        items = list.randomArticlesItems.map { item ->
            MagazineArticleBuilder {
                setBaseFragment(item.magazineArticleTeaserFragment.magazineArticleBaseFragment)
                setParentFragment(item.magazineArticleTeaserFragment.magazineArticleParentFragment)
                setTeaserImageFragment(item.magazineArticleTeaserFragment.magazineArticleTeaserImageFragment)
            }.build()
        }
            .sortedBy { it.publicationDate.toInstant().epochSecond }
            .map { it.toTeaserArticle() },
    )
