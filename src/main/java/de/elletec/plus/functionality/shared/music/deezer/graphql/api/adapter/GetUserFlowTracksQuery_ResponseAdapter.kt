/*
 * Converts the JSON response of the user flow tracks query into its Kotlin data classes and back,
 * with one adapter object per nesting level: Data holds me, Me holds flow, Flow holds an id and a
 * list of Track entries, and each Track wraps a Track1. Parsing enters at Data.fromJson, and each
 * level hands the reader to the adapter for its field. Writing walks the same chain in the same
 * key order. Track1 also carries the MinimalTrackMediaFields fragment, which it reads by rewinding
 * to the start of its own object, so it is always wrapped with obj(true). None of the adapters
 * keeps state between calls.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFlowTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFieldsImpl_ResponseAdapter

object GetUserFlowTracksQuery_ResponseAdapter {
  object Data : Adapter<GetUserFlowTracksQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "me"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFlowTracksQuery.Data {
      var _me: GetUserFlowTracksQuery.Me? = null
      // Fields may arrive in any order because selectName matches by name. The loop stops at the
      // first result other than 0, and if me never appears it stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads Me inside a JSON object. nullable() turns a JSON null into a null me
          // instead of calling Me.fromJson.
          0 -> _me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserFlowTracksQuery.Data(
        me = _me
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserFlowTracksQuery.Data
    ) {
      writer.name("me")
      // A null me is written as JSON null, so the me key is always present in the output.
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<GetUserFlowTracksQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "flow"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFlowTracksQuery.Me {
      var _flow: GetUserFlowTracksQuery.Flow? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flow = Flow.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserFlowTracksQuery.Me(
        flow = _flow
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserFlowTracksQuery.Me
    ) {
      writer.name("flow")
      Flow.obj().nullable().toJson(writer, customScalarAdapters, value.flow)
    }
  }

  object Flow : Adapter<GetUserFlowTracksQuery.Flow> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "tracks"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFlowTracksQuery.Flow {
      var _id: String? = null
      var _tracks: List<GetUserFlowTracksQuery.Track>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element goes through Track.obj(), so an array of three objects gives a list
          // of three Track values, and an empty array gives an empty list.
          1 -> _tracks = Track.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and tracks are required. If either key was absent, its variable is still null and !!
      // throws NullPointerException, so no Flow is built.
      return GetUserFlowTracksQuery.Flow(
        id = _id!!,
        tracks = _tracks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserFlowTracksQuery.Flow
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tracks")
      Track.obj().list().toJson(writer, customScalarAdapters, value.tracks)
    }
  }

  object Track : Adapter<GetUserFlowTracksQuery.Track> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "track"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFlowTracksQuery.Track {
      var _track: GetUserFlowTracksQuery.Track1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the track object so that Track1.fromJson can rewind it. A JSON null
          // track stays null and never reaches Track1.
          0 -> _track = Track1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserFlowTracksQuery.Track(
        track = _track
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserFlowTracksQuery.Track
    ) {
      writer.name("track")
      Track1.obj(true).nullable().toJson(writer, customScalarAdapters, value.track)
    }
  }

  object Track1 : Adapter<GetUserFlowTracksQuery.Track1> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFlowTracksQuery.Track1 {
      var __typename: String? = null
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object again.
      reader.rewind()
      // After the rewind, the fragment adapter reads the same object from its first key. The
      // fragment fields therefore sit beside __typename and id in one flat object, not in a nested
      // one.
      val _minimalTrackMediaFields: MinimalTrackMediaFields =
          MinimalTrackMediaFieldsImpl_ResponseAdapter.MinimalTrackMediaFields.fromJson(reader,
          customScalarAdapters)
      // __typename and id are required, so a track object missing either key throws
      // NullPointerException here.
      return GetUserFlowTracksQuery.Track1(
        __typename = __typename!!,
        id = _id!!,
        minimalTrackMediaFields = _minimalTrackMediaFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserFlowTracksQuery.Track1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment writes its fields into the same object right after __typename and id, with no
      // object of its own. This mirrors the flat layout that fromJson reads.
      MinimalTrackMediaFieldsImpl_ResponseAdapter.MinimalTrackMediaFields.toJson(writer,
          customScalarAdapters, value.minimalTrackMediaFields)
    }
  }
}
