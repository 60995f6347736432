/*
 * Converts the JSON response of GetRecommendationsQuery to its Kotlin model classes and back.
 * Reading starts at Data and goes through me and recommendations into four edge lists. Each list
 * ends in node adapters that pass the same JSON object on to a shared artist, playlist or album
 * fragment adapter. No adapter keeps any state besides its constant list of field names, and each
 * fromJson collects fields in any order into locals before it builds the model. Node and fallback
 * adapters are reached only through obj(true), and each of them rewinds the reader so a fragment
 * adapter can read the object a second time.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRecommendationsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFieldsImpl_ResponseAdapter

// @formatter:off
@Suppress(
  "DEPRECATION",
  "NAME_SHADOWING",
  "REDUNDANT_PROJECTION",
  "RedundantVisibilityModifier",
  "SpellCheckingInspection",
  "UnnecessaryOptInAnnotation",
  "USELESS_CAST",
)
/**
 * Holds one adapter per model class. The adapters refer to each other by name, so renaming one
 * means updating every obj() call that wraps it.
 */
object GetRecommendationsQuery_ResponseAdapter {
  object ArtistPlaylists : Adapter<GetRecommendationsQuery.ArtistPlaylists> {
    /**
     * The position of a name in this list is the index that selectName returns, so the list must
     * stay in step with the branches of the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.ArtistPlaylists {
      // Stays null if the edges key never appears, and then the !! below throws instead of
      // building an object with no list.
      var edges: List<GetRecommendationsQuery.Edge1>? = null
      // Keys are accepted in whatever order the JSON gives them, and any selectName result other
      // than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the surrounding array and obj() reads each element as an object, so edges
          // holds one Edge1 per array element, in array order.
          0 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.ArtistPlaylists(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.ArtistPlaylists
    ) {
      // Only the key and its value are written here; the braces around them come from the obj()
      // wrapper that calls this adapter, as Recommendations does.
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Same shape as ArtistPlaylists, but its edges are Edge elements whose nodes carry artist
   * fields.
   */
  object Artists : Adapter<GetRecommendationsQuery.Artists> {
    private val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Artists {
      var edges: List<GetRecommendationsQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.Artists(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Artists
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Adapter for the query's top-level data object. Unlike the levels below it, a missing or null
   * me still produces a result.
   */
  object Data : Adapter<GetRecommendationsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Data {
      var me: GetRecommendationsQuery.Me? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to Kotlin null, so {"me": null} gives Data(me = null)
          // rather than an error.
          0 -> me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.Data(
        me = me
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Data
    ) {
      writer.name("me")
      // A null me is written as a JSON null under the me key.
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  /**
   * Wraps one element of the artists edge list.
   */
  object Edge : Adapter<GetRecommendationsQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Edge {
      var node: GetRecommendationsQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node is read through obj(true), which matches the rewind inside Node.fromJson. A null
          // node gives Edge(node = null), and the list keeps that entry.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Wraps one element of the artistPlaylists edge list, whose node holds playlist fields.
   */
  object Edge1 : Adapter<GetRecommendationsQuery.Edge1> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Edge1 {
      var node: GetRecommendationsQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read through obj(true) for the same reason as in Edge; a null node is kept as null.
          0 -> node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.Edge1(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Edge1
    ) {
      writer.name("node")
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Wraps one element of the newReleases edge list, whose node is the album-shaped Node2.
   */
  object Edge2 : Adapter<GetRecommendationsQuery.Edge2> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Edge2 {
      var node: GetRecommendationsQuery.Node2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.Edge2(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Edge2
    ) {
      writer.name("node")
      Node2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Wraps one element of the playlists edge list, whose node holds playlist fields.
   */
  object Edge3 : Adapter<GetRecommendationsQuery.Edge3> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Edge3 {
      var node: GetRecommendationsQuery.Node3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.Edge3(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Edge3
    ) {
      writer.name("node")
      Node3.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads the fallback object nested inside a new-release node: its type name, plus the album
   * fragment fields taken from the same JSON object.
   */
  object Fallback : Adapter<GetRecommendationsQuery.Fallback> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Fallback {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns the reader to the start of this object, so the album fragment adapter reads
      // the object from the beginning rather than from where the loop stopped.
      reader.rewind()
      val minimalAlbumFields = MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader, customScalarAdapters)
      // __typename is required, so if the key is missing the !! throws.
      return GetRecommendationsQuery.Fallback(
        __typename = __typename!!,
        minimalAlbumFields = minimalAlbumFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Fallback
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, with
      // no key or braces of its own.
      MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters, value.minimalAlbumFields)
    }
  }

  /**
   * Holds the single recommendations section under me.
   */
  object Me : Adapter<GetRecommendationsQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf("recommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Me {
      var recommendations: GetRecommendationsQuery.Recommendations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike me in Data, recommendations has no nullable() wrapper and the model requires
          // it, so if the key is absent the !! below throws.
          0 -> recommendations = Recommendations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.Me(
        recommendations = recommendations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Me
    ) {
      writer.name("recommendations")
      Recommendations.obj().toJson(writer, customScalarAdapters, value.recommendations)
    }
  }

  /**
   * List of new-release edges. Their nodes are album entries with a taken-down flag and an
   * optional fallback.
   */
  object NewReleases : Adapter<GetRecommendationsQuery.NewReleases> {
    private val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.NewReleases {
      var edges: List<GetRecommendationsQuery.Edge2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.NewReleases(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.NewReleases
    ) {
      writer.name("edges")
      Edge2.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads an artist node. Only __typename is taken in the loop, and every other field comes from
   * the artist fragment adapter, which reads the same object after the rewind.
   */
  object Node : Adapter<GetRecommendationsQuery.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets the fragment adapter start at the beginning of the object instead of where
      // the loop stopped.
      reader.rewind()
      val minimalArtistFields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader, customScalarAdapters)
      return GetRecommendationsQuery.Node(
        __typename = __typename!!,
        minimalArtistFields = minimalArtistFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer, customScalarAdapters, value.minimalArtistFields)
    }
  }

  /**
   * Playlist node for the artistPlaylists list. It uses the same two-pass read as Node, but with
   * the playlist fragment.
   */
  object Node1 : Adapter<GetRecommendationsQuery.Node1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val minimalPlaylistFields = MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.fromJson(reader, customScalarAdapters)
      return GetRecommendationsQuery.Node1(
        __typename = __typename!!,
        minimalPlaylistFields = minimalPlaylistFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Node1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.toJson(writer, customScalarAdapters, value.minimalPlaylistFields)
    }
  }

  /**
   * Album node for newReleases. It reads three fields of its own, then has the album fragment read
   * the whole object again.
   */
  object Node2 : Adapter<GetRecommendationsQuery.Node2> {
    /**
     * Indexes are 0 for __typename, 1 for isTakenDown and 2 for fallback; for example, the key
     * "fallback" selects branch 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "isTakenDown", "fallback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Node2 {
      var __typename: String? = null
      var isTakenDown: Boolean? = null
      var fallback: GetRecommendationsQuery.Fallback? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isTakenDown = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // fallback is read through obj(true) because Fallback rewinds too. nullable() lets
          // fallback be null, while __typename and isTakenDown are both enforced by the !! below.
          2 -> fallback = Fallback.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same object is read twice: once for the three fields above, and once from its start by
      // the album fragment adapter.
      reader.rewind()
      val minimalAlbumFields = MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader, customScalarAdapters)
      return GetRecommendationsQuery.Node2(
        __typename = __typename!!,
        isTakenDown = isTakenDown!!,
        fallback = fallback,
        minimalAlbumFields = minimalAlbumFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Node2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isTakenDown")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTakenDown)
      writer.name("fallback")
      Fallback.obj(true).nullable().toJson(writer, customScalarAdapters, value.fallback)
      // The fragment's fields follow fallback inside the same JSON object, so a reader of this
      // output sees all of them as keys of one node.
      MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters, value.minimalAlbumFields)
    }
  }

  /**
   * Playlist node for the playlists list, built the same way as Node1.
   */
  object Node3 : Adapter<GetRecommendationsQuery.Node3> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Node3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val minimalPlaylistFields = MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.fromJson(reader, customScalarAdapters)
      return GetRecommendationsQuery.Node3(
        __typename = __typename!!,
        minimalPlaylistFields = minimalPlaylistFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Node3
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.toJson(writer, customScalarAdapters, value.minimalPlaylistFields)
    }
  }

  /**
   * List of playlist edges, each wrapping a Node3.
   */
  object Playlists : Adapter<GetRecommendationsQuery.Playlists> {
    private val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Playlists {
      var edges: List<GetRecommendationsQuery.Edge3>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edges = Edge3.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecommendationsQuery.Playlists(
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Playlists
    ) {
      writer.name("edges")
      Edge3.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Top section of the response, grouping the four recommendation lists.
   */
  object Recommendations : Adapter<GetRecommendationsQuery.Recommendations> {
    /**
     * With four names, selectName can give 0 to 3 here; for example, "newReleases" is index 2 and
     * is read by NewReleases.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artists", "artistPlaylists", "newReleases",
        "playlists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecommendationsQuery.Recommendations {
      var artists: GetRecommendationsQuery.Artists? = null
      var artistPlaylists: GetRecommendationsQuery.ArtistPlaylists? = null
      var newReleases: GetRecommendationsQuery.NewReleases? = null
      var playlists: GetRecommendationsQuery.Playlists? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> artists = Artists.obj().fromJson(reader, customScalarAdapters)
          1 -> artistPlaylists = ArtistPlaylists.obj().fromJson(reader, customScalarAdapters)
          2 -> newReleases = NewReleases.obj().fromJson(reader, customScalarAdapters)
          3 -> playlists = Playlists.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four sections are required. If, say, artistPlaylists never appears, artistPlaylists!!
      // throws and no Recommendations is returned.
      return GetRecommendationsQuery.Recommendations(
        artists = artists!!,
        artistPlaylists = artistPlaylists!!,
        newReleases = newReleases!!,
        playlists = playlists!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecommendationsQuery.Recommendations
    ) {
      // Written in the order artists, artistPlaylists, newReleases, playlists, each as a nested
      // object through obj(). This matches the index order that fromJson uses.
      writer.name("artists")
      Artists.obj().toJson(writer, customScalarAdapters, value.artists)
      writer.name("artistPlaylists")
      ArtistPlaylists.obj().toJson(writer, customScalarAdapters, value.artistPlaylists)
      writer.name("newReleases")
      NewReleases.obj().toJson(writer, customScalarAdapters, value.newReleases)
      writer.name("playlists")
      Playlists.obj().toJson(writer, customScalarAdapters, value.playlists)
    }
  }
}
