/*
 * Converts the playback fragment's JSON to and from PlaybackPrhAudiobookFragment. The top adapter
 * reads a list of chapters and a nullable license. Each chapter and the license is a single JSON
 * object read twice: first for __typename, then, after a rewind, in full by a shared fragment
 * adapter whose fields sit in the same object. That rewind is why both child objects are read with
 * obj(true), which buffers them. toJson writes the same flat shape: __typename first, then the
 * fragment's fields into the same object.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PlaybackPrhAudiobookFragmentImpl_ResponseAdapter {
  public object PlaybackPrhAudiobookFragment :
      Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment> {
    /**
     * The branch indices in fromJson depend on this order, with "chapters" at 0 and
     * "widevineLicense" at 1.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "chapters",
      "widevineLicense"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment {
      // A missing chapters key leaves this null, and the !! below then throws; a repeated key
      // keeps its later value.
      var _chapters: List<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.Chapter>? = null
      var _widevineLicense: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.WidevineLicense? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the download fragment's chapters, each chapter here uses obj(true), because
          // Chapter.fromJson rewinds to read the same object a second time.
          0 -> _chapters =
              Chapter.obj(true).list().fromJson(reader, customScalarAdapters)
          // Both JSON null and an absent key give a null license; only a present object goes
          // through the buffered WidevineLicense adapter.
          1 -> _widevineLicense = WidevineLicense.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment(
        chapters = _chapters!!,
        widevineLicense = _widevineLicense
      )
    }

    /**
     * Writes both keys every time, with null for a missing license, using the same buffered
     * wrappers as fromJson so the output reads back unchanged.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment,
    ) {
      writer.name("chapters")
      Chapter.obj(true).list().toJson(writer, customScalarAdapters, value.chapters)
      writer.name("widevineLicense")
      WidevineLicense.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.widevineLicense)
    }
  }

  public object Chapter :
      Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.Chapter> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass picks out __typename alone; selectName skips any other keys until it returns
     * -1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.Chapter {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding to the start of the buffered chapter object lets the chapter fragment adapter
      // read every field, including those skipped above.
      reader.rewind()
      val prhAudiobookChapterFragment =
          PrhAudiobookChapterFragmentImpl_ResponseAdapter.PrhAudiobookChapterFragment.fromJson(reader,
          customScalarAdapters)
      // A chapter object without __typename throws NullPointerException at this !!, even if the
      // fragment part parsed.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.Chapter(
        __typename = __typename!!,
        prhAudiobookChapterFragment = prhAudiobookChapterFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.Chapter,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter appends id, index and its other fields to the object already holding
      // __typename, with no nested object.
      PrhAudiobookChapterFragmentImpl_ResponseAdapter.PrhAudiobookChapterFragment.toJson(writer,
          customScalarAdapters, value.prhAudiobookChapterFragment)
    }
  }

  public object WidevineLicense :
      Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.WidevineLicense> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Follows the same two-pass pattern as Chapter: typename first, then a rewind and a full read
     * by the license fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.WidevineLicense {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This works only because the parent read the license with obj(true), which buffers it.
      reader.rewind()
      val widevineLicenseFragment =
          WidevineLicenseFragmentImpl_ResponseAdapter.WidevineLicenseFragment.fromJson(reader,
          customScalarAdapters)
      // The license object must carry __typename; without it, the !! throws.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.WidevineLicense(
        __typename = __typename!!,
        widevineLicenseFragment = widevineLicenseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment.WidevineLicense,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      WidevineLicenseFragmentImpl_ResponseAdapter.WidevineLicenseFragment.toJson(writer,
          customScalarAdapters, value.widevineLicenseFragment)
    }
  }
}
