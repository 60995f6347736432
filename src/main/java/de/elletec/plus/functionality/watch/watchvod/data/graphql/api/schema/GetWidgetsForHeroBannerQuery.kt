/*
 * Builds the GraphQL request for the home hero banner and describes the typed shape of its
 * response. The caller supplies only a TeaserListFilter. The Apollo runtime calls
 * serializeVariables to send that filter with the document text or the id(), then uses adapter()
 * to parse the JSON into the nested Data classes. Data leads through editorialView and widgets to
 * a list of items. Each highlight widget holds elements, and each element carries one nullable
 * wrapper per supported content type, filled from the matching fragment.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.TeaserListFilter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetWidgetsForHeroBannerQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetWidgetsForHeroBannerQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetWidgetsForHeroBannerQuerySelections

@Suppress("UNCHECKED_CAST", "unused", "ConvertLambdaToReference", "RedundantVisibilityModifier",
    "USELESS_CAST", "PropertyName", "RemoveRedundantQualifierName")
/**
 * The filter is the only input that changes between requests; the view name and type are fixed
 * inside the query text.
 */
data class GetWidgetsForHeroBannerQuery(
  val filter: TeaserListFilter,
) : Query<GetWidgetsForHeroBannerQuery.Data> {
  /**
   * A fixed operation identifier that Apollo can send in place of the full document when persisted
   * queries are enabled, so it has to match the text returned by queryText().
   */
  public override fun id(): String = "bdd2bea2871d626bedd7b48250f3a6bf5289c52407d98bfb2b63687c20abb6b4"

  public override fun name(): String = "GetWidgetsForHeroBanner"

  public override fun document(): String = queryText()

  /**
   * Describes the selection tree under the schema's Query type, which Apollo's cache layer walks
   * to read and write records.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetWidgetsForHeroBannerQuerySelections.__root).build()

  /**
   * obj() wraps the generated field adapter so that it reads and writes the enclosing JSON object
   * around Data.
   */
  public override fun adapter(): Adapter<Data> = GetWidgetsForHeroBannerQuery_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this query's variables, here only filter, into the request's variables object.
    GetWidgetsForHeroBannerQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public companion object {
    /**
     * Only $filter is a variable; name "home" and type WATCH are literals. Fields such as
     * description and images are aliased per fragment, which keeps them apart in the parsed
     * models.
     */
    public fun queryText() = "query GetWidgetsForHeroBanner(\$filter: TeaserListFilter!) { editorialView(name: \"home\", type: WATCH, filter: \$filter) { widgets { items { __typename ... on HighlightWidget { id elements { __typename ... on Movie { __typename ...HeroMovie } ... on Format { __typename ...HeroFormat } ... on ExternalTeaser { __typename ...TeaserExternal } ... on LiveEvent { __typename ...HeroLiveEvent } ... on LiveTvProgramTeaser { __typename ...HeroLiveTv } } } } } } }  fragment HeroMovie on Movie { id tier title genres ageRating durationInSecondsV2 categoriesV2 { category number } description productionYear watchImages { plainPortrait { absoluteUri altText } plainHero { absoluteUri altText } artworkSquare { absoluteUri altText } plainLandscape { altText absoluteUri } } }  fragment HeroFormat on Format { id tier title genres ageRating formatType numberOfSeasons seasonsType categoriesV2 { category number } description productionYear watchImages { artworkSquare { absoluteUri } plainHero { absoluteUri } plainPortrait { absoluteUri } plainLandscape { altText absoluteUri } } }  fragment TeaserExternal on ExternalTeaser { id title subtitle externalTeaserDescription: description url externalTeaserImages: images { portraitUrl landscapeUrl logoUrl } }  fragment HeroLiveEvent on LiveEvent { id contentId title titlePress liveEventDescription: description streamStart ageRating availableUntil displayStreamStart streamEnd eventCategory eventSubCategory requiredPermission images { plainPortrait { url } plainHero { url } artworkSquare { url } plainLandscape { url } } }  fragment HeroLiveTv on LiveTvProgramTeaser { id title teaserDescription: description categoryText startTime endTime station { id name isPremium } heroImages: images { portraitUrl landscapeUrl logoUrl } }"
  }

  public data class Data(
    public val editorialView: EditorialView,
  ) : Query.Data

  public data class EditorialView(
    public val widgets: Widgets,
  )

  public data class Widgets(
    public val items: List<Item>,
  )

  /**
   * onHighlightWidget is filled only when __typename is HighlightWidget. Items of any other widget
   * type stay in the list with it set to null, so consumers must skip them.
   */
  public data class Item(
    public val __typename: String,
    public val onHighlightWidget: OnHighlightWidget?,
  )

  public data class OnHighlightWidget(
    public val id: String,
    public val elements: List<Element>,
  )

  /**
   * The five types are distinct, so only the wrapper matching __typename is set. An element of an
   * unlisted type keeps its __typename and leaves all five null.
   */
  public data class Element(
    public val __typename: String,
    public val onMovie: OnMovie?,
    public val onFormat: OnFormat?,
    public val onExternalTeaser: OnExternalTeaser?,
    public val onLiveEvent: OnLiveEvent?,
    public val onLiveTvProgramTeaser: OnLiveTvProgramTeaser?,
  )

  /**
   * Each On* wrapper pairs the concrete __typename with the fragment model parsed from the same
   * JSON object.
   */
  public data class OnMovie(
    public val __typename: String,
    public val heroMovie: HeroMovie,
  )

  public data class OnFormat(
    public val __typename: String,
    public val heroFormat: HeroFormat,
  )

  public data class OnExternalTeaser(
    public val __typename: String,
    public val teaserExternal: TeaserExternal,
  )

  public data class OnLiveEvent(
    public val __typename: String,
    public val heroLiveEvent: HeroLiveEvent,
  )

  public data class OnLiveTvProgramTeaser(
    public val __typename: String,
    public val heroLiveTv: HeroLiveTv,
  )
}
