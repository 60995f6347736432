/*
 * Implements the magazine repository by forwarding each call to the GraphQL data source, which
 * answers with flows of load events. Most methods pass their arguments straight through, and
 * disableCache becomes the source's skip-cache flag. Favorite status lookups pick a source call
 * from the request type and key. Favorite listing converts the filter and paging into schema
 * inputs. Teaser requests fix one crop strategy per teaser kind, and the class is a single shared
 * instance in the injection graph.
 */
package de.elletec.plus.functionality.magazine.data

import de.elletec.plus.functionality.MagazineRepository
import de.elletec.plus.functionality.magazine.data.graphql.api.CropStrategies
import de.elletec.plus.functionality.magazine.data.graphql.api.MagazineGraphQlDataSource
import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesRequestType
import de.elletec.plus.functionality.magazine.entities.MagazineFilterType
import de.elletec.plus.functionality.magazine.entities.PagingInfo
import de.elletec.plus.functionality.magazine.entities.Size
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.flowOf

/**
 * Implementation of the [MagazineRepository].
 *
 * @param magazineGraphQlDataSource The source to request data from.
 */
@Singleton
class MagazineRepositoryImpl @Inject constructor(
    private val magazineGraphQlDataSource: MagazineGraphQlDataSource
) : MagazineRepository {

    private val cache = mutableMapOf<Any, Any>()

    override fun getArticle(rrn: String, disableCache: Boolean) =
        magazineGraphQlDataSource.getMagazineArticle(rrn, disableCache)

    override fun getMagazineByPath(path: String, disableCache: Boolean) =
        magazineGraphQlDataSource.getMagazineArticleByPath(path, disableCache)

    override fun getIssueByPath(path: String, disableCache: Boolean) =
        magazineGraphQlDataSource.getMagazineIssueByPath(path, disableCache)

    /**
     * RRN request types read only rrn and PATH types read only path. If the chosen key is null,
     * let yields null and the elvis returns a one-event flow carrying an unknown error. For
     * example, ARTICLE_PATH with a null path gives that error even when rrn is set.
     */
    override fun updateMagazineFavorite(
        rrn: String?,
        path: String?,
        favoritesRequestType: MagazineFavoritesRequestType
    ) = when (favoritesRequestType) {
        MagazineFavoritesRequestType.ARTICLE_RRN -> rrn?.let { magazineGraphQlDataSource.getMagazineArticleFavorite(it) }
        MagazineFavoritesRequestType.ARTICLE_PATH -> path?.let { magazineGraphQlDataSource.getMagazineArticleByPathFavorite(it) }
        MagazineFavoritesRequestType.ISSUE_RRN -> rrn?.let { magazineGraphQlDataSource.getMagazineIssueFavorite(it) }
        MagazineFavoritesRequestType.ISSUE_PATH -> path?.let { magazineGraphQlDataSource.getMagazineIssueByPathFavorite(it) }
    } ?: flowOf(LoadEvent.Error(AppError.Unknown()))

    /**
     * A null filter or paging info stays null, so the source gets no filter or paging input.
     * Non-null values are mapped by the extension functions in this package.
     */
    override fun getMagazineFavorites(
        filter: MagazineFilterType?,
        pagingInfo: PagingInfo?
    ) = magazineGraphQlDataSource.getMagazineFavorites(filter?.toFavoriteFilterInput(), pagingInfo?.toPagingInput())


    /**
     * Calls the source's addFavorite with the article RRN and returns its Boolean load flow
     * unchanged.
     */
    override fun getArticleTeaser(articleRrn: String) = magazineGraphQlDataSource.addFavorite(articleRrn)
    /**
     * Issue teasers use the MAX strategy, while article and brand teasers use CROP_SMART. The
     * values are passed positionally in the order CropStrategies declares its properties.
     */
    override fun getTeasers(
        issueTeaserSize: Size,
        articleTeaserSize: Size,
        brandTeaserSize: Size,
        disableCache: Boolean
    ) =
        magazineGraphQlDataSource.getMagazineDiscover(
            issueTeaserSize,
            articleTeaserSize,
            brandTeaserSize,
            CropStrategies(
                MagazineCropAndResizeStrategy.MAX,
                MagazineCropAndResizeStrategy.CROP_SMART,
                MagazineCropAndResizeStrategy.CROP_SMART
            ), disableCache
        )

    override fun getBrandIssues(brandRrn: String, disableCache: Boolean) = magazineGraphQlDataSource.getMagazineBrandIssues(brandRrn, disableCache)
    override fun getBrand(rrn: String, disableCache: Boolean) = magazineGraphQlDataSource.getMagazineBrand(rrn, disableCache)
    override fun getIssue(rrn: String, disableCache: Boolean) = magazineGraphQlDataSource.getMagazineIssue(rrn, disableCache)
    /**
     * Calls the source's deleteFavorite with the article RRN and returns its Boolean load flow
     * unchanged.
     */
    override fun getArticleFavorite(articleRrn: String) = magazineGraphQlDataSource.deleteFavorite(articleRrn)
    override fun getBrandList(disableCache: Boolean) = magazineGraphQlDataSource.getMagazineBrandList(disableCache)
}
