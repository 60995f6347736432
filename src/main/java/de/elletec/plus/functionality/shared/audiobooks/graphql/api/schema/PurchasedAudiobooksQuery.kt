/*
 * Describes the GraphQL query for purchased audiobooks and converts it to and from JSON. No
 * audiobook id is passed. PurchasedAudiobooksQuery_VariablesAdapter writes only the four picture
 * requests as variables, and PurchasedAudiobooksQuery_ResponseAdapter parses the reply into Data.
 * Each list element carries the base and playback fragments plus a download fragment, which adds
 * chapter clipping ranges, a download license and a dash download URL. equals, hashCode and
 * toString cover the four picture requests.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.PurchasedAudiobooksQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.PurchasedAudiobooksQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.PurchasedAudiobooksQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest

/**
 * Each request fills one aliased urls field of teaserImage in DOCUMENT, in parameter order:
 * fullscreenPlayer, detail, teaser and heroTeaser.
 */
class PurchasedAudiobooksQuery(
  val prhFullscreenPlayerPictureRequest: PrhAudiobookPictureRequest,
  val prhDetailPictureRequest: PrhAudiobookPictureRequest,
  val prhTeaserPictureRequest: PrhAudiobookPictureRequest,
  val prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest,
) : Query<PurchasedAudiobooksQuery.Data> {
  /**
   * obj() wraps the Data adapter so that it handles a JSON object; its result is the Data class
   * below.
   */
  override fun adapter(): Adapter<PurchasedAudiobooksQuery.Data> = PurchasedAudiobooksQuery_ResponseAdapter.Data.obj()

  /**
   * Only the four picture requests are written, and their names have to match the non-null
   * $-variables declared in DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      PurchasedAudiobooksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = DOCUMENT

  /**
   * The root selections must describe the same fields as DOCUMENT.
   */
  override fun rootField() = CompiledField.Builder(name = "data", type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(PurchasedAudiobooksQuerySelections.query)
      .build()

  /**
   * The id is a constant that does not depend on the picture requests, so every instance reports
   * the same value.
   */
  override fun id(): String = "2d1cc2bfd4e46660c059d7b1aa7d5eb7135af0f56c9aa6da9a16afe4389bffa3"

  /**
   * Matches the operation name written after query in DOCUMENT.
   */
  override fun name(): String = "PurchasedAudiobooks"

  /**
   * Checks identity, then type, then the four picture requests in declaration order. With no id to
   * compare, any two instances with equal picture requests are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PurchasedAudiobooksQuery) {
      return false
    }

    if (prhFullscreenPlayerPictureRequest != other.prhFullscreenPlayerPictureRequest) {
      return false
    }

    if (prhDetailPictureRequest != other.prhDetailPictureRequest) {
      return false
    }

    if (prhTeaserPictureRequest != other.prhTeaserPictureRequest) {
      return false
    }

    if (prhHeroTeaserPictureRequest != other.prhHeroTeaserPictureRequest) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // Folds four hashes with multiplier 31, and Int overflow simply wraps. If every hash were 1,
    // the steps would give 1, 32, 993, 30784, so swapping two different requests changes the
    // result.
    var _h: Int = prhFullscreenPlayerPictureRequest.hashCode()
    _h = 31 * _h + prhDetailPictureRequest.hashCode()
    _h = 31 * _h + prhTeaserPictureRequest.hashCode()
    _h = 31 * _h + prhHeroTeaserPictureRequest.hashCode()
    return _h
  }

  override fun toString(): String = "PurchasedAudiobooksQuery(prhFullscreenPlayerPictureRequest=$prhFullscreenPlayerPictureRequest, prhDetailPictureRequest=$prhDetailPictureRequest, prhTeaserPictureRequest=$prhTeaserPictureRequest, prhHeroTeaserPictureRequest=$prhHeroTeaserPictureRequest)"

  /**
   * The list itself is non-null, but any element may be null, so each entry needs a null check
   * before use.
   */
  data class Data(
    val purchasedAudiobooks: List<PurchasedAudiobook?>,
  ) : Query.Data

  /**
   * __typename and the three fragment values are all read from the same array element. The
   * download fragment selects chapters again, this time only their clipping start and end.
   */
  data class PurchasedAudiobook(
    val __typename: String,
    val basePrhAudiobookFragment: BasePrhAudiobookFragment,
    val playbackPrhAudiobookFragment: PlaybackPrhAudiobookFragment,
    val downloadPrhAudiobookFragment: DownloadPrhAudiobookFragment,
  )

  companion object {
    /**
     * This string holds its own copy of the fragment text shared with GetPrhAudiobookQuery and
     * appends DownloadPrhAudiobookFragment, so editing a shared fragment means editing both
     * strings.
     */
    val DOCUMENT: String
      get() = "query PurchasedAudiobooks(\$prhFullscreenPlayerPictureRequest: PrhAudiobookPictureRequest!, \$prhDetailPictureRequest: PrhAudiobookPictureRequest!, \$prhTeaserPictureRequest: PrhAudiobookPictureRequest!, \$prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest!) { purchasedAudiobooks { __typename ...BasePrhAudiobookFragment ...PlaybackPrhAudiobookFragment ...DownloadPrhAudiobookFragment } }  fragment PrhAudiobookChapterFragment on AudiobookChapter { id index dashUrl duration }  fragment BasePrhAudiobookFragment on PrhAudiobook { id isbn origin title description teaserImage { fullscreenPlayer: urls(pictureRequest: \$prhFullscreenPlayerPictureRequest) detail: urls(pictureRequest: \$prhDetailPictureRequest) teaser: urls(pictureRequest: \$prhTeaserPictureRequest) heroTeaser: urls(pictureRequest: \$prhHeroTeaserPictureRequest) } speakerNames authorNames releaseDate duration sample { __typename ...PrhAudiobookChapterFragment } bookshelf { purchased } progress { chapterRrn playedDurationInChapter } favorite { isFavorite } }  fragment WidevineLicenseFragment on AudiobookLicense { url }  fragment PlaybackPrhAudiobookFragment on PrhAudiobook { chapters { __typename ...PrhAudiobookChapterFragment } widevineLicense { __typename ...WidevineLicenseFragment } }  fragment DownloadPrhAudiobookFragment on PrhAudiobook { chapters { clipping { start end } } widevineDownloadLicense { __typename ...WidevineLicenseFragment } dashDownloadUrl }"
  }
}
