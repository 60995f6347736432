/*
 * Converts the smart playlist fragment between JSON and the SmartPlaylistFields data classes, with
 * one adapter object per nested class. The top-level adapter reads id, title, subTitle, cover and
 * tracks, hands cover to Cover and tracks to Tracks, and Tracks walks a list of Edge objects whose
 * nodes go to Node. Node and Cover first read their own __typename, then rewind the reader so the
 * TrackFields, PictureFields and PictureUrls adapters can parse the same JSON object again.
 * Writing mirrors this, and fragment fields are emitted into the enclosing object rather than
 * under a name of their own.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SmartPlaylistFieldsImpl_ResponseAdapter {
  object Tracks :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Tracks> {
    private val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Tracks {
      var _edges: List<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Edge>? =
          null
      // Reads names until selectName yields something other than 0, which ends the loop. edges is
      // required, so an object with no edges key fails at the !! below with a
      // NullPointerException, while an empty array gives an empty list.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edges =
              Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Tracks(
        edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Tracks
    ) {
      writer.name("edges")
      // Each edge is written as its own object through the Edge adapter, in list order.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Edge {
      var _node: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A node may be JSON null, which leaves _node null. obj(true) asks for a buffered object
          // because Node.fromJson rewinds the reader.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Node {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of this node object so TrackFieldsImpl_ResponseAdapter reads it from
      // the beginning, since the first pass only picked out __typename. For example, an object
      // holding __typename and three other keys is read once for the typename and then again in
      // full for trackFields. This relies on the buffering requested by obj(true) in Edge.
      reader.rewind()
      val __trackFields = TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader,
          customScalarAdapters)
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Node(
        __typename = _typename!!,
        trackFields = __trackFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the TrackFields fields land in the same object as
      // __typename rather than under a nested key.
      TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters,
          value.trackFields)
    }
  }

  object Cover :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Cover> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Cover {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment adapter consumes the reader, so a rewind comes before both PictureFields and
      // PictureUrls. Without the second rewind, PictureUrls would start reading from wherever
      // PictureFields stopped.
      reader.rewind()
      val __pictureFields =
          PictureFieldsImpl_ResponseAdapter.PictureFields.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val __pictureUrls =
          PictureUrlsImpl_ResponseAdapter.PictureUrls.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Cover(
        __typename = _typename!!,
        pictureFields = __pictureFields,
        pictureUrls = __pictureUrls
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Cover
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Both picture fragments write their fields into this same cover object, after __typename.
      PictureFieldsImpl_ResponseAdapter.PictureFields.toJson(writer, customScalarAdapters,
          value.pictureFields)
      PictureUrlsImpl_ResponseAdapter.PictureUrls.toJson(writer, customScalarAdapters,
          value.pictureUrls)
    }
  }

  object SmartPlaylistFields :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields> {
    /**
     * The when below maps indices 0 to 4 to these names in this order, so adding a field means
     * appending it here and adding a matching branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "subTitle", "cover", "tracks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields {
      var _id: String? = null
      var _title: String? = null
      var _subTitle: String? = null
      var _cover: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Cover? =
          null
      var _tracks: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields.Tracks? =
          null
      // Keys may arrive in any order because each one is matched by its index. The loop ends when
      // selectName returns anything other than 0 to 4.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _subTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // cover may be null. obj(true) buffers it because Cover.fromJson rewinds the reader
          // twice.
          3 -> _cover = Cover.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _tracks = Tracks.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and tracks must have been read, or the !! throws a NullPointerException.
      // subTitle and cover stay null when they are missing.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields(
        id = _id!!,
        title = _title!!,
        subTitle = _subTitle,
        cover = _cover,
        tracks = _tracks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
      writer.name("cover")
      // A null cover is written as a JSON null under the cover key.
      Cover.obj(true).nullable().toJson(writer, customScalarAdapters, value.cover)
      writer.name("tracks")
      Tracks.obj().toJson(writer, customScalarAdapters, value.tracks)
    }
  }
}
