package de.elletec.plus.functionality

import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesRequestType
import de.elletec.plus.functionality.magazine.entities.MagazineFilterType
import de.elletec.plus.functionality.magazine.entities.PagingInfo
import de.elletec.plus.functionality.magazine.entities.Size
import kotlinx.coroutines.flow.Flow

/**
 * Magazine lookups, each exposed as a Flow of MagazineResult. Where disableCache has a default of
 * false, omitting it keeps the default.
 */
interface MagazineRepository {
    fun getMagazineByPath(path: String, disableCache: Boolean): Flow<MagazineResult<Magazine>>
    fun getIssueByPath(path: String, disableCache: Boolean = false): Flow<MagazineResult<Brand>>
    fun getArticle(rrn: String, disableCache: Boolean): Flow<MagazineResult<Article>>
    fun updateMagazineFavorite(
        rrn: String,
        path: String,
        favoritesRequestType: MagazineFavoritesRequestType,
    ): Flow<MagazineResult<MagazineFavorite>>

    fun getArticleFavorite(articleRrn: String): Flow<MagazineResult<MagazineFavorite>>

    /**
     * Filter and paging both default to null, so a bare call passes neither.
     */
    fun getMagazineFavorites(
        filter: MagazineFilterType? = null,
        pagingInfo: PagingInfo? = null,
    ): Flow<MagazineResult<Teaser.List>>

    fun getArticleTeaser(articleRrn: String): Flow<MagazineResult<List<Teaser.Article>>>

    /**
     * Each teaser kind takes its own Size, and all results arrive together in one TeaserBuckets.
     */
    fun getTeasers(
        issueTeaserSize: Size,
        articleTeaserSize: Size,
        brandTeaserSize: Size,
        disableCache: Boolean,
    ): Flow<MagazineResult<TeaserBuckets>>

    fun getBrandIssues(
        brandRrn: String,
        disableCache: Boolean,
    ): Flow<MagazineResult<Teaser.List>>

    fun getBrand(rrn: String, disableCache: Boolean = false): Flow<MagazineResult<Brand>>
    fun getBrandList(disableCache: Boolean = false): Flow<MagazineResult<List<Brand>>>
    fun getIssue(rrn: String, disableCache: Boolean = false): Flow<MagazineResult<Issue>>
}
