/*
 * Defines the GetWatchOverview GraphQL query for the Apollo Kotlin client, which fetches one page
 * of watch overview elements, each either a Format or a Movie teaser. The query object carries the
 * pagination and optional filter variables and hands Apollo the operation id, document text and
 * name. Variables go out through the variables adapter, and the response adapter parses the reply
 * into the nested Data, WatchOverviewPage, PageInfo and Element classes. Element exposes the
 * Format and Movie branches as nullable wrappers around the TeaserFormat and TeaserMovie
 * fragments.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewPaginationInput
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetWatchOverviewQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetWatchOverviewQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetWatchOverviewQuerySelections

/**
 * Pagination is always sent. An absent filter leaves the variable out of the request, while a
 * present null sends an explicit null.
 */
data class GetWatchOverviewQuery(
  public val pagination: WatchOverviewPaginationInput,
  public val filter: Optional<WatchOverviewFilterInput?>,
) : Query<GetWatchOverviewQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter reads this instance's pagination and filter, so the JSON matches the
   * $pagination and $filter declarations in the document.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetWatchOverviewQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetWatchOverviewQuery_ResponseAdapter.Data.obj(false)

  /**
   * The root field is named "data" and typed as the schema's Query type. Its selections come from
   * the selections object, which mirrors the document's field tree.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
    return builder.selections(GetWatchOverviewQuerySelections.__root).build()
  }

  public data class Data(
    public val watchOverviewPage: WatchOverviewPage,
  ) : Query.Data

  public data class WatchOverviewPage(
    public val pageInfo: PageInfo,
    public val elements: List<Element?>,
  )

  /**
   * A caller pages on by requesting again while hasNextPage is true; totalCount is the server's
   * count across all pages.
   */
  public data class PageInfo(
    public val hasNextPage: Boolean,
    public val totalCount: Int,
  )

  /**
   * The elements list may hold null entries. onFormat and onMovie hold the document's Format and
   * Movie inline-fragment branches, so readers should null-check both.
   */
  public data class Element(
    public val __typename: String,
    public val id: String,
    public val onFormat: OnFormat?,
    public val onMovie: OnMovie?,
  )

  public data class OnFormat(
    public val __typename: String,
    public val teaserFormat: TeaserFormat,
  )

  public data class OnMovie(
    public val __typename: String,
    public val teaserMovie: TeaserMovie,
  )

  public companion object {
    public const val OPERATION_ID: String = "db7aec19e92143a627f007b2d7fe6165b2eafaf6c8873d9ecfcfa90574e149ae"

    /**
     * The document carries every fragment it uses, with aliases such as movieDuration for
     * durationInSecondsV2. ${'$'} yields a literal dollar sign, and this getter rebuilds the
     * string on each access.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetWatchOverview(${'$'}pagination: WatchOverviewPaginationInput!, ${'$'}filter: WatchOverviewFilterInput) { watchOverviewPage(pagination: ${'$'}pagination, filter: ${'$'}filter) { pageInfo { hasNextPage totalCount } elements { __typename id ... on Format { __typename ...TeaserFormat } ... on Movie { __typename ...TeaserMovie } } } }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserFormatBasic on Format { id tier title genres categoriesV2 { category } formatDescription: description watchImages { __typename ...TeaserImages } }  fragment TeaserFormat on Format { __typename ...TeaserFormatBasic ageRating formatType seasonsType productionYear numberOfSeasons }  fragment TeaserMovie on Movie { id tier title genres ageRating categoriesV2 { category } movieDuration: durationInSecondsV2 movieDescription: description movieImages: watchImages { __typename ...TeaserImages } }"

    public const val OPERATION_NAME: String = "GetWatchOverview"
  }
}
