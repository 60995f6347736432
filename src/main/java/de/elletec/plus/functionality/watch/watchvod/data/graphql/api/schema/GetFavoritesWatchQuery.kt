/*
 * Defines the GetFavoritesWatch GraphQL query and the Kotlin types its result is read into. The
 * query asks getFavoritesV3 for its elements, and each element is either a Movie or a Format
 * teaser. serializeVariables writes the contentType variable through the variables adapter.
 * adapter() reads the response into Data. rootField() exposes the same selections as a field tree
 * rooted at "data".
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFavoritesWatchQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFavoritesWatchQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetFavoritesWatchQuerySelections

/**
 * Optional lets a caller leave contentType out entirely. The document declares the variable as
 * [String!], so the list itself may be null.
 */
data class GetFavoritesWatchQuery(
  val contentType: Optional<List<String?>?>,
) : Query<GetFavoritesWatchQuery.Data> {
  data class Data(
    val getFavoritesV3: GetFavoritesV3,
  ) : Query.Data

  data class GetFavoritesV3(
    val elements: List<Element?>?,
  )

  /**
   * __typename names the element's concrete type. onMovie can only match a Movie and onFormat only
   * a Format, so an element never fills both. Any other type leaves both null.
   */
  data class Element(
    val __typename: String,
    val onMovie: OnMovie?,
    val onFormat: OnFormat?,
  )

  data class OnMovie(
    val __typename: String,
    val teaserMovie: TeaserMovie,
  )

  data class OnFormat(
    val __typename: String,
    val teaserFormat: TeaserFormat,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Only the variables adapter writes JSON here. A change to contentType must be matched there.
    GetFavoritesWatchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetFavoritesWatchQuery_ResponseAdapter.Data.obj()

  /**
   * These selections must stay in step with OPERATION_DOCUMENT below.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
    .selections(GetFavoritesWatchQuerySelections.selections)
    .build()

  companion object {
    // id() returns this value. It is separate from the document text.
    const val OPERATION_ID: String = "12e5fc3316b8d2a9ce9e0480471d38b64f0107ab078c770f36cb41f906a2ad9c"

    // The text carries every fragment its spreads use. Aliases such as movieDuration rename fields
    // in the response JSON.
    val OPERATION_DOCUMENT: String
      get() = "query GetFavoritesWatch(\$contentType: [String!]) { getFavoritesV3(contentType: \$contentType) { elements { __typename ... on Movie { __typename ...TeaserMovie } ... on Format { __typename ...TeaserFormat } } } }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserMovie on Movie { id tier title genres ageRating categoriesV2 { category } movieDuration: durationInSecondsV2 movieDescription: description movieImages: watchImages { __typename ...TeaserImages } }  fragment TeaserFormatBasic on Format { id tier title genres categoriesV2 { category } formatDescription: description watchImages { __typename ...TeaserImages } }  fragment TeaserFormat on Format { __typename ...TeaserFormatBasic ageRating formatType seasonsType productionYear numberOfSeasons }"

    // Must equal the operation name written in OPERATION_DOCUMENT, GetFavoritesWatch.
    const val OPERATION_NAME: String = "GetFavoritesWatch"
  }
}
