/*
 * Describes one GraphQL read of a single audiobook for the Apollo Kotlin client: an instance holds
 * the book id plus four picture requests, and serializeVariables writes them as the operation's
 * variables. The response JSON is parsed by the response adapter into the nested Data classes
 * below. rootField exposes the same selections in compiled form, starting at the schema's Query
 * type, for Apollo's cache. Each picture request feeds one aliased urls field in the picture
 * fragment, so one image object yields four URL sets.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetDeezerAudiobookQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetDeezerAudiobookQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookContributorFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookPictureFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.GetDeezerAudiobookQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest

import kotlin.time.Duration

import kotlinx.datetime.LocalDate

/**
 * Get the relevant [DeezerAudiobook] info.
 */
@Suppress("UNCHECKED_CAST")
public data class GetDeezerAudiobookQuery(
  public val audiobookId: String,
  public val teaserPictureRequest: DeezerAudiobookPictureRequest,
  public val heroTeaserPictureRequest: DeezerAudiobookPictureRequest,
  public val detailPictureRequest: DeezerAudiobookPictureRequest,
  public val fullscreenPlayerPictureRequest: DeezerAudiobookPictureRequest
) : Query<GetDeezerAudiobookQuery.Data> {
  /**
   * Returns the full query text, including both fragment definitions, because the server needs
   * every fragment that the query references.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Returns the fixed hash from the companion object, which Apollo can send in place of the
   * document when persisted queries are used.
   */
  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes all five constructor values under the variable names declared in the document, such
    // as audiobookId and teaserPictureRequest.
    GetDeezerAudiobookQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads the whole JSON object for the data key.
   */
  public override fun adapter(): Adapter<Data> = GetDeezerAudiobookQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree here must match the document text, or cache reads and writes will use
   * different fields from the ones the server returns.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
  .selections(GetDeezerAudiobookQuerySelections.query)
  .build()

  /**
   * deezerAudiobook is nullable, so a null field for an unknown id parses without error.
   */
  public data class Data(
    public val deezerAudiobook: DeezerAudiobook?
  ) : Query.Data

  /**
   * Only title, ids, teaserImage and the three lists are non-null; progress and favorite may be
   * absent, for example when there is no listening state.
   */
  public data class DeezerAudiobook(
    public val id: String,
    public val originId: String,
    public val title: String,
    public val description: String?,
    public val publisher: String?,
    public val releaseDate: LocalDate?,
    public val duration: Duration?,
    public val teaserImage: TeaserImage,
    public val authors: List<Author>,
    public val speakers: List<Speaker>,
    public val chapters: List<Chapter>,
    public val progress: Progress?,
    public val favorite: Favorite?
  )

  /**
   * The picture fields live in the fragment object, and __typename is kept so the fragment can be
   * matched on the server's type.
   */
  public data class TeaserImage(
    public val __typename: String,
    public val deezerAudiobookPictureFragment: DeezerAudiobookPictureFragment
  )

  public data class Author(
    public val __typename: String,
    public val deezerAudiobookContributorFragment: DeezerAudiobookContributorFragment
  )

  public data class Speaker(
    public val __typename: String,
    public val deezerAudiobookContributorFragment: DeezerAudiobookContributorFragment
  )

  /**
   * mediaId is nullable, so callers must handle chapters that have no media reference.
   */
  public data class Chapter(
    public val id: String,
    public val title: String,
    public val duration: Duration?,
    public val originId: String,
    public val mediaId: String?
  )

  /**
   * chapterRrn identifies the chapter that playback stopped in, and playedDurationInChapter is a
   * plain Int with no unit given here.
   */
  public data class Progress(
    public val chapterRrn: String,
    public val playedDurationInChapter: Int
  )

  public data class Favorite(
    public val isFavorite: Boolean
  )

  public companion object {
    public const val OPERATION_ID: String =
        "4b879a7b96ab448da2f9c0993748b79706ccfc6e9620794775dd2237e671b4b7"

    /**
     * The GraphQL document sent to the server, including the fragments it uses.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetDeezerAudiobook(\$audiobookId: ID!, \$teaserPictureRequest: DeezerAudiobookPictureRequest!, \$heroTeaserPictureRequest: DeezerAudiobookPictureRequest!, \$detailPictureRequest: DeezerAudiobookPictureRequest!, \$fullscreenPlayerPictureRequest: DeezerAudiobookPictureRequest!) { deezerAudiobook(audiobookId: \$audiobookId) { id originId title description publisher releaseDate duration teaserImage { __typename ...DeezerAudiobookPictureFragment } authors { __typename ...DeezerAudiobookContributorFragment } speakers { __typename ...DeezerAudiobookContributorFragment } chapters { id title duration originId mediaId } progress { chapterRrn playedDurationInChapter } favorite { isFavorite } } }  fragment DeezerAudiobookPictureFragment on DeezerAudiobookPicture { teaser: urls(pictureRequest: \$teaserPictureRequest) heroTeaser: urls(pictureRequest: \$heroTeaserPictureRequest) detail: urls(pictureRequest: \$detailPictureRequest) fullscreenPlayer: urls(pictureRequest: \$fullscreenPlayerPictureRequest) }  fragment DeezerAudiobookContributorFragment on DeezerAudiobookContributor { name }"

    /**
     * Must equal the name after query in the document, since Apollo reports and identifies the
     * operation by it.
     */
    public val OPERATION_NAME: String = "GetDeezerAudiobook"
  }
}
