/*
 * Converts the JSON object of the download audiobook fragment to and from its Kotlin data classes,
 * with one nested adapter object for each level of the response. Reading goes top-down: the top
 * adapter reads the chapters through Chapter, which reads each clipping through Clipping. Clipping
 * reads start and end through KotlinDurationAdapter. The license goes through
 * WidevineDownloadLicense, which passes the same object on to the shared license fragment adapter.
 * Each fromJson collects fields by name into nullable locals, so keys may arrive in any order, and
 * then builds the data class; writing walks the same tree.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.adapters.KotlinDurationAdapter
import kotlin.time.Duration
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object DownloadPrhAudiobookFragmentImpl_ResponseAdapter {
  public object DownloadPrhAudiobookFragment :
      Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment> {
    /**
     * selectName returns an index into this list, so its order must match the branches 0, 1 and 2
     * in fromJson; reordering the list alone would store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "chapters",
      "widevineDownloadLicense",
      "dashDownloadUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment {
      // The locals start as null so that the !! in the constructor call catches a required field
      // the JSON lacks; a key that appears twice keeps its later value.
      var _chapters: List<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Chapter>? = null
      var _widevineDownloadLicense: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.WidevineDownloadLicense? = null
      var _dashDownloadUrl: String? = null
      while (true) {
        // selectName reads the next key and returns its position in RESPONSE_NAMES, so
        // "widevineDownloadLicense" gives 1; it returns -1 once no listed key remains, and that
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Chapters are read unbuffered because the Chapter adapter reads its one field straight
          // through and never rewinds.
          0 -> _chapters = Chapter.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the license object so that WidevineDownloadLicense.fromJson can
          // rewind and read it a second time, and nullable() turns a JSON null into a null
          // license.
          1 -> _widevineDownloadLicense =
              WidevineDownloadLicense.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _dashDownloadUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // chapters is the only required field here; if the key was absent, the !! throws
      // NullPointerException, while the license and the URL may stay null.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment(
        chapters = _chapters!!,
        widevineDownloadLicense = _widevineDownloadLicense,
        dashDownloadUrl = _dashDownloadUrl
      )
    }

    /**
     * The enclosing obj wrapper opens and closes the JSON object, so this writes only the three
     * name and value pairs, and it writes an explicit null for a missing license or URL.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment,
    ) {
      writer.name("chapters")
      // The wrapping must match fromJson, with obj and list here and obj(true) plus nullable for
      // the license, so that written JSON reads back the same way.
      Chapter.obj().list().toJson(writer, customScalarAdapters, value.chapters)
      writer.name("widevineDownloadLicense")
      WidevineDownloadLicense.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.widevineDownloadLicense)
      writer.name("dashDownloadUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dashDownloadUrl)
    }
  }

  /**
   * Reads one chapter object whose only field is clipping; the parent's obj() wrapper has already
   * opened the object.
   */
  public object Chapter :
      Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Chapter> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "clipping"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Chapter {
      var _clipping: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Clipping? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _clipping = Clipping.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A chapter object without a clipping key fails here with NullPointerException.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Chapter(
        clipping = _clipping!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Chapter,
    ) {
      writer.name("clipping")
      Clipping.obj().toJson(writer, customScalarAdapters, value.clipping)
    }
  }

  /**
   * Reads a clipping's start and end as Duration values, accepting them in either key order.
   */
  public object Clipping :
      Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Clipping> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "start",
      "end"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Clipping {
      var _start: Duration? = null
      var _end: Duration? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _start = KotlinDurationAdapter.fromJson(reader, customScalarAdapters)
          1 -> _end = KotlinDurationAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both bounds are required, so a clipping that lacks either key throws here.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Clipping(
        start = _start!!,
        end = _end!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.Clipping,
    ) {
      writer.name("start")
      KotlinDurationAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("end")
      KotlinDurationAdapter.toJson(writer, customScalarAdapters, value.end)
    }
  }

  /**
   * The typename and the license fragment share one flat JSON object, so this adapter reads that
   * object twice.
   */
  public object WidevineDownloadLicense :
      Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.WidevineDownloadLicense> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.WidevineDownloadLicense {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The reader goes back to the start of this object, which is possible only because the
      // parent read it with obj(true); the fragment adapter then sees every key, including
      // __typename again.
      reader.rewind()
      val widevineLicenseFragment =
          WidevineLicenseFragmentImpl_ResponseAdapter.WidevineLicenseFragment.fromJson(reader,
          customScalarAdapters)
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.WidevineDownloadLicense(
        __typename = __typename!!,
        widevineLicenseFragment = widevineLicenseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment.WidevineDownloadLicense,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, which gives the flat
      // shape that fromJson expects.
      WidevineLicenseFragmentImpl_ResponseAdapter.WidevineLicenseFragment.toJson(writer,
          customScalarAdapters, value.widevineLicenseFragment)
    }
  }
}
