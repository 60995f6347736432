/*
 * Defines a GraphQL query that fetches one format's details, by the ID given in rrn, for an Apollo
 * client. The query text, an operation ID and a name are exposed as constants. Variables are
 * written by the generated variables adapter, and the response JSON is read into the nested data
 * classes by the generated response adapter. rootField pairs the schema's root Query type with the
 * generated selections, so Apollo knows which fields this query covers.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFormatDetailsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetFormatDetailsQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetFormatDetailsQuerySelections

/**
 * rrn is bound to the $rrn variable, which the document passes as format(id:). Because this is a
 * data class, two queries with the same rrn are equal.
 */
public data class GetFormatDetailsQuery(
  public val rrn: String,
) : Query<GetFormatDetailsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Hands the whole query to the variables adapter, which reads rrn from it.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFormatDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter as an object adapter.
   */
  public override fun adapter(): Adapter<Data> = GetFormatDetailsQuery_ResponseAdapter.Data.obj()

  /**
   * The type is fully qualified because the imported Query name refers to Apollo's interface, not
   * the schema's root type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetFormatDetailsQuerySelections.selections).build()

  public data class Data(
    public val format: Format,
  ) : Query.Data

  /**
   * Only productionYear and descriptionV2 are nullable scalars here; list fields can be empty but
   * never null.
   */
  public data class Format(
    public val id: String,
    public val tier: Tier,
    public val categoriesV2: List<CategoriesV2>,
    public val emptyFormatText: String,
    public val title: String,
    public val formatType: FormatType,
    public val genres: List<String>,
    public val ageRating: Int,
    public val productionYear: Int?,
    public val descriptionV2: String?,
    public val actorsV2: List<ActorsV2>,
    public val productionCountries: List<String>,
    public val seasonsType: SeasonType,
    public val numberOfSeasons: Int,
    public val numberOfEpisodes: Int,
    public val numberOfFreeEpisodes: Int,
    public val seasons: List<Season>,
    public val watchImages: WatchImages,
    public val urlData: UrlData,
  )

  public data class CategoriesV2(
    public val category: String,
    public val number: Int,
  )

  public data class ActorsV2(
    public val name: String,
    public val roleName: String?,
  )

  /**
   * __typename decides which fragment field is filled. "AnnualSeason" fills onAnnualSeason and
   * leaves onOrdinalSeason null, "OrdinalSeason" does the reverse, and any other type leaves both
   * null.
   */
  public data class Season(
    public val __typename: String,
    public val onAnnualSeason: OnAnnualSeason?,
    public val onOrdinalSeason: OnOrdinalSeason?,
  )

  /**
   * An annual season is identified by month and year, while an ordinal season uses its ordinal
   * number and an optional titleOverride.
   */
  public data class OnAnnualSeason(
    public val id: String,
    public val numberOfEpisodes: Int,
    public val month: Int,
    public val year: Int,
    public val episodeIds: List<String>,
  )

  public data class OnOrdinalSeason(
    public val id: String,
    public val ordinal: Int,
    public val numberOfEpisodes: Int,
    public val episodeIds: List<String>,
    public val titleOverride: String?,
  )

  /**
   * Every image variant is nullable, so callers must handle missing artwork. Each variant gives an
   * absoluteUri plus optional altText.
   */
  public data class WatchImages(
    public val detailHero: DetailHero?,
    public val artworkSquare: ArtworkSquare?,
    public val artworkPortrait: ArtworkPortrait?,
    public val artworkLandscape: ArtworkLandscape?,
    public val plainLandscape: PlainLandscape?,
  )

  public data class DetailHero(
    public val absoluteUri: String,
    public val altText: String?,
  )

  public data class ArtworkSquare(
    public val absoluteUri: String,
    public val altText: String?,
  )

  public data class ArtworkPortrait(
    public val absoluteUri: String,
    public val altText: String?,
  )

  public data class ArtworkLandscape(
    public val absoluteUri: String,
    public val altText: String?,
  )

  public data class PlainLandscape(
    public val absoluteUri: String,
    public val altText: String?,
  )

  public data class UrlData(
    public val watchPath: String,
  )

  public companion object {
    // Apollo can send this identifier in place of the full document when persisted queries are
    // used.
    public const val OPERATION_ID: String = "173b8e21719c6099b0bfb9869ec0f0bbafaaa14e55ec9cb34b1fc5911dc6e6e2"

    // ${'$'} produces a literal dollar sign, so $rrn reaches the server as a GraphQL variable
    // instead of becoming a Kotlin string template. The getter rebuilds the string on each access.
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetFormatDetails(${'$'}rrn: ID!) { format(id: ${'$'}rrn) { id tier categoriesV2 { category number } emptyFormatText title formatType genres ageRating productionYear descriptionV2 actorsV2 { name roleName } productionCountries seasonsType numberOfSeasons numberOfEpisodes numberOfFreeEpisodes seasons { __typename ... on AnnualSeason { id numberOfEpisodes month year episodeIds } ... on OrdinalSeason { id ordinal numberOfEpisodes episodeIds titleOverride } } watchImages { detailHero { absoluteUri altText } artworkSquare { absoluteUri altText } artworkPortrait { absoluteUri altText } artworkLandscape { absoluteUri altText } plainLandscape { absoluteUri altText } } urlData { watchPath } } }"

    // Matches the operation name declared in OPERATION_DOCUMENT.
    public const val OPERATION_NAME: String = "GetFormatDetails"
  }
}
