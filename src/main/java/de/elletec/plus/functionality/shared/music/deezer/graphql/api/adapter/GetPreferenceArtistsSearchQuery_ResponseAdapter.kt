/*
 * Reads and writes the JSON response of GetPreferenceArtistsSearchQuery with one adapter per
 * nesting level: Data, Search, Results, Artists, a list of Edge, and Node. Each fromJson loops on
 * selectName against its level's only expected key and keeps the value when index 0 comes back;
 * any other result ends the loop. Each toJson writes the same keys back in the same order. Node's
 * object is buffered so that its two fragments can each be parsed from the start of the same
 * object.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetPreferenceArtistsSearchQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPictureImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFieldsImpl_ResponseAdapter

object GetPreferenceArtistsSearchQuery_ResponseAdapter {

  object Data : Adapter<GetPreferenceArtistsSearchQuery.Data> {
    private val  RESPONSE_NAMES: List<String> = listOf("search")

    /**
     * search is the only field at this level that may be null, so a missing or null "search" gives
     * Data(search = null) instead of an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferenceArtistsSearchQuery.Data {
      var _search: GetPreferenceArtistsSearchQuery.Search? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _search = Search.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPreferenceArtistsSearchQuery.Data(
        search = _search
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPreferenceArtistsSearchQuery.Data) {
      writer.name("search")
      Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
    }
  }

  object Search : Adapter<GetPreferenceArtistsSearchQuery.Search> {
    private val  RESPONSE_NAMES: List<String> = listOf("results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferenceArtistsSearchQuery.Search {
      var _results: GetPreferenceArtistsSearchQuery.Results? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // results has no nullable() wrapper, so a JSON null here is not accepted. A missing key
          // leaves _results null, and the !! below then throws.
          0 -> _results = Results.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes "results" a required key: a response without it fails here with a
      // NullPointerException.
      return GetPreferenceArtistsSearchQuery.Search(
        results = _results!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPreferenceArtistsSearchQuery.Search) {
      writer.name("results")
      Results.obj().toJson(writer, customScalarAdapters, value.results)
    }
  }

  object Results : Adapter<GetPreferenceArtistsSearchQuery.Results> {
    private val  RESPONSE_NAMES: List<String> = listOf("artists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferenceArtistsSearchQuery.Results {
      var _artists: GetPreferenceArtistsSearchQuery.Artists? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // artists is required in the same way as results: its adapter has no nullable() wrapper,
          // and the !! below fails when the key is missing.
          0 -> _artists = Artists.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPreferenceArtistsSearchQuery.Results(
        artists = _artists!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPreferenceArtistsSearchQuery.Results) {
      writer.name("artists")
      Artists.obj().toJson(writer, customScalarAdapters, value.artists)
    }
  }

  object Artists : Adapter<GetPreferenceArtistsSearchQuery.Artists> {
    private val  RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferenceArtistsSearchQuery.Artists {
      var _edges: List<GetPreferenceArtistsSearchQuery.Edge>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and runs Edge.obj() on each element. An empty array gives an
          // empty list, but a missing "edges" key fails at the !! below.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPreferenceArtistsSearchQuery.Artists(
        edges = _edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPreferenceArtistsSearchQuery.Artists) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<GetPreferenceArtistsSearchQuery.Edge> {
    private val  RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferenceArtistsSearchQuery.Edge {
      var _node: GetPreferenceArtistsSearchQuery.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Calling obj(true) buffers the whole node object, and this buffering is what lets
          // Node.fromJson call rewind. node is nullable, so an edge can have a null node.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPreferenceArtistsSearchQuery.Edge(
        node = _node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPreferenceArtistsSearchQuery.Edge) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Node has one own field, __typename. The rest of its content comes from the two fragment
   * adapters, which read their fields from the same JSON object.
   */
  object Node : Adapter<GetPreferenceArtistsSearchQuery.Node> {
    private val  RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPreferenceArtistsSearchQuery.Node {
      var _typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read first, and the fragment adapters run only after this loop ends.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragments are read from the same buffered object, so rewind before each one
      reader.rewind()
      val _minimalArtistFields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val _artistPicture = ArtistPictureImpl_ResponseAdapter.ArtistPicture.fromJson(reader, customScalarAdapters)
      // __typename is required: if the object had no "__typename" key, the !! throws after both
      // fragments have already been parsed.
      return GetPreferenceArtistsSearchQuery.Node(
        __typename = _typename!!,
        minimalArtistFields = _minimalArtistFields,
        artistPicture = _artistPicture
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPreferenceArtistsSearchQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapters write their fields straight into the current object after
      // __typename, with no nested key. This rebuilds the flat shape that fromJson read.
      MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer, customScalarAdapters, value.minimalArtistFields)
      ArtistPictureImpl_ResponseAdapter.ArtistPicture.toJson(writer, customScalarAdapters, value.artistPicture)
    }
  }
}
