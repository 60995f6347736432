/*
 * Converts GetTrackMixQuery responses: a nullable track whose own keys are __typename and a list
 * of recommended tracks, where the track and each recommendation also carry TrackFields. Data
 * hands the "track" object to Track. Track reads its keys, rewinds, and passes the same object to
 * the TrackFields fragment adapter, and RecommendedTrack does the same for each list element. Both
 * nested adapters are wrapped with obj(true) so each object is buffered before the rewind runs.
 * toJson writes each level's own keys followed by the fragment's keys into one object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackMixQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetTrackMixQuery_ResponseAdapter {
  object Data : Adapter<GetTrackMixQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "track"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackMixQuery.Data {
      var track: GetTrackMixQuery.Track? = null
      while(true) {
        // Unknown keys are skipped by selectName, and -1 at the end of the object breaks out,
        // leaving track null if the key never appeared.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> track = Track.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTrackMixQuery.Data(
      track = track
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackMixQuery.Data) {
      writer.name("track")
      Track.obj(true).nullable().toJson(writer, customScalarAdapters, value.track)
    }
  }

  object Track : Adapter<GetTrackMixQuery.Track> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "recommendedTracks"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackMixQuery.Track {
      var __typename: String? = null
      // Elements may be null, but the list itself must be present, as the !! below enforces.
      var recommendedTracks: List<GetTrackMixQuery.RecommendedTrack?>? = null
      var fields: TrackFields? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array, nullable() lets each element be null, and obj(true) buffers
          // each non-null element so RecommendedTrack can rewind inside it; for example, [{...},
          // null] gives a two-element list whose second entry is null.
          1 -> recommendedTracks =
              RecommendedTrack.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment fields are read from the start of the same object
      reader.rewind()
      fields = TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader,
          customScalarAdapters)
      // __typename!! and recommendedTracks!! throw a NullPointerException when either key was
      // missing from the object.
      return GetTrackMixQuery.Track(
      __typename = __typename!!,
      recommendedTracks = recommendedTracks!!,
      trackFields = fields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackMixQuery.Track) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("recommendedTracks")
      // Uses the same adapter chain as fromJson, so null entries are written back as JSON null.
      RecommendedTrack.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.recommendedTracks)

      TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters,
          value.trackFields)
    }
  }

  object RecommendedTrack : Adapter<GetTrackMixQuery.RecommendedTrack> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTrackMixQuery.RecommendedTrack {
      var __typename: String? = null
      var fields: TrackFields? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this element so TrackFields sees every key, including those the
      // loop above skipped.
      reader.rewind()
      fields = TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader,
          customScalarAdapters)
      // __typename is required, while trackFields comes only from the fragment adapter.
      return GetTrackMixQuery.RecommendedTrack(
      __typename = __typename!!,
      trackFields = fields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTrackMixQuery.RecommendedTrack) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters,
          value.trackFields)
    }
  }
}
