/*
 * Converts the JSON of a recently played query result to and from the GetRecentlyPlayedQuery
 * model. Parsing goes down a fixed chain: Data reads an optional me, Me reads a required
 * recentlyPlayed, RecentlyPlayed reads a required list of edges, and each Edge reads an optional
 * node. Node is polymorphic. It first finds __typename, then, for each of Album, Artist, Playlist
 * and Flow that matches, it rewinds the buffered object and reads it again with the matching On*
 * adapter. Those On* adapters rewind once more to hand the same object to a shared fragment
 * adapter, so every read below Node relies on the reader being rewindable. Writing follows the
 * same chain and puts fragment fields into the enclosing object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRecentlyPlayedQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadataImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFieldsImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetRecentlyPlayedQuery_ResponseAdapter {
  /**
   * @nodoc
   */
  object Data : Adapter<GetRecentlyPlayedQuery.Data> {
    /**
     * selectName reports a match as the name's index in this list, so index 0 in the when below
     * stands for "me".
     */
    private val RESPONSE_NAMES = listOf("me")

    /**
     * Reads fields until selectName returns anything other than 0. If the field never appears, me
     * stays null, which the model allows.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.Data {
      var me: GetRecentlyPlayedQuery.Me? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecentlyPlayedQuery.Data(
        me = me
      )
    }

    /**
     * Always writes the me key, as JSON null when value.me is null, through the same nullable
     * object adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.Data) {
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  /**
   * @nodoc
   */
  object Me : Adapter<GetRecentlyPlayedQuery.Me> {
    private val RESPONSE_NAMES = listOf("recentlyPlayed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.Me {
      var recentlyPlayed: GetRecentlyPlayedQuery.RecentlyPlayed? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here, so once recentlyPlayed is present it must be an object.
          0 -> recentlyPlayed = RecentlyPlayed.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without recentlyPlayed fails with a NullPointerException from !! instead of
      // producing a Me without it.
      return GetRecentlyPlayedQuery.Me(
        recentlyPlayed = recentlyPlayed!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.Me) {
      writer.name("recentlyPlayed")
      RecentlyPlayed.obj().toJson(writer, customScalarAdapters, value.recentlyPlayed)
    }
  }

  /**
   * @nodoc
   */
  object RecentlyPlayed : Adapter<GetRecentlyPlayedQuery.RecentlyPlayed> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.RecentlyPlayed {
      var edges: List<GetRecentlyPlayedQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element is read as a required Edge object, and the list itself is required
          // through the !! below.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent edges key throws here, while an empty JSON array gives an empty list and a valid
      // RecentlyPlayed.
      return GetRecentlyPlayedQuery.RecentlyPlayed(
        edges = edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.RecentlyPlayed) {
      writer.name("edges")
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * @nodoc
   */
  object Edge : Adapter<GetRecentlyPlayedQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.Edge {
      var node: GetRecentlyPlayedQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so that Node and the On* adapters it calls can
          // rewind and read it several times. A JSON null node leaves node null.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecentlyPlayedQuery.Edge(
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.Edge) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @nodoc
   */
  object Node : Adapter<GetRecentlyPlayedQuery.Node> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Works in two passes: the loop looks only for __typename, then each type check below reads
     * the whole object again from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.Node {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with an explicit message before any type check, since every fragment decision below
      // depends on typename.
      typename ?: throw IllegalStateException("__typename was not found")

      var onAlbum: GetRecentlyPlayedQuery.OnAlbum? = null

      // True when typename matches "Album". The four checks are independent: for typename "Artist"
      // only onArtist is filled and the other three stay null, and an unknown typename leaves all
      // four null.
      if (possibleTypes("Album").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // The loop above left the reader past __typename, so it must return to the start of the
        // buffered object before the fragment adapter reads it.
        reader.rewind()
        onAlbum = OnAlbum.fromJson(reader, customScalarAdapters)
      }

      var onArtist: GetRecentlyPlayedQuery.OnArtist? = null

      if (possibleTypes("Artist").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onArtist = OnArtist.fromJson(reader, customScalarAdapters)
      }

      var onPlaylist: GetRecentlyPlayedQuery.OnPlaylist? = null

      if (possibleTypes("Playlist").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPlaylist = OnPlaylist.fromJson(reader, customScalarAdapters)
      }

      var onFlow: GetRecentlyPlayedQuery.OnFlow? = null

      if (possibleTypes("Flow").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFlow = OnFlow.fromJson(reader, customScalarAdapters)
      }

      // typename was checked for null above, so this !! cannot throw.
      return GetRecentlyPlayedQuery.Node(
        __typename = typename!!,
        onAlbum = onAlbum,
        onArtist = onArtist,
        onPlaylist = onPlaylist,
        onFlow = onFlow,
      )
    }

    /**
     * Writes __typename, then lets each present fragment adapter add its own fields to the same
     * open object, matching how fromJson read them all from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onAlbum != null) {
        OnAlbum.toJson(writer, customScalarAdapters, value.onAlbum)
      }
      if (value.onArtist != null) {
        OnArtist.toJson(writer, customScalarAdapters, value.onArtist)
      }
      if (value.onPlaylist != null) {
        OnPlaylist.toJson(writer, customScalarAdapters, value.onPlaylist)
      }
      if (value.onFlow != null) {
        OnFlow.toJson(writer, customScalarAdapters, value.onFlow)
      }
    }
  }

  /**
   * @nodoc
   */
  object OnAlbum : Adapter<GetRecentlyPlayedQuery.OnAlbum> {
    /**
     * Indices 0 to 2 map to these names in the when below. Fields belonging to AlbumFields are not
     * listed, because a separate pass reads them.
     */
    private val RESPONSE_NAMES = listOf("__typename", "isTakenDown", "fallback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.OnAlbum {
      var typename: String? = null
      var isTakenDown: Boolean? = null
      var fallback: GetRecentlyPlayedQuery.Fallback? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isTakenDown = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as node: Fallback rewinds its own object to read
          // AlbumFields from it.
          2 -> fallback = Fallback.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this object so AlbumFields sees all of its fields, including the
      // ones the loop above passed over.
      reader.rewind()
      val fields = AlbumFieldsImpl_ResponseAdapter.AlbumFields.fromJson(reader, customScalarAdapters)
      // __typename and isTakenDown are required, so a missing one throws NullPointerException
      // here. A missing fallback is kept as null.
      return GetRecentlyPlayedQuery.OnAlbum(
        __typename = typename!!,
        isTakenDown = isTakenDown!!,
        fallback = fallback,
        albumFields = fields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.OnAlbum) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isTakenDown")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTakenDown)
      writer.name("fallback")
      Fallback.obj(true).nullable().toJson(writer, customScalarAdapters, value.fallback)
      // The fragment's fields get no key of their own. They are merged into the album object next
      // to isTakenDown and fallback.
      AlbumFieldsImpl_ResponseAdapter.AlbumFields.toJson(writer, customScalarAdapters, value.albumFields)
    }
  }

  /**
   * @nodoc
   */
  object Fallback : Adapter<GetRecentlyPlayedQuery.Fallback> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.Fallback {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same two-pass pattern as OnAlbum: read __typename, rewind, then read AlbumFields from the
      // same object.
      reader.rewind()
      val fields = AlbumFieldsImpl_ResponseAdapter.AlbumFields.fromJson(reader, customScalarAdapters)
      return GetRecentlyPlayedQuery.Fallback(
        __typename = typename!!,
        albumFields = fields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.Fallback) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlbumFieldsImpl_ResponseAdapter.AlbumFields.toJson(writer, customScalarAdapters, value.albumFields)
    }
  }

  /**
   * @nodoc
   */
  object OnArtist : Adapter<GetRecentlyPlayedQuery.OnArtist> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.OnArtist {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The artist fields come from the MinimalArtistFields fragment adapter reading this object
      // again from its start.
      val fields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader, customScalarAdapters)
      return GetRecentlyPlayedQuery.OnArtist(
        __typename = typename!!,
        minimalArtistFields = fields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.OnArtist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer, customScalarAdapters, value.minimalArtistFields)
    }
  }

  /**
   * @nodoc
   */
  object OnPlaylist : Adapter<GetRecentlyPlayedQuery.OnPlaylist> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.OnPlaylist {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Like OnArtist, except the second pass uses the playlist fragment adapter.
      val fields = MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.fromJson(reader, customScalarAdapters)
      return GetRecentlyPlayedQuery.OnPlaylist(
        __typename = typename!!,
        minimalPlaylistFields = fields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.OnPlaylist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.toJson(writer, customScalarAdapters, value.minimalPlaylistFields)
    }
  }

  /**
   * @nodoc
   */
  object OnFlow : Adapter<GetRecentlyPlayedQuery.OnFlow> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecentlyPlayedQuery.OnFlow {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Flow objects take their data from FlowMoodMetadata instead of a fields fragment. The
      // rewind above depends on the buffering that Node's obj(true) provides.
      reader.rewind()
      val metadata = FlowMoodMetadataImpl_ResponseAdapter.FlowMoodMetadata.fromJson(reader, customScalarAdapters)
      return GetRecentlyPlayedQuery.OnFlow(
        __typename = typename!!,
        flowMoodMetadata = metadata
      )
    }

    /**
     * Mirrors fromJson: __typename goes under its own key, then the metadata fields are merged
     * into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecentlyPlayedQuery.OnFlow) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FlowMoodMetadataImpl_ResponseAdapter.FlowMoodMetadata.toJson(writer, customScalarAdapters, value.flowMoodMetadata)
    }
  }
}
