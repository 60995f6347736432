/*
 * Declares the magazine feature's GraphQL operations: reads of brands, issues, articles and
 * discover rows, plus favorite changes and lookups. Every operation returns a Flow of LoadEvent
 * around its result, so callers follow loading, success and error through one stream. Read
 * operations take a skipCache flag, while the favorite operations take only a key or list inputs.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api

import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.MagazineBrand
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.functionality.magazine.entities.MagazineRow
import de.elletec.plus.functionality.magazine.entities.PagedOffsetTeasers
import de.elletec.plus.functionality.magazine.entities.Size
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFavoriteFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazinePagingInput

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Retrieve data of the magazine feature.
 */
interface MagazineGraphQlDataSource {
    fun getMagazineBrandList(skipCache: Boolean): Flow<LoadEvent<List<TeaserItem.Brand>>>
    fun addFavorite(articleRrn: String): Flow<LoadEvent<Boolean>>
    fun deleteFavorite(articleRrn: String): Flow<LoadEvent<Boolean>>
    /**
     * The four favorite lookups, by issue or article and by path or RRN, yield a nullable Boolean.
     * The repository picks one of them from its favorites request type.
     */
    fun getMagazineIssueByPathFavorite(path: String): Flow<LoadEvent<Boolean?>>
    fun getMagazineIssueFavorite(rrn: String): Flow<LoadEvent<Boolean?>>
    fun getMagazineArticleByPathFavorite(path: String): Flow<LoadEvent<Boolean?>>
    fun getMagazineArticleFavorite(rrn: String): Flow<LoadEvent<Boolean?>>
    /**
     * Takes one size per teaser kind and one crop strategy per kind through CropStrategies, and
     * yields the discover rows.
     */
    fun getMagazineDiscover(
        issueTeaserSize: Size,
        articleTeaserSize: Size,
        brandTeaserSize: Size,
        cropStrategies: CropStrategies,
        skipCache: Boolean
    ): Flow<LoadEvent<List<MagazineRow>>>
    fun getMagazineIssueByPath(path: String, skipCache: Boolean): Flow<LoadEvent<MagazineIssue>>
    fun getMagazineBrand(rrn: String, skipCache: Boolean): Flow<LoadEvent<MagazineBrand>>
    /**
     * Unlike getMagazineBrand, this can succeed with a null issue list.
     */
    fun getMagazineBrandIssues(rrn: String, skipCache: Boolean): Flow<LoadEvent<List<TeaserItem.Issue>?>>
    fun getMagazineArticleByPath(path: String, skipCache: Boolean): Flow<LoadEvent<MagazineArticle>>
    fun getMagazineIssue(rrn: String, skipCache: Boolean): Flow<LoadEvent<MagazineIssue>>
    /**
     * Unlike getMagazineArticleByPath, this can succeed with a null article.
     */
    fun getMagazineArticle(rrn: String, skipCache: Boolean): Flow<LoadEvent<MagazineArticle?>>
    /**
     * Null filter or paging means the repository was given none. A successful page result may
     * itself be null.
     */
    fun getMagazineFavorites(filter: MagazineFavoriteFilterInput?, paging: MagazinePagingInput?): Flow<LoadEvent<PagedOffsetTeasers?>>
}
