/*
 * Converts the JSON response of the track lyrics query into GetTrackLyricsQuery objects and writes
 * those objects back to JSON, with one nested adapter object per level of the response. Data reads
 * "track" through Track. Track reads its own fields, then rewinds the same object so the
 * contributors fragment adapter can read it as well. Lyrics holds a list of SynchronizedLine
 * entries, and ContributorDisplayNames holds a list of Edge entries. Each fromJson collects fields
 * into local nullable variables in whatever order the JSON gives them and builds the result once
 * selectName finds no listed name; each toJson writes names and values in a fixed order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackLyricsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFieldsImpl_ResponseAdapter

object GetTrackLyricsQuery_ResponseAdapter {
  object Data : Adapter<GetTrackLyricsQuery.Data> {
    /**
     * selectName returns an index into this list, so the order of names here must match the
     * numbered branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("track")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackLyricsQuery.Data {
      var track: GetTrackLyricsQuery.Track? = null
      // Each pass reads one matched field. Any result other than a listed index ends the loop, so
      // a response without "track" leaves track null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole track object, which Track.fromJson needs for
          // reader.rewind(). nullable() turns a JSON null into a null field, so {"track": null}
          // gives Data(track = null).
          0 -> track = Track.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The track field is nullable, so unlike the nested adapters no !! check happens here.
      return GetTrackLyricsQuery.Data(
        track = track
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackLyricsQuery.Data
    ) {
      // JsonWriter expects each name immediately before its value, so every name call stays paired
      // with the adapter call that follows it.
      writer.name("track")
      Track.obj(true).nullable().toJson(writer, customScalarAdapters, value.track)
    }
  }

  object Track : Adapter<GetTrackLyricsQuery.Track> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "lyrics",
        "contributorDisplayNames")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackLyricsQuery.Track {
      var __typename: String? = null
      var id: String? = null
      var title: String? = null
      var lyrics: GetTrackLyricsQuery.Lyrics? = null
      var contributorDisplayNames: GetTrackLyricsQuery.ContributorDisplayNames? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Lyrics may be null or missing. contributorDisplayNames, in the next branch, has no
          // nullable() wrapper and is checked with !! when the track is built.
          3 -> lyrics = Lyrics.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> contributorDisplayNames =
              ContributorDisplayNames.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind() moves the reader back to the start of this track object. This works only because
      // Data reads the track through obj(true). The fragment adapter then reads its own fields
      // from the same object, so the track JSON is read twice.
      reader.rewind()
      val trackContributorsFields =
          TrackContributorsFieldsImpl_ResponseAdapter.TrackContributorsFields.fromJson(reader,
          customScalarAdapters)
      // Each !! throws NullPointerException when the JSON lacked that field. For example, a track
      // without "id" fails the whole parse instead of producing a partial object.
      return GetTrackLyricsQuery.Track(
        __typename = __typename!!,
        id = id!!,
        title = title!!,
        lyrics = lyrics,
        contributorDisplayNames = contributorDisplayNames!!,
        trackContributorsFields = trackContributorsFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackLyricsQuery.Track
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("lyrics")
      Lyrics.obj().nullable().toJson(writer, customScalarAdapters, value.lyrics)
      writer.name("contributorDisplayNames")
      ContributorDisplayNames.obj().toJson(writer, customScalarAdapters,
          value.contributorDisplayNames)
      // The fragment's fields are written into the same JSON object after the fields above,
      // without a name of their own, which matches how fromJson reads them from the rewound
      // object.
      TrackContributorsFieldsImpl_ResponseAdapter.TrackContributorsFields.toJson(writer,
          customScalarAdapters, value.trackContributorsFields)
    }
  }

  object Lyrics : Adapter<GetTrackLyricsQuery.Lyrics> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "copyright", "synchronizedLines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackLyricsQuery.Lyrics {
      var id: String? = null
      var text: String? = null
      var copyright: String? = null
      var synchronizedLines: List<GetTrackLyricsQuery.SynchronizedLine>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> copyright = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() accepts JSON null or an array, and each array element is read as one
          // SynchronizedLine. An empty array gives an empty list, and null gives a null field.
          3 -> synchronizedLines = SynchronizedLine.obj().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetTrackLyricsQuery.Lyrics(
        id = id!!,
        text = text!!,
        copyright = copyright,
        synchronizedLines = synchronizedLines
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackLyricsQuery.Lyrics
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("copyright")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copyright)
      writer.name("synchronizedLines")
      SynchronizedLine.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.synchronizedLines)
    }
  }

  object SynchronizedLine : Adapter<GetTrackLyricsQuery.SynchronizedLine> {
    val RESPONSE_NAMES: List<String> = listOf("duration", "line", "milliseconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackLyricsQuery.SynchronizedLine {
      var duration: Int? = null
      var line: String? = null
      var milliseconds: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // duration and milliseconds may be null or missing. For example, {"line": "la"} gives
          // SynchronizedLine(duration = null, line = "la", milliseconds = null); only a missing
          // "line" fails, at line!!.
          0 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> line = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> milliseconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetTrackLyricsQuery.SynchronizedLine(
        duration = duration,
        line = line!!,
        milliseconds = milliseconds
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackLyricsQuery.SynchronizedLine
    ) {
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("line")
      StringAdapter.toJson(writer, customScalarAdapters, value.line)
      writer.name("milliseconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.milliseconds)
    }
  }

  /**
   * Wraps the contributor names of a track as an object whose only field is a required list of
   * edges.
   */
  object ContributorDisplayNames : Adapter<GetTrackLyricsQuery.ContributorDisplayNames> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackLyricsQuery.ContributorDisplayNames {
      var edges: List<GetTrackLyricsQuery.Edge>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The edge list has no nullable() wrapper, so a missing or null "edges" fails the parse.
          // An empty array gives an empty list.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetTrackLyricsQuery.ContributorDisplayNames(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackLyricsQuery.ContributorDisplayNames
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<GetTrackLyricsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackLyricsQuery.Edge {
      var node: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each edge's node is a nullable string, so {"node": null} yields Edge(node = null)
          // instead of an error.
          0 -> node = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetTrackLyricsQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackLyricsQuery.Edge
    ) {
      writer.name("node")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.node)
    }
  }
}
