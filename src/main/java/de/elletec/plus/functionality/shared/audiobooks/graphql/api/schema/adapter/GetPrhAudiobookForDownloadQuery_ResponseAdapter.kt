/*
 * Converts the JSON response of the PRH audiobook download query into Kotlin objects and back.
 * Data reads the one nullable prhAudiobook field. The PrhAudiobook adapter reads __typename and
 * then rewinds the reader three times, so that the base, playback and download fragment adapters
 * each read the same object from its start. Writing emits __typename and then the fields of all
 * three fragments into one object, in that same order.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetPrhAudiobookForDownloadQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragmentImpl_ResponseAdapter

public object GetPrhAudiobookForDownloadQuery_ResponseAdapter {
  public object Data : Adapter<GetPrhAudiobookForDownloadQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("prhAudiobook")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPrhAudiobookForDownloadQuery.Data {
      // Unlike in the favorites list, a missing or null prhAudiobook is allowed: Data then holds
      // null instead of throwing.
      var _prhAudiobook: GetPrhAudiobookForDownloadQuery.PrhAudiobook? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, so the rewind() calls in PrhAudiobook can move back to
          // its start.
          0 -> _prhAudiobook =
              PrhAudiobook.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetPrhAudiobookForDownloadQuery.Data(
        prhAudiobook = _prhAudiobook
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPrhAudiobookForDownloadQuery.Data,
    ) {
      writer.name("prhAudiobook")
      PrhAudiobook.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.prhAudiobook)
    }
  }

  public object PrhAudiobook : Adapter<GetPrhAudiobookForDownloadQuery.PrhAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPrhAudiobookForDownloadQuery.PrhAudiobook {
      var _typename: String? = null

      // Only __typename is matched here; every other field is skipped until a fragment adapter
      // reads the object again.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each fragment is read again from the start of the object
      reader.rewind()
      val basePrhAudiobookFragment: BasePrhAudiobookFragment =
          BasePrhAudiobookFragmentImpl_ResponseAdapter.BasePrhAudiobookFragment.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      val playbackPrhAudiobookFragment: PlaybackPrhAudiobookFragment =
          PlaybackPrhAudiobookFragmentImpl_ResponseAdapter.PlaybackPrhAudiobookFragment.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      val downloadPrhAudiobookFragment: DownloadPrhAudiobookFragment =
          DownloadPrhAudiobookFragmentImpl_ResponseAdapter.DownloadPrhAudiobookFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException when the object has no __typename.
      return GetPrhAudiobookForDownloadQuery.PrhAudiobook(
        __typename = _typename!!,
        basePrhAudiobookFragment = basePrhAudiobookFragment,
        playbackPrhAudiobookFragment = playbackPrhAudiobookFragment,
        downloadPrhAudiobookFragment = downloadPrhAudiobookFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPrhAudiobookForDownloadQuery.PrhAudiobook,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // All three fragments write their fields into the same JSON object, directly after
      // __typename.
      BasePrhAudiobookFragmentImpl_ResponseAdapter.BasePrhAudiobookFragment.toJson(writer,
          customScalarAdapters, value.basePrhAudiobookFragment)

      PlaybackPrhAudiobookFragmentImpl_ResponseAdapter.PlaybackPrhAudiobookFragment.toJson(writer,
          customScalarAdapters, value.playbackPrhAudiobookFragment)

      DownloadPrhAudiobookFragmentImpl_ResponseAdapter.DownloadPrhAudiobookFragment.toJson(writer,
          customScalarAdapters, value.downloadPrhAudiobookFragment)}
  }
}
