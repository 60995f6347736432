/*
 * Converts between a JSON track object and the TrackMetadataFields data class, in both directions.
 * The outer adapter walks the object's keys by index and hands nested objects to the
 * ContributorDisplayNames, Edge and DiskInfo adapters through obj(), which opens and closes each
 * nested object around them. After reading its own keys it rewinds the reader so the
 * TrackContributorsFields adapter can parse that same object. On output it writes that fragment's
 * fields into the same object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TrackMetadataFieldsImpl_ResponseAdapter {
  object TrackMetadataFields : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields> {
    /**
     * Each position is the index that the when in fromJson matches, so 0 is "__typename" and 10 is
     * "contributorDisplayNames"; reordering this list without renumbering the branches would put
     * values into the wrong fields. trackContributorsFields has no entry because it is not read
     * from a key of its own.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "diskInfo", "duration", "gain", "bpm", "isExplicit", "popularity", "releaseDate", "isFavorite", "contributorDisplayNames")

    /**
     * Needs a reader that can rewind, since it calls rewind() before building the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields {
      // Every local starts null so that, after the loop, a key that never appeared can be told
      // apart; if a key repeats, the later value overwrites the earlier one.
      var typename: String? = null
      var title: String? = null
      var diskInfo: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.DiskInfo? = null
      var duration: Int? = null
      var gain: Double? = null
      var bpm: Double? = null
      var explicit: Boolean? = null
      var popularity: Double? = null
      var releaseDate: Any? = null
      var favorite: Boolean? = null
      var contributorDisplayNames: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.ContributorDisplayNames? = null

      // Runs until selectName returns something other than 0..10, which the else branch treats as
      // the end of this object's keys.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)

          // Wrapped in nullable(), so a JSON null stores null; otherwise obj() reads the nested
          // object with the DiskInfo adapter below.
          2 -> diskInfo = DiskInfo.obj().nullable().fromJson(reader, customScalarAdapters)

          3 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)

          4 -> gain = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

          5 -> bpm = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

          6 -> explicit = BooleanAdapter.fromJson(reader, customScalarAdapters)

          7 -> popularity = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

          // NullableAnyAdapter keeps the raw JSON value, whether string, number, map, list or
          // null, as it arrives.
          8 -> releaseDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)

          9 -> favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          // Has no nullable(), so the value here must be a JSON object rather than null.
          10 -> contributorDisplayNames = ContributorDisplayNames.obj().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // The contributors fragment reads its fields from the same object, so start it over.
      reader.rewind()
      val trackContributorsFields = TrackContributorsFieldsImpl_ResponseAdapter.TrackContributorsFields.fromJson(reader, customScalarAdapters)
      // The !! on __typename, title, duration, isExplicit and contributorDisplayNames throw if
      // those keys never appeared: a track object without "duration" fails here. The nullable
      // fields simply stay null when absent.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields(
        __typename = typename!!,
        title = title!!,
        diskInfo = diskInfo,
        duration = duration!!,
        gain = gain,
        bpm = bpm,
        isExplicit = explicit!!,
        popularity = popularity,
        releaseDate = releaseDate,
        isFavorite = favorite,
        contributorDisplayNames = contributorDisplayNames!!,
        trackContributorsFields = trackContributorsFields
      )
    }

    /**
     * Writes names and values only, with no beginObject or endObject, so the caller must already
     * have opened the object. The field order mirrors RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("diskInfo")
      DiskInfo.obj().nullable().toJson(writer, customScalarAdapters, value.diskInfo)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("gain")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.gain)
      writer.name("bpm")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.bpm)
      writer.name("isExplicit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isExplicit)
      writer.name("popularity")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.popularity)
      writer.name("releaseDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
      writer.name("contributorDisplayNames")
      ContributorDisplayNames.obj().toJson(writer, customScalarAdapters, value.contributorDisplayNames)
      // No name is written first, so the contributors fragment's keys go into this same object,
      // which matches how fromJson reads them back from it after the rewind.
      TrackContributorsFieldsImpl_ResponseAdapter.TrackContributorsFields.toJson(writer, customScalarAdapters, value.trackContributorsFields)
    }
  }

  /**
   * Parses the wrapper object that holds the contributor name list under its one key, "edges".
   */
  object ContributorDisplayNames : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.ContributorDisplayNames> {
    private val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.ContributorDisplayNames {
      var edges: List<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.Edge>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and obj() reads each element with the Edge adapter. The
          // array may be empty, but the edges!! below fails if the key is missing.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // A missing "edges" key makes edges!! throw here instead of producing an empty list.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.ContributorDisplayNames(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.ContributorDisplayNames
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    /**
     * Reads one list element; keys other than "node" end the loop like in the other adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.Edge {
      var node: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // There is no !! here, so a missing or null "node" leaves node null rather than failing.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.Edge(
        node = node
      )
    }

    /**
     * A null node is still written under its name rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.Edge
    ) {
      writer.name("node")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.node)
    }
  }

  object DiskInfo : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.DiskInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("trackNumber", "diskNumber")

    /**
     * Both keys are optional: an absent or null key yields null, so a DiskInfo with neither number
     * is valid.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.DiskInfo {
      var trackNumber: Int? = null
      var diskNumber: Int? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> trackNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          1 -> diskNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // The two numbers are returned exactly as read, so trackNumber and diskNumber may both be
      // null.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.DiskInfo(
        trackNumber = trackNumber,
        diskNumber = diskNumber
      )
    }

    /**
     * Null numbers are written as JSON null under their names, keeping both keys present in the
     * output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMetadataFields.DiskInfo
    ) {
      writer.name("trackNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackNumber)
      writer.name("diskNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.diskNumber)
    }
  }
}
