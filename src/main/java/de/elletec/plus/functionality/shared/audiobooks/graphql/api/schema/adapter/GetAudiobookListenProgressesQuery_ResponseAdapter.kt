/*
 * Converts the JSON response of the query for many listen progresses into
 * GetAudiobookListenProgressesQuery objects and back. Data reads the audiobookListenProgresses
 * array through obj().nullable().list(). In that chain, list() walks the JSON array, nullable()
 * lets each element be null, and obj() handles each element's object before
 * AudiobookListenProgress reads its four required fields. The list itself is required, while its
 * entries are not. Both adapters are stateless singletons, and toJson writes the same keys that
 * fromJson matches by name.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookListenProgressesQuery
import kotlinx.datetime.Instant

object GetAudiobookListenProgressesQuery_ResponseAdapter {
  object AudiobookListenProgress : Adapter<GetAudiobookListenProgressesQuery.AudiobookListenProgress> {
    /**
     * The position in this list is the index selectName returns and must match the when branches;
     * it holds the same four keys as the single-progress adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "chapterRrn",
      "playedDurationInChapter",
      "updated"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAudiobookListenProgressesQuery.AudiobookListenProgress {
      var _id: String? = null
      var _chapterRrn: String? = null
      var _playedDurationInChapter: Int? = null
      var _updated: Instant? = null
      // A key seen twice keeps its last value, because each branch just reassigns its local
      // variable.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id =  StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _chapterRrn =  StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _playedDurationInChapter =  IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _updated =  KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Any of the four fields left null after the loop makes its !! throw NullPointerException,
      // and the exception ends the read of the whole list.
      return GetAudiobookListenProgressesQuery.AudiobookListenProgress(
        id = _id!!,
        chapterRrn = _chapterRrn!!,
        playedDurationInChapter = _playedDurationInChapter!!,
        updated = _updated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListenProgressesQuery.AudiobookListenProgress
    ) {
      // Keys are written in RESPONSE_NAMES order as bare name/value pairs; the object braces for
      // each element come from obj() in Data's chain.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("chapterRrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.chapterRrn)
      writer.name("playedDurationInChapter")
      IntAdapter.toJson(writer, customScalarAdapters, value.playedDurationInChapter)
      writer.name("updated")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.updated)
    }
  }

  object Data : Adapter<GetAudiobookListenProgressesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "audiobookListenProgresses"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAudiobookListenProgressesQuery.Data {
      // The element type is nullable but the list is not, which matches the adapter chain used in
      // the loop.
      var _audiobookListenProgresses: List<GetAudiobookListenProgressesQuery.AudiobookListenProgress?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, [{...four fields...}, null] gives a two-entry list whose second entry is
          // null, and an empty array gives an empty list.
          0 -> _audiobookListenProgresses =  AudiobookListenProgress.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing audiobookListenProgresses key leaves the variable null, and the !! then throws
      // NullPointerException.
      return GetAudiobookListenProgressesQuery.Data(
        audiobookListenProgresses = _audiobookListenProgresses!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListenProgressesQuery.Data
    ) {
      writer.name("audiobookListenProgresses")
      // The array is written with the same chain used for reading, so null entries come out as
      // JSON null.
      AudiobookListenProgress.obj().nullable().list().toJson(writer, customScalarAdapters, value.audiobookListenProgresses)
    }
  }
}
