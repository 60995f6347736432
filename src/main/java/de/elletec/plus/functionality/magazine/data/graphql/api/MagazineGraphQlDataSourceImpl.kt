/*
 * Serves the magazine feature's GraphQL reads and favorite writes as flows of LoadEvent. Each
 * method builds an Apollo query or mutation on the injected client inside a lambda and hands it to
 * statefulAuthApiCall together with a transform that maps the response data to an entity; the
 * transforms ignore their second argument. Favorite writes, favorite-status reads and the
 * favorites list always pass skipCache = true, while content reads let the caller choose. The
 * apolloClient is internal so that package-level helpers such as magazineFavoriteIdsCall can build
 * calls on it.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api

import javax.inject.Inject
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.buildDiscoverRows
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.toBrandList
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.toMagazineBrand
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.toMagazineBrands
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.toMagazineIssue
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.toMagazineIssueByPath
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.toPagedOffsetTeasers
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders.toMagazineArticle
import de.elletec.plus.functionality.magazine.data.graphql.api.magazinemappers.builders.toMagazineArticleByPath
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.AddMagazineFavoriteMutation
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleByPathQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleFavoriteByPathQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleFavoriteQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineBrandListQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineBrandQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineDiscoverQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineFavoriteIdsQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueByPathQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueFavoriteByPathQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueFavoriteQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.RemoveMagazineFavoriteMutation
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.MagazineBrand
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.functionality.magazine.entities.MagazineRow
import de.elletec.plus.functionality.magazine.entities.PagedOffsetTeasers
import de.elletec.plus.functionality.magazine.entities.Size
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFavoriteFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazinePagingInput
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Singleton

/**
 * Only one instance is created, and StatefulGraphQlDataSource members are forwarded to the
 * injected StatefulGraphQlDataSourceImpl by Kotlin class delegation, so this class supplies only
 * the MagazineGraphQlDataSource side.
 */
