/*
 * Defines a GraphQL query with no variables that fetches the shows explore subpage: its teaser
 * lists and its genres. Apollo sends OPERATION_DOCUMENT or OPERATION_ID, reads the JSON reply
 * through the response adapter into the nested Data classes, and uses the selections from
 * rootField to map fields. The model classes follow the document's selection tree. Each teaser
 * list carries one of two inline-fragment branches, and each teaser in either branch wraps the
 * shared TeaserFormat fragment.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetOverviewShowsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetOverviewShowsQuerySelections

public class GetOverviewShowsQuery() : Query<GetOverviewShowsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables.
  }

  /**
   * The response's data object is read by the generated Data adapter, and obj() wraps it so it
   * reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetOverviewShowsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is typed as the schema's Query type and carries the selection tree that Apollo's
   * normalized cache uses to store and read these fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetOverviewShowsQuerySelections.getSelections())
   .build()

  /**
   * Equality ignores instance state because the query has no variables, so any two instances are
   * equal, and hashCode returns the class hash so that equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetOverviewShowsQuery::class

  override fun hashCode(): Int = GetOverviewShowsQuery::class.hashCode()

  public data class Data(
    public val showsExploreSubpage: ShowsExploreSubpage,
  ) : Query.Data

  public data class ShowsExploreSubpage(
    public val showsTeaserLists: List<ShowsTeaserList>,
    public val genres: List<Genre>,
  )

  public data class OnEditorialShowsTeaserList(
    public val id: String,
    public val title: String,
    public val teasers: List<Teaser>,
  )

  public data class Teaser(
    public val __typename: String,
    public val onFormat: OnFormat,
  )

  public data class OnFormat(
    public val __typename: String,
    public val teaserFormat: TeaserFormat,
  )

  /**
   * __typename picks the branch. Under the document's inline fragments, only the field whose type
   * condition matches can hold data, so a RecoShowsTeaserList leaves onEditorialShowsTeaserList
   * null. Callers must null-check both fields.
   */
  public data class ShowsTeaserList(
    public val __typename: String,
    public val onEditorialShowsTeaserList: OnEditorialShowsTeaserList?,
    public val onRecoShowsTeaserList: OnRecoShowsTeaserList?,
  )

  public data class OnRecoShowsTeaserList(
    public val id: String,
    public val title: String,
    public val teasers: List<Teaser1>,
  )

  /**
   * This has the same shape as Teaser but is a separate type because it comes from the
   * RecoShowsTeaserList branch of the document, so code that handles both list kinds must treat
   * Teaser and Teaser1 separately.
   */
  public data class Teaser1(
    public val __typename: String,
    public val onFormat: OnFormat1,
  )

  public data class OnFormat1(
    public val __typename: String,
    public val teaserFormat: TeaserFormat,
  )

  public data class Genre(
    public val key: String,
    public val name: String,
  )

  public companion object {
    /**
     * A getter builds this on each access. The operation spreads TeaserFormat, which spreads
     * TeaserFormatBasic, which spreads TeaserImages, so all three fragments are appended after the
     * query.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetOverviewShows { showsExploreSubpage { showsTeaserLists { __typename ... on EditorialShowsTeaserList { id title teasers { __typename ... on Format { __typename ...TeaserFormat } } } ... on RecoShowsTeaserList { id title teasers { __typename ... on Format { __typename ...TeaserFormat } } } } genres { key name } } }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserFormatBasic on Format { id tier title genres categoriesV2 { category } formatDescription: description watchImages { __typename ...TeaserImages } }  fragment TeaserFormat on Format { __typename ...TeaserFormatBasic ageRating formatType seasonsType productionYear numberOfSeasons }"

    public const val OPERATION_NAME: String = "GetOverviewShows"

    public const val OPERATION_ID: String =
        "3c42d69257a9f4dfc60cf43e88aefc1c61bb7c87e4e0c9703a77a3b91554ba27"
  }
}
