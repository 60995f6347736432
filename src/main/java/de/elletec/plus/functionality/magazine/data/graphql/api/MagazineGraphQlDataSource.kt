package de.elletec.plus.functionality.magazine.data.graphql.api

import de.elletec.plus.functionality.magazine.entities.Size
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFavoriteFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazinePagingInput

import kotlinx.coroutines.flow.Flow

/**
 * Retrieve data of the magazine feature.
 */
interface MagazineGraphQlDataSource {
    /**
     * Every call returns an untyped Flow, so callers must cast what it emits.
     */
    fun getArticleRelated(articleRrn: String): Flow<*>
    fun getArticleIssue(articleRrn: String): Flow<*>
    fun getIssueByRrn(rrn: String): Flow<*>
    fun getMagazines(skipCache: Boolean): Flow<*>
    fun getEntityByRrn(rrn: String, skipCache: Boolean): Flow<*>
    fun getArticleByPath(path: String): Flow<*>
    /**
     * Each crop strategy applies to one teaser type, in the same issue, article, brand order as
     * the sizes.
     */
    fun getTeasers(
        issueTeaserSize: Size,
        articleTeaserSize: Size,
        brandTeaserSize: Size,
        cropStrategies: CropStrategies,
        skipCache: Boolean
    ): Flow<*>
    fun getSectionByPath(path: String, skipCache: Boolean): Flow<*>
    fun getBrandByRrn(rrn: String, skipCache: Boolean): Flow<*>
    fun getPageByPath(path: String, skipCache: Boolean): Flow<*>
    fun getPageByRrn(rrn: String, skipCache: Boolean): Flow<*>
    fun getArticleByRrn(rrn: String): Flow<*>
    fun getIssueByPath(path: String): Flow<*>
    fun getArticleDetails(rrn: String, skipCache: Boolean): Flow<*>
    /**
     * Either argument may be null when the caller gives no filter or no paging.
     */
    fun getFilteredFavorites(filter: MagazineFavoriteFilterInput?, pagingInfo: MagazinePagingInput?): Flow<*>
}