@Singleton
class MagazineGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient internal val apolloClient: ApolloClient,
    statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl, MagazineGraphQlDataSource {
    /**
     * The brand list is mapped by toBrandList into brand teasers, with caching left to the caller.
     */
    override fun getMagazineBrandList(skipCache: Boolean): Flow<LoadEvent<List<TeaserItem.Brand>>> =
        statefulAuthApiCall(skipCache = skipCache, transform = { data, _ -> data.toBrandList() }) {
            apolloClient.query(GetMagazineBrandListQuery())
        }

    /**
     * Emits the server's success flag for the add; skipCache is forced so a stored result is not
     * reused for a write.
     */
    override fun addFavorite(articleRrn: String): Flow<LoadEvent<Boolean>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.magazineAddFavorite.success },
        ) {
            apolloClient.mutation(AddMagazineFavoriteMutation(articleRrn))
        }

    /**
     * Mirrors addFavorite with the remove mutation and its own success flag, so the same rrn can
     * be toggled back and forth.
     */
    override fun deleteFavorite(articleRrn: String): Flow<LoadEvent<Boolean>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.magazineRemoveFavorite.success },
        ) {
            apolloClient.mutation(RemoveMagazineFavoriteMutation(articleRrn))
        }

    /**
     * This and the next three lookups read only the favorite field, two by path and two by rrn,
     * and can emit null when the server returns no value for it.
     */
    override fun getMagazineIssueByPathFavorite(path: String): Flow<LoadEvent<Boolean?>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.magazineIssueByPath.favorite },
        ) {
            apolloClient.query(GetMagazineIssueFavoriteByPathQuery(path))
        }

    /**
     * Same as the path lookup above, but keyed by the issue rrn.
     */
    override fun getMagazineIssueFavorite(rrn: String): Flow<LoadEvent<Boolean?>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.magazineIssue.favorite },
        ) {
            apolloClient.query(GetMagazineIssueFavoriteQuery(rrn))
        }

    /**
     * Article counterpart of the issue favorite lookups, keyed by path.
     */
    override fun getMagazineArticleByPathFavorite(path: String): Flow<LoadEvent<Boolean?>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.magazineArticleByPath.favorite },
        ) {
            apolloClient.query(GetMagazineArticleFavoriteByPathQuery(path))
        }

    /**
     * Article favorite lookup keyed by rrn, again bypassing the cache.
     */
    override fun getMagazineArticleFavorite(rrn: String): Flow<LoadEvent<Boolean?>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.magazineArticle.favorite },
        ) {
            apolloClient.query(GetMagazineArticleFavoriteQuery(rrn))
        }

    // brandTeaserSize is accepted but not sent with the query
    override fun getMagazineDiscover(
        issueTeaserSize: Size,
        articleTeaserSize: Size,
        brandTeaserSize: Size,
        cropStrategies: CropStrategies,
        skipCache: Boolean,
    ): Flow<LoadEvent<List<MagazineRow>>> =
        statefulAuthApiCall(
            skipCache = skipCache,
            transform = { data, _ -> data.buildDiscoverRows() },
        ) {
            // The issue and article sizes go in as separate width and height pixel variables next
            // to their crop strategy: an issueTeaserSize of 300 by 400 sends
            // teaserIssueCoverWidthSizePx 300 and teaserIssueCoverHeightSizePx 400 with
            // cropStrategies.issue.
            apolloClient.query(
                GetMagazineDiscoverQuery(
                    teaserIssueCoverWidthSizePx = issueTeaserSize.width,
                    teaserIssueCoverHeightSizePx = issueTeaserSize.height,
                    teaserIssueCoverCropStrategy = cropStrategies.issue,
                    teaserArticleCoverWidthSizePx = articleTeaserSize.width,
                    teaserArticleCoverHeightSizePx = articleTeaserSize.height,
                    teaserArticleCoverCropStrategy = cropStrategies.article,
                ),
            )
        }

    /**
     * Resolves an issue by its path rather than its rrn and maps it with toMagazineIssueByPath.
     */
    override fun getMagazineIssueByPath(
        path: String,
        skipCache: Boolean,
    ): Flow<LoadEvent<MagazineIssue>> =
        statefulAuthApiCall(
            skipCache = skipCache,
            transform = { data, _ -> data.toMagazineIssueByPath() },
        ) {
            apolloClient.query(GetMagazineIssueByPathQuery(path))
        }

    /**
     * Sends the same GetMagazineBrandQuery as getMagazineBrandIssues; only the transform differs,
     * and this one builds the brand entity.
     */
    override fun getMagazineBrand(
        rrn: String,
        skipCache: Boolean,
    ): Flow<LoadEvent<MagazineBrand>> =
        statefulAuthApiCall(skipCache = skipCache, transform = { data, _ -> data.toMagazineBrand() }) {
            apolloClient.query(GetMagazineBrandQuery(rrn))
        }

    /**
     * Reuses the brand query but keeps only the brand's issue teasers through toMagazineBrands,
     * which may give null instead of a list.
     */
    override fun getMagazineBrandIssues(
        rrn: String,
        skipCache: Boolean,
    ): Flow<LoadEvent<List<TeaserItem.Issue>?>> =
        statefulAuthApiCall(skipCache = skipCache, transform = { data, _ -> data.toMagazineBrands() }) {
            apolloClient.query(GetMagazineBrandQuery(rrn))
        }

    /**
     * Path-based article lookup mapped by toMagazineArticleByPath into a non-null article.
     */
    override fun getMagazineArticleByPath(
        path: String,
        skipCache: Boolean,
    ): Flow<LoadEvent<MagazineArticle>> =
        statefulAuthApiCall(skipCache = skipCache, transform = { data, _ -> data.toMagazineArticleByPath() }) {
            apolloClient.query(GetMagazineArticleByPathQuery(path))
        }

    /**
     * Rrn-based issue lookup, the counterpart of getMagazineIssueByPath.
     */
    override fun getMagazineIssue(
        rrn: String,
        skipCache: Boolean,
    ): Flow<LoadEvent<MagazineIssue>> =
        statefulAuthApiCall(skipCache = skipCache, transform = { data, _ -> data.toMagazineIssue() }) {
            apolloClient.query(GetMagazineIssueQuery(rrn))
        }

    /**
     * Unlike the path variant, the article result is nullable because toMagazineArticle may yield
     * null.
     */
    override fun getMagazineArticle(
        rrn: String,
        skipCache: Boolean,
    ): Flow<LoadEvent<MagazineArticle?>> =
        statefulAuthApiCall(skipCache = skipCache, transform = { data, _ -> data.toMagazineArticle() }) {
            apolloClient.query(GetMagazineArticleQuery(rrn))
        }

    /**
     * Runs the same query as magazineFavoriteIdsCall but also passes paging and maps the data into
     * paged teasers rather than ids.
     */
    override fun getMagazineFavorites(
        filter: MagazineFavoriteFilterInput?,
        paging: MagazinePagingInput?,
    ): Flow<LoadEvent<PagedOffsetTeasers?>> =
        statefulAuthApiCall(skipCache = true, transform = { data, _ -> data.toPagedOffsetTeasers() }) {
            // presentIfNotNull turns a null filter or paging into Optional.Absent, so that
            // variable is left out of the request rather than sent as null.
            apolloClient.query(
                GetMagazineFavoriteIdsQuery(
                    filter = Optional.presentIfNotNull(filter),
                    magazinePaging = Optional.presentIfNotNull(paging),
                ),
            )
        }
}
