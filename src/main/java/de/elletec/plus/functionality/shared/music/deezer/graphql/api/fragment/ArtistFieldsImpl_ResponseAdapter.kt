/*
 * Reads and writes the ArtistFields fragment as JSON, with one adapter per level of the model:
 * artist, top tracks, edge and node. ArtistFields.fromJson collects the scalar keys and the
 * optional topTracks object, then rewinds so the ArtistPicture adapter can parse the same object.
 * TopTracks hands its list to Edge, Edge hands each optional node to Node, and Node rewinds so the
 * TrackFields adapter can read the track's keys. Writing walks the same chain, with the fragment
 * adapters adding their keys to the current object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArtistFieldsImpl_ResponseAdapter {
  object ArtistFields: Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields> {
    /**
     * The index of a name in this list is what selectName returns, so the order must match the
     * when branches below; for example the "hasPartialDiscography" key yields 5 and goes to
     * BooleanAdapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "name", "fansCount",
        "isFavorite", "hasPartialDiscography", "topTracks")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields {
      var typename: String? = null
      var id: String? = null
      var name: String? = null
      var fansCount: Int? = null
      var isFavorite: Boolean? = null
      var hasPartialDiscography: Boolean? = null
      var topTracks: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.TopTracks? = null

      // The loop runs until selectName gives a result outside the listed indices, which ends
      // reading this object's own keys.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> fansCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Nullable adapter: a JSON null here is accepted, and an absent key leaves isFavorite
          // null without failing below.
          4 -> isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> hasPartialDiscography = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() is unbuffered, which fits because TopTracks never rewinds.
          6 -> topTracks = TopTracks.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Fragment fields are read from the same object again
      reader.rewind()
      // Relies on the rewind just above, and so on the caller handing in a reader that can rewind;
      // the ArtistPicture adapter sees the same keys starting from the first one.
      val _artistPicture: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture =
          ArtistPictureImpl_ResponseAdapter.ArtistPicture.fromJson(reader, customScalarAdapters)

      // Each !! throws if that required key was missing from the object; isFavorite and topTracks
      // pass through as null instead.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields(
        __typename = typename!!,
        id = id!!,
        name = name!!,
        fansCount = fansCount!!,
        isFavorite =isFavorite,
        hasPartialDiscography = hasPartialDiscography!!,
        topTracks = topTracks,
        artistPicture = _artistPicture
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields) {

      // This method opens no object of its own; it only writes keys into the one the caller has
      // begun.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("fansCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.fansCount)

      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)

      writer.name("hasPartialDiscography")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPartialDiscography)

      writer.name("topTracks")
      TopTracks.obj().nullable().toJson(writer, customScalarAdapters,
          value.topTracks)

      // ArtistPicture's keys land in this same artist object, mirroring the rewind-based read.
      ArtistPictureImpl_ResponseAdapter.ArtistPicture.toJson(writer, customScalarAdapters,
          value.artistPicture)
    }
  }

  object TopTracks: Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.TopTracks> {
    private val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.TopTracks {
      var _edges: kotlin.collections.List<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Edge>? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The list and its entries are not nullable here, unlike the node inside each entry.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws if a topTracks object arrives without edges; an empty edges list is fine and
      // gives no tracks.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.TopTracks(
        edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.TopTracks) {

      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge: Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Edge {
      var _node: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Node? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Node.fromJson rewinds; a null node leaves the edge in
          // the list with node = null.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Edge) {

      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node: Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Node {
      var _typename: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Goes back to the start of the node so TrackFields reads the track keys, __typename
      // included, from the buffered copy.
      reader.rewind()
      val _trackFields: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields =
          TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader, customScalarAdapters)

      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Node(
        __typename = _typename!!,
        trackFields = _trackFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields.Node) {

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The track fields go into the node object after __typename, the flat shape that
      // Node.fromJson expects.
      TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters, value.trackFields)
    }
  }
}
