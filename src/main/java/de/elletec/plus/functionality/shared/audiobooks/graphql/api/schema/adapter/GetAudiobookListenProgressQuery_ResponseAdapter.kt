/*
 * Converts the listen-progress query's JSON response into GetAudiobookListenProgressQuery objects
 * and back. Data reads the optional audiobookListenProgress key and passes the nested object to
 * AudiobookListenProgress through obj().nullable(), so a JSON null becomes null.
 * AudiobookListenProgress reads four required fields with the string, int and kotlinx Instant
 * adapters. It collects them in local nullable variables and builds the object only after the loop
 * ends. Writing mirrors reading, with keys in a fixed order.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookListenProgressQuery
import kotlinx.datetime.Instant

object GetAudiobookListenProgressQuery_ResponseAdapter {
  object AudiobookListenProgress : Adapter<GetAudiobookListenProgressQuery.AudiobookListenProgress> {
    /**
     * selectName returns the position of a key in this list, so this order fixes the numbers 0 to
     * 3 used in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "chapterRrn",
      "playedDurationInChapter",
      "updated"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAudiobookListenProgressQuery.AudiobookListenProgress {
      var _id: String? = null
      var _chapterRrn: String? = null
      var _playedDurationInChapter: Int? = null
      var _updated: Instant? = null
      // Keys are matched by name, not position. For example, for {"chapterRrn":"c","id":"a",...}
      // selectName yields 1 and then 0, and the loop stops at the first result outside 0..3.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id =  StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _chapterRrn =  StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _playedDurationInChapter =  IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _updated =  KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All four fields must have been seen: a missing one stays null and its !! throws
      // NullPointerException, so a partial object is never returned.
      return GetAudiobookListenProgressQuery.AudiobookListenProgress(
        id = _id!!,
        chapterRrn = _chapterRrn!!,
        playedDurationInChapter = _playedDurationInChapter!!,
        updated = _updated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListenProgressQuery.AudiobookListenProgress
    ) {
      // Keys are written in RESPONSE_NAMES order, and only name/value pairs are emitted; the
      // braces come from obj() in Data.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("chapterRrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.chapterRrn)
      writer.name("playedDurationInChapter")
      IntAdapter.toJson(writer, customScalarAdapters, value.playedDurationInChapter)
      writer.name("updated")
      // The Instant is written with the same KotlinxInstantAdapter that fromJson reads it with.
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.updated)
    }
  }

  object Data : Adapter<GetAudiobookListenProgressQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "audiobookListenProgress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAudiobookListenProgressQuery.Data {
      var _audiobookListenProgress: GetAudiobookListenProgressQuery.AudiobookListenProgress? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _audiobookListenProgress = AudiobookListenProgress.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // There is no !! here, so an absent audiobookListenProgress key leaves the field null, the
      // same as an explicit JSON null.
      return GetAudiobookListenProgressQuery.Data(
        audiobookListenProgress = _audiobookListenProgress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookListenProgressQuery.Data
    ) {
      writer.name("audiobookListenProgress")
      AudiobookListenProgress.obj().nullable().toJson(writer, customScalarAdapters, value.audiobookListenProgress)
    }
  }
}
