/*
 * Defines a GraphQL query with no variables that fetches the series explore subpage: its teaser
 * lists, in two kinds, and its genre list. The Apollo runtime sends the text from document() along
 * with id() and name(). It reads the reply through the adapter from adapter() and the selection
 * tree from rootField(). The nested data classes below copy the shape of that text, with Data at
 * the root.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetOverviewSeriesQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetOverviewSeriesQuerySelections

/**
 * General query for obtaining series information.
 */
class GetOverviewSeriesQuery : Query<GetOverviewSeriesQuery.Data> {
  /**
   * The adapter turns the JSON reply into Data and the nested classes under it, and it reads each
   * teaser through the TeaserFormat fragment.
   */
  override fun adapter(): Adapter<Data> = GetOverviewSeriesQuery_ResponseAdapter.Data.obj()

  /**
   * The operation takes no variables, so nothing is written to the variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root is typed as the schema's Query type, and its selections mirror OPERATION_DOCUMENT
   * field for field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
    .selections(GetOverviewSeriesQuerySelections.__root)
    .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * With no variables to compare, every instance of this class counts as the same query, and
   * hashCode matches that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetOverviewSeriesQuery::class

  override fun hashCode(): Int = GetOverviewSeriesQuery::class.hashCode()

  companion object {
    // The three fragments at the end of the string must stay in the same text, because
    // TeaserFormat pulls in TeaserFormatBasic and TeaserImages.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetOverviewSeries { seriesExploreSubpage { seriesTeaserLists { __typename ... on EditorialSeriesTeaserList { id title teasers { __typename ... on Format { __typename ...TeaserFormat } } } ... on RecoSeriesTeaserList { id title teasers { __typename ... on Format { __typename ...TeaserFormat } } } } genres { key name } } }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserFormatBasic on Format { id tier title genres categoriesV2 { category } formatDescription: description watchImages { __typename ...TeaserImages } }  fragment TeaserFormat on Format { __typename ...TeaserFormatBasic ageRating formatType seasonsType productionYear numberOfSeasons }"

    // Returned by id(); it is a fixed constant, so any change to the document text needs a
    // matching new value here.
    const val OPERATION_ID: String =
        "4c68a4d10444420bc15a88450b763e76a71728a558fa98415ca9431330bdff70"

    const val OPERATION_NAME: String = "GetOverviewSeries"
  }

  data class OnFormat(
    val __typename: String,
    val teaserFormat: TeaserFormat
  )

  data class Teaser(
    val __typename: String,
    val onFormat: OnFormat
  )

  data class OnEditorialSeriesTeaserList(
    val id: String,
    val title: String,
    val teasers: List<Teaser>
  )

  /**
   * Same shape as OnFormat, but it is kept as its own type for teasers under the reco list branch.
   */
  data class OnFormat1(
    val __typename: String,
    val teaserFormat: TeaserFormat
  )

  data class Teaser1(
    val __typename: String,
    val onFormat: OnFormat1
  )

  data class OnRecoSeriesTeaserList(
    val id: String,
    val title: String,
    val teasers: List<Teaser1>
  )

  /**
   * The text asks for id, title and teasers only inside the two inline fragments, which is why
   * both branches are nullable; __typename shows which one applies.
   */
  data class SeriesTeaserList(
    val __typename: String,
    val onEditorialSeriesTeaserList: OnEditorialSeriesTeaserList?,
    val onRecoSeriesTeaserList: OnRecoSeriesTeaserList?
  )

  data class Genre(
    val key: String,
    val name: String
  )

  data class SeriesExploreSubpage(
    val seriesTeaserLists: List<SeriesTeaserList>,
    val genres: List<Genre>
  )

  data class Data(
    val seriesExploreSubpage: SeriesExploreSubpage
  ) : Query.Data
}
