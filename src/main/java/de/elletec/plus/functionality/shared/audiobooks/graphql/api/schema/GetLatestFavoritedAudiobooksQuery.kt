/*
 * Describes a GraphQL query for the most recently favorited audiobooks, and ties its five
 * variables to the adapters that write the variables and read the response. A client writes limit
 * and the four picture requests through serializeVariables, sends the text from document(), and
 * reads the reply through adapter() into Data. Each list item carries __typename and two nullable
 * type-conditioned parts, one for PrhAudiobook and one for DeezerAudiobook, because a favorite can
 * be either kind.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetLatestFavoritedAudiobooksQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetLatestFavoritedAudiobooksQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.GetLatestFavoritedAudiobooksQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest

/**
 * Each picture request feeds one aliased urls selection in document(). The prh pair go to the
 * PrhAudiobook fragment and the other pair to the DeezerAudiobook fragment. limit is passed as the
 * limit argument of latestFavoritedAudiobooksV2.
 */
data class GetLatestFavoritedAudiobooksQuery(
  val prhTeaserPictureRequest: PrhAudiobookPictureRequest,
  val prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest,
  val teaserPictureRequest: DeezerAudiobookPictureRequest,
  val heroTeaserPictureRequest: DeezerAudiobookPictureRequest,
  val limit: Int
) : Query<GetLatestFavoritedAudiobooksQuery.Data> {
  /**
   * obj() wraps the Data adapter so that it reads a JSON object, and all response parsing for this
   * query goes through it.
   */
  override fun adapter(): Adapter<Data> = GetLatestFavoritedAudiobooksQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetLatestFavoritedAudiobooksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = Companion.document()

  /**
   * The root field is named data and typed as the schema's Query type. Its selection tree comes
   * from GetLatestFavoritedAudiobooksQuerySelections, which has to list the same fields that
   * document() requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
      ).selections(GetLatestFavoritedAudiobooksQuerySelections.query).build()

  override fun id(): String = "9940fc387716a661f769dfaeb77ad529a6e6c86dc243bae56554e4a5ad5c127c"

  override fun name(): String = "GetLatestFavoritedAudiobooks"

  /**
   * List elements are nullable, so callers must skip null entries before reading a teaser.
   */
  data class Data(
    val latestFavoritedAudiobooksV2: List<LatestFavoritedAudiobooksV2?>
  ) : Query.Data

  /**
   * Only the part whose type condition matches the returned object's type can hold data. Callers
   * should check onPrhAudiobook and onDeezerAudiobook for null instead of assuming either one.
   */
  data class LatestFavoritedAudiobooksV2(
    val __typename: String,
    val onPrhAudiobook: OnPrhAudiobook?,
    val onDeezerAudiobook: OnDeezerAudiobook?
  )

  data class OnPrhAudiobook(
    val __typename: String,
    val prhAudiobookTeaser: PrhAudiobookTeaser
  )

  data class OnDeezerAudiobook(
    val __typename: String,
    val deezerAudiobookTeaser: DeezerAudiobookTeaser
  )

  companion object {
    /**
     * Both fragments select teaserImage.urls twice under the aliases teaser and heroTeaser. One
     * image therefore yields two URL sets, each shaped by its own picture request.
     */
    fun document(): String = "query GetLatestFavoritedAudiobooks(\$prhTeaserPictureRequest: PrhAudiobookPictureRequest!, \$prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest!, \$teaserPictureRequest: DeezerAudiobookPictureRequest!, \$heroTeaserPictureRequest: DeezerAudiobookPictureRequest!, \$limit: Int!) { latestFavoritedAudiobooksV2(limit: \$limit) { __typename ... on PrhAudiobook { __typename ...prhAudiobookTeaser } ... on DeezerAudiobook { __typename ...deezerAudiobookTeaser } } }  fragment prhAudiobookTeaser on PrhAudiobook { id title teaserImage { teaser: urls(pictureRequest: \$prhTeaserPictureRequest) heroTeaser: urls(pictureRequest: \$prhHeroTeaserPictureRequest) } authorNames bookshelf { purchased } favorite { createdAt } }  fragment deezerAudiobookTeaser on DeezerAudiobook { id title teaserImage { teaser: urls(pictureRequest: \$teaserPictureRequest) heroTeaser: urls(pictureRequest: \$heroTeaserPictureRequest) } authors { name } favorite { createdAt } }"
  }
}
