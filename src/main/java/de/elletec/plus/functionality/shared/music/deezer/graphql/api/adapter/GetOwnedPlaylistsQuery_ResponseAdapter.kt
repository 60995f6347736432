/*
 * Converts the JSON response of GetOwnedPlaylistsQuery into its model classes and back, with one
 * nested adapter per level. Data reads "me", Me reads "playlists", Playlists reads "pageInfo" and
 * the "edges" array, and each Edge reads an optional "node". Node reads "__typename" and then
 * passes the same object to the MinimalPlaylistFields fragment adapter. Each fromJson collects
 * fields by name into local vars, so input field order does not matter, and it builds the model
 * only after the loop ends. Each toJson writes its fields in a fixed order, and no adapter keeps
 * state between calls.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetOwnedPlaylistsQuery

/**
 * An adapter translating the GraphQL response for GetOwnedPlaylistsQuery to model classes.
 */
public object GetOwnedPlaylistsQuery_ResponseAdapter {
  /**
   * An adapter translating the GraphQL response to the [GetOwnedPlaylistsQuery.Data] model class defined in the GetOwnedPlaylistsQuery operation.
   */
  public object Data : Adapter<GetOwnedPlaylistsQuery.Data> {
    /**
     * The position of each name in this list is the number matched by a when branch in fromJson,
     * so adding or reordering a name means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("me")

    /**
     * Reads the fields of the root object; a JSON null for "me" yields Data(me = null) rather than
     * an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOwnedPlaylistsQuery.Data {
      var me: GetOwnedPlaylistsQuery.Me? = null
      // selectName returns the index of the next listed field name, and any other result ends the
      // loop. If a name appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested object, and nullable() lets a JSON null through
          // as a null Me.
          0 -> me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "me" never appeared, me stays null and the model is still built, the same as for an
      // explicit null.
      return GetOwnedPlaylistsQuery.Data(
        me = me
      )
    }

    /**
     * No object is opened here; only the field name and value are written, so the caller must
     * already have begun the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOwnedPlaylistsQuery.Data) {
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetOwnedPlaylistsQuery.Me] model class defined in the GetOwnedPlaylistsQuery operation.
   */
  public object Me : Adapter<GetOwnedPlaylistsQuery.Me> {
    public val RESPONSE_NAMES: List<String> = listOf("playlists")

    /**
     * Unlike "me" in Data, the "playlists" value is read without nullable(), so it has to be a
     * JSON object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOwnedPlaylistsQuery.Me {
      var playlists: GetOwnedPlaylistsQuery.Playlists? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> playlists = Playlists.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when "playlists" was absent, so a Me without
      // playlists cannot be built.
      return GetOwnedPlaylistsQuery.Me(
        playlists = playlists!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOwnedPlaylistsQuery.Me) {
      writer.name("playlists")
      Playlists.obj().toJson(writer, customScalarAdapters, value.playlists)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetOwnedPlaylistsQuery.Playlists] model class defined in the GetOwnedPlaylistsQuery operation.
   */
  public object Playlists : Adapter<GetOwnedPlaylistsQuery.Playlists> {
    public val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    /**
     * Both fields are required, and a missing "pageInfo" or "edges" makes the !! below throw.
     * Fields are matched by name, not position, so {"edges": [], "pageInfo": {"hasNextPage":
     * false, "endCursor": null}} gives Playlists with an empty edge list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOwnedPlaylistsQuery.Playlists {
      var pageInfo: GetOwnedPlaylistsQuery.PageInfo? = null
      var edges: List<GetOwnedPlaylistsQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the Edge adapter to each element in order; the
          // elements are read without nullable().
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOwnedPlaylistsQuery.Playlists(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOwnedPlaylistsQuery.Playlists) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetOwnedPlaylistsQuery.PageInfo] model class defined in the GetOwnedPlaylistsQuery operation.
   */
  public object PageInfo : Adapter<GetOwnedPlaylistsQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    /**
     * hasNextPage is required and non-null, while endCursor may be absent or null, and both cases
     * give a null cursor. For example, {"hasNextPage": true, "endCursor": "abc"} yields
     * PageInfo(true, "abc").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOwnedPlaylistsQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOwnedPlaylistsQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        endCursor = endCursor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOwnedPlaylistsQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetOwnedPlaylistsQuery.Edge] model class defined in the GetOwnedPlaylistsQuery operation.
   */
  public object Edge : Adapter<GetOwnedPlaylistsQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    /**
     * An edge whose "node" is null or missing still parses and gives Edge(node = null), so callers
     * must handle that case.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOwnedPlaylistsQuery.Edge {
      var node: GetOwnedPlaylistsQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole node object, which is what lets Node.fromJson rewind and
          // read it a second time for the fragment.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOwnedPlaylistsQuery.Edge(
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOwnedPlaylistsQuery.Edge) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetOwnedPlaylistsQuery.Node] model class defined in the GetOwnedPlaylistsQuery operation.
   */
  public object Node : Adapter<GetOwnedPlaylistsQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two passes over the same object. The first pulls out __typename, and the second, after
     * the rewind, lets the fragment adapter read its own fields. The rewind depends on the
     * buffered reader that obj(true) in Edge supplies.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOwnedPlaylistsQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment is read from the start of the same object again.
      reader.rewind()
      // The fragment adapter is called without obj(), so it reads the fields of this same node
      // object rather than a nested one.
      val minimalPlaylistFields = de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.fromJson(reader, customScalarAdapters)
      // __typename is required, and the !! throws if the first pass did not find it.
      return GetOwnedPlaylistsQuery.Node(
        __typename = __typename!!,
        minimalPlaylistFields = minimalPlaylistFields
      )
    }

    /**
     * No object is opened before the fragment call, so whatever the fragment adapter writes lands
     * in the same object as __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOwnedPlaylistsQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.toJson(writer, customScalarAdapters, value.minimalPlaylistFields)
    }
  }
}
