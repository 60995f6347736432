/*
 * Describes a GraphQL query that fetches one PRH audiobook with what it needs for playback and
 * offline download, keyed by audiobookId and four picture requests. serializeVariables writes
 * those variables, document() supplies the query text with all its fragments, and adapter() parses
 * the reply into Data. The single result object combines three fragments, so one request returns
 * the metadata, the streaming chapters and license, and the download clipping, license and URL
 * together.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetPrhAudiobookForDownloadQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetPrhAudiobookForDownloadQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.GetPrhAudiobookForDownloadQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest

/**
 * audiobookId is sent as a GraphQL ID. Each picture request is bound to one alias of
 * teaserImage.urls in BasePrhAudiobookFragment: fullscreenPlayer, detail, teaser and heroTeaser.
 */
data class GetPrhAudiobookForDownloadQuery(
  val audiobookId: String,
  val prhFullscreenPlayerPictureRequest: PrhAudiobookPictureRequest,
  val prhDetailPictureRequest: PrhAudiobookPictureRequest,
  val prhTeaserPictureRequest: PrhAudiobookPictureRequest,
  val prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest
) : Query<GetPrhAudiobookForDownloadQuery.Data> {
  /**
   * obj() makes the Data adapter read a JSON object, and the response is parsed only through this
   * adapter.
   */
  override fun adapter(): Adapter<Data> = GetPrhAudiobookForDownloadQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetPrhAudiobookForDownloadQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = Companion.document()

  /**
   * The root data field uses the selection tree from GetPrhAudiobookForDownloadQuerySelections,
   * which has to mirror the fields requested in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
      ).selections(GetPrhAudiobookForDownloadQuerySelections.query).build()

  /**
   * A constant operation identifier, returned unchanged whatever the variable values are.
   */
  override fun id(): String = "08651ee78bf72f4910a447ee8b2c08a698c188ef624c52df624516bd9970dcbb"

  override fun name(): String = "GetPrhAudiobookForDownload"

  /**
   * prhAudiobook is nullable, so callers must handle a reply without a book before reading any
   * fragment.
   */
  data class Data(
    val prhAudiobook: PrhAudiobook?
  ) : Query.Data

  /**
   * The three fragment fields are non-null because each fragment is spread without a condition on
   * PrhAudiobook. Every returned book therefore carries all three.
   */
  data class PrhAudiobook(
    val __typename: String,
    val basePrhAudiobookFragment: BasePrhAudiobookFragment,
    val playbackPrhAudiobookFragment: PlaybackPrhAudiobookFragment,
    val downloadPrhAudiobookFragment: DownloadPrhAudiobookFragment
  )

  companion object {
    /**
     * The platform argument is fixed to android in the query text and is not a variable. chapters
     * is selected in both PlaybackPrhAudiobookFragment and DownloadPrhAudiobookFragment with
     * different subfields, and GraphQL merges them into one chapters selection. The sample and the
     * chapters share PrhAudiobookChapterFragment, so each entry has id, index, dashUrl and
     * duration.
     */
    fun document(): String = "query GetPrhAudiobookForDownload(\$audiobookId: ID!, \$prhFullscreenPlayerPictureRequest: PrhAudiobookPictureRequest!, \$prhDetailPictureRequest: PrhAudiobookPictureRequest!, \$prhTeaserPictureRequest: PrhAudiobookPictureRequest!, \$prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest!) { prhAudiobook(id: \$audiobookId, platform: \"android\") { __typename ...BasePrhAudiobookFragment ...PlaybackPrhAudiobookFragment ...DownloadPrhAudiobookFragment } }  fragment PrhAudiobookChapterFragment on AudiobookChapter { id index dashUrl duration }  fragment BasePrhAudiobookFragment on PrhAudiobook { id isbn origin title description teaserImage { fullscreenPlayer: urls(pictureRequest: \$prhFullscreenPlayerPictureRequest) detail: urls(pictureRequest: \$prhDetailPictureRequest) teaser: urls(pictureRequest: \$prhTeaserPictureRequest) heroTeaser: urls(pictureRequest: \$prhHeroTeaserPictureRequest) } speakerNames authorNames releaseDate duration sample { __typename ...PrhAudiobookChapterFragment } bookshelf { purchased } progress { chapterRrn playedDurationInChapter } favorite { isFavorite } }  fragment WidevineLicenseFragment on AudiobookLicense { url }  fragment PlaybackPrhAudiobookFragment on PrhAudiobook { chapters { __typename ...PrhAudiobookChapterFragment } widevineLicense { __typename ...WidevineLicenseFragment } }  fragment DownloadPrhAudiobookFragment on PrhAudiobook { chapters { clipping { start end } } widevineDownloadLicense { __typename ...WidevineLicenseFragment } dashDownloadUrl }"
  }
}
