/*
 * Contract for reading magazine content and favorites. Issues, articles and brands are looked up
 * by path or rrn. Overview teaser rows and a brand's issue list can also be loaded, and favorite
 * state can be read and changed. Callers collect each returned flow to follow a load through its
 * LoadEvent values.
 */
package de.elletec.plus.functionality

import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.MagazineBrand
import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesRequestType
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.functionality.magazine.entities.MagazineRow
import de.elletec.plus.functionality.magazine.entities.MagazineFilterType
import de.elletec.plus.functionality.magazine.entities.PagedOffsetTeasers
import de.elletec.plus.functionality.magazine.entities.PagingInfo
import de.elletec.plus.functionality.magazine.entities.Size
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Magazine lookups, each exposed as a Flow of LoadEvent. Where disableCache has a default of
 * false, omitting it keeps the default.
 */
interface MagazineRepository {
    /**
     * Unlike getIssueByPath, disableCache has no default here, so callers must pass it; the result
     * type is MagazineArticle.
     */
    fun getMagazineByPath(path: String, disableCache: Boolean): Flow<LoadEvent<MagazineArticle>>
    fun getIssueByPath(path: String, disableCache: Boolean = false): Flow<LoadEvent<MagazineIssue>>
    /**
     * The article is nullable, so a load can end without an article.
     */
    fun getArticle(rrn: String, disableCache: Boolean): Flow<LoadEvent<MagazineArticle?>>
    /**
     * Both rrn and path are nullable; favoritesRequestType picks the operation, and the Boolean
     * result may be null.
     */
    fun updateMagazineFavorite(
        rrn: String?,
        path: String?,
        favoritesRequestType: MagazineFavoritesRequestType,
    ): Flow<LoadEvent<Boolean?>>

    fun getArticleFavorite(articleRrn: String): Flow<LoadEvent<Boolean>>

    /**
     * Both parameters default to null, so the method may be called with no arguments; it yields an
     * offset-paged teaser page or null.
     */
    fun getMagazineFavorites(
        filter: MagazineFilterType? = null,
        pagingInfo: PagingInfo? = null,
    ): Flow<LoadEvent<PagedOffsetTeasers?>>

    fun getArticleTeaser(articleRrn: String): Flow<LoadEvent<Boolean>>

    /**
     * Each teaser kind gets its own requested Size, and the result is grouped into rows.
     */
    fun getTeasers(
        issueTeaserSize: Size,
        articleTeaserSize: Size,
        brandTeaserSize: Size,
        disableCache: Boolean,
    ): Flow<LoadEvent<List<MagazineRow>>>

    /**
     * The issue list itself is nullable, separate from the load state.
     */
    fun getBrandIssues(
        brandRrn: String,
        disableCache: Boolean,
    ): Flow<LoadEvent<List<TeaserItem.Issue>?>>

    fun getBrand(rrn: String, disableCache: Boolean = false): Flow<LoadEvent<MagazineBrand>>
    fun getBrandList(disableCache: Boolean = false): Flow<LoadEvent<List<TeaserItem.Brand>>>
    fun getIssue(rrn: String, disableCache: Boolean = false): Flow<LoadEvent<MagazineIssue>>
}
