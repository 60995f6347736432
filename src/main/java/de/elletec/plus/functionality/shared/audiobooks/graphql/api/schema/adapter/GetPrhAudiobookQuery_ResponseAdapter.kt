/*
 * Turns the JSON response of GetPrhAudiobookQuery into its Data model and back again. Data reads
 * the single prhAudiobook field and passes that object to PrhAudiobook. PrhAudiobook first picks
 * out __typename, then rewinds the buffered object so that the base and playback fragment adapters
 * can each parse the whole object from its start. Writing follows the same path in reverse, and
 * both fragments add their fields to one shared object.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetPrhAudiobookQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragmentImpl_ResponseAdapter

object GetPrhAudiobookQuery_ResponseAdapter {
  object Data : Adapter<GetPrhAudiobookQuery.Data> {
    /**
     * The position of a name in RESPONSE_NAMES fixes the index that selectName returns, so 0 below
     * means prhAudiobook.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "prhAudiobook",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPrhAudiobookQuery.Data {
      var prhAudiobook: GetPrhAudiobookQuery.PrhAudiobook? = null
      while(true) {
        // Any result other than 0, such as the end of the object, stops the loop. A missing field
        // and an explicit JSON null both leave prhAudiobook null, because no !! is applied.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, and the rewind() calls inside
          // PrhAudiobook.fromJson rely on that buffer to go back to the object's start.
          0 -> prhAudiobook =
              PrhAudiobook.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPrhAudiobookQuery.Data(
        prhAudiobook = prhAudiobook
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPrhAudiobookQuery.Data,
    ) {
      writer.name("prhAudiobook")
      // A null prhAudiobook is written as JSON null through the nullable() wrapper, so the field
      // name is always followed by a value.
      PrhAudiobook.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.prhAudiobook)
    }
  }

  object PrhAudiobook : Adapter<GetPrhAudiobookQuery.PrhAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPrhAudiobookQuery.PrhAudiobook {
      // Only __typename is read here. Every other field is skipped now and picked up by the
      // fragment adapters after the rewind.
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment reads the same object again from its start
      reader.rewind()
      val basePrhAudiobookFragment = BasePrhAudiobookFragmentImpl_ResponseAdapter.BasePrhAudiobookFragment.fromJson(reader,
          customScalarAdapters)

      // The base fragment has already consumed the object, so without this second rewind the
      // playback fragment would start at the object's end.
      reader.rewind()
      val playbackPrhAudiobookFragment =
          PlaybackPrhAudiobookFragmentImpl_ResponseAdapter.PlaybackPrhAudiobookFragment.fromJson(reader,
          customScalarAdapters)


      // typename!! throws a NullPointerException when the response has no __typename. The
      // fragments are passed in the same order they were read.
      return GetPrhAudiobookQuery.PrhAudiobook(
        typename!!, basePrhAudiobookFragment,
        playbackPrhAudiobookFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPrhAudiobookQuery.PrhAudiobook,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No beginObject is written here. The fragment fields follow __typename inside the object
      // that the obj() wrapper at the call site opens and closes.
      BasePrhAudiobookFragmentImpl_ResponseAdapter.BasePrhAudiobookFragment.toJson(writer,
          customScalarAdapters, value.basePrhAudiobookFragment)
      PlaybackPrhAudiobookFragmentImpl_ResponseAdapter.PlaybackPrhAudiobookFragment.toJson(writer,
          customScalarAdapters, value.playbackPrhAudiobookFragment)
    }
  }
}
