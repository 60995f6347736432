/*
 * Describes a GraphQL query for one audiobook and converts it to and from JSON. The Apollo runtime
 * takes the query text from document(), writes the five constructor values as variables through
 * GetPrhAudiobookQuery_VariablesAdapter, and parses the reply into Data through
 * GetPrhAudiobookQuery_ResponseAdapter. Each of the four picture requests fills one aliased urls
 * field of teaserImage, so a single call returns image URLs for four display uses. equals,
 * hashCode and toString all cover the same five values.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetPrhAudiobookQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetPrhAudiobookQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.GetPrhAudiobookQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest

/**
 * audiobookId is bound to the id argument of prhAudiobook; the platform argument is fixed to
 * android inside DOCUMENT and cannot be set from here.
 */
class GetPrhAudiobookQuery(
  val audiobookId: String,
  val prhFullscreenPlayerPictureRequest: PrhAudiobookPictureRequest,
  val prhDetailPictureRequest: PrhAudiobookPictureRequest,
  val prhTeaserPictureRequest: PrhAudiobookPictureRequest,
  val prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest,
) : Query<GetPrhAudiobookQuery.Data> {
  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object; its result is the Data
   * class below.
   */
  override fun adapter(): Adapter<GetPrhAudiobookQuery.Data> = GetPrhAudiobookQuery_ResponseAdapter.Data.obj()

  /**
   * The variables adapter writes this instance's values, and their JSON names have to match the
   * $-variables in DOCUMENT, all of which are declared non-null there.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetPrhAudiobookQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = DOCUMENT

  override fun rootField() = CompiledField.Builder(name = "data", type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(GetPrhAudiobookQuerySelections.query)
      .build()

  /**
   * The id is a constant that does not depend on the variables, so every instance reports the same
   * value.
   */
  override fun id(): String = "56f91f8fa060c666cdffbb1423fbd6b4c79977bd371c1f6940479f002794e844"

  override fun name(): String = "GetPrhAudiobook"

  /**
   * Checks identity first, then type, then each constructor value in declaration order, and
   * returns false at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GetPrhAudiobookQuery) {
      return false
    }

    if (audiobookId != other.audiobookId) {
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
    // Folds the five hashes with multiplier 31 in the same order that equals compares them, and
    // Int overflow simply wraps. If every hash were 1, the steps would give 1, 32, 993, 30784,
    // 954305.
    var _h: Int = audiobookId.hashCode()
    _h = 31 * _h + prhFullscreenPlayerPictureRequest.hashCode()
    _h = 31 * _h + prhDetailPictureRequest.hashCode()
    _h = 31 * _h + prhTeaserPictureRequest.hashCode()
    _h = 31 * _h + prhHeroTeaserPictureRequest.hashCode()
    return _h
  }

  override fun toString(): String = "GetPrhAudiobookQuery(audiobookId=$audiobookId, prhFullscreenPlayerPictureRequest=$prhFullscreenPlayerPictureRequest, prhDetailPictureRequest=$prhDetailPictureRequest, prhTeaserPictureRequest=$prhTeaserPictureRequest, prhHeroTeaserPictureRequest=$prhHeroTeaserPictureRequest)"

  /**
   * prhAudiobook is null when the reply carries no audiobook for the requested id.
   */
  data class Data(
    val prhAudiobook: PrhAudiobook?,
  ) : Query.Data

  /**
   * One JSON object feeds all three fields: __typename is selected directly, and both fragment
   * values are read from that same object.
   */
  data class PrhAudiobook(
    val __typename: String,
    val basePrhAudiobookFragment: BasePrhAudiobookFragment,
    val playbackPrhAudiobookFragment: PlaybackPrhAudiobookFragment,
  )

  companion object {
    /**
     * The getter returns the operation first and then the fragment definitions it spreads; \$
     * keeps Kotlin from treating the variable names as string templates.
     */
    val DOCUMENT: String
      get() = "query GetPrhAudiobook(\$audiobookId: ID!, \$prhFullscreenPlayerPictureRequest: PrhAudiobookPictureRequest!, \$prhDetailPictureRequest: PrhAudiobookPictureRequest!, \$prhTeaserPictureRequest: PrhAudiobookPictureRequest!, \$prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest!) { prhAudiobook(id: \$audiobookId, platform: \"android\") { __typename ...BasePrhAudiobookFragment ...PlaybackPrhAudiobookFragment } }  fragment PrhAudiobookChapterFragment on AudiobookChapter { id index dashUrl duration }  fragment BasePrhAudiobookFragment on PrhAudiobook { id isbn origin title description teaserImage { fullscreenPlayer: urls(pictureRequest: \$prhFullscreenPlayerPictureRequest) detail: urls(pictureRequest: \$prhDetailPictureRequest) teaser: urls(pictureRequest: \$prhTeaserPictureRequest) heroTeaser: urls(pictureRequest: \$prhHeroTeaserPictureRequest) } speakerNames authorNames releaseDate duration sample { __typename ...PrhAudiobookChapterFragment } bookshelf { purchased } progress { chapterRrn playedDurationInChapter } favorite { isFavorite } }  fragment WidevineLicenseFragment on AudiobookLicense { url }  fragment PlaybackPrhAudiobookFragment on PrhAudiobook { chapters { __typename ...PrhAudiobookChapterFragment } widevineLicense { __typename ...WidevineLicenseFragment } }"
  }
}
