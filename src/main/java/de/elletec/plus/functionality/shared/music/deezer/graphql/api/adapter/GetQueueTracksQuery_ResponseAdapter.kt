/*
 * Converts the JSON response of GetQueueTracksQuery into its nested Kotlin model types, and
 * converts those models back into JSON. Data reads tracks, whose edges each hold an optional Node.
 * Each Node carries id, title, duration, contributors and an optional album. Contributor edges
 * lead through Node1 to OnArtist, and Album leads through OnAlbum to Cover. Every fromJson
 * collects fields by index from its RESPONSE_NAMES and then builds the model. Album and Node1 read
 * __typename first and rewind to re-read the same object for their fragment fields, so their
 * callers wrap them in buffered obj(true) adapters.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetQueueTracksQuery
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * @see GetQueueTracksQuery
 */
public object GetQueueTracksQuery_ResponseAdapter {
  /**
   * @see GetQueueTracksQuery.Album
   */
  public object Album : Adapter<GetQueueTracksQuery.Album> {
    /**
     * The only key read directly is __typename. The album's other fields are left for OnAlbum to
     * read after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.Album {
      var typename: String? = null

      while (true) {
        // selectName returns the position of a matched key in RESPONSE_NAMES, so 0 means
        // "__typename". Any other result ends the loop. If a key appears twice, the later value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of the current album object so OnAlbum can scan
      // the same keys again. This needs the buffered Album.obj(true) wrapper used in Node.
      reader.rewind()
      // OnAlbum is parsed with no type check, so onAlbum is always set. A missing displayTitle
      // makes OnAlbum throw.
      val onAlbum = OnAlbum.fromJson(reader, customScalarAdapters)
      // A missing __typename fails here with a NullPointerException from the !! operator.
      return GetQueueTracksQuery.Album(
        __typename = typename!!,
        onAlbum = onAlbum,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.Album,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnAlbum writes displayTitle and cover into the same JSON object as __typename, which
      // flattens the fragment fields beside it.
      OnAlbum.toJson(writer, customScalarAdapters, value.onAlbum)
    }
  }

  /**
   * @see GetQueueTracksQuery.Contributors
   */
  public object Contributors : Adapter<GetQueueTracksQuery.Contributors> {
    private val RESPONSE_NAMES: List<String> = listOf("edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.Contributors {
      var edges: List<GetQueueTracksQuery.ContributorEdge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() adds the begin/end object handling around Edge1, and list() applies it to each
          // array element. An empty array gives an empty list.
          0 -> edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without an edges key fails here, because edges is required.
      return GetQueueTracksQuery.Contributors(
        edges = edges!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.Contributors,
    ) {
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * @see GetQueueTracksQuery.Cover
   */
  public object Cover : Adapter<GetQueueTracksQuery.Cover> {
    private val RESPONSE_NAMES: List<String> = listOf("small")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.Cover {
      var small: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element of the small array must be a non-null string.
          0 -> small = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetQueueTracksQuery.Cover(
        small = small!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.Cover,
    ) {
      writer.name("small")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.small)
    }
  }

  /**
   * @see GetQueueTracksQuery.Data
   */
  public object Data : Adapter<GetQueueTracksQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("tracks")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.Data {
      var tracks: GetQueueTracksQuery.Tracks? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Entry point of the response tree: tracks is the only field of Data and must be
          // present.
          0 -> tracks = Tracks.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetQueueTracksQuery.Data(
        tracks = tracks!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.Data,
    ) {
      writer.name("tracks")
      Tracks.obj().toJson(writer, customScalarAdapters, value.tracks)
    }
  }

  /**
   * @see GetQueueTracksQuery.Edge
   */
  public object Edge : Adapter<GetQueueTracksQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.Edge {
      var node: GetQueueTracksQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null node in JSON is kept as a null Node instead of failing, so tracks.edges can
          // contain edges with no node.
          0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetQueueTracksQuery.Edge(
        node = node,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.Edge,
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @see GetQueueTracksQuery.ContributorEdge
   */
  public object Edge1 : Adapter<GetQueueTracksQuery.ContributorEdge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.ContributorEdge {
      var node: GetQueueTracksQuery.ContributorNode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node1 rewinds after reading __typename, so the contributor object must be buffered,
          // which obj(true) does. The node itself is still required.
          0 -> node = Node1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetQueueTracksQuery.ContributorEdge(
        node = node!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.ContributorEdge,
    ) {
      writer.name("node")
      Node1.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * @see GetQueueTracksQuery.Node
   */
  public object Node : Adapter<GetQueueTracksQuery.Node> {
    /**
     * The order of these keys fixes the indices 0 to 4 in the when below, so reordering the list
     * without the branches would misassign fields.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "title", "duration", "contributors", "album")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.Node {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var contributors: GetQueueTracksQuery.Contributors? = null
      var album: GetQueueTracksQuery.Album? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> contributors = Contributors.obj().fromJson(reader, customScalarAdapters)
          // The album is buffered because Album rewinds to let OnAlbum re-read it. A JSON null
          // yields a null album.
          4 -> album = Album.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except album must be present. For example, a node with id, title and duration
      // but no contributors throws a NullPointerException at contributors!!.
      return GetQueueTracksQuery.Node(
        id = id!!,
        title = title!!,
        duration = duration!!,
        contributors = contributors!!,
        album = album,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("contributors")
      Contributors.obj().toJson(writer, customScalarAdapters, value.contributors)
      writer.name("album")
      // A null album is written as JSON null, so the "album" key is always emitted.
      Album.obj(true).nullable().toJson(writer, customScalarAdapters, value.album)
    }
  }

  /**
   * @see GetQueueTracksQuery.ContributorNode
   */
  public object Node1 : Adapter<GetQueueTracksQuery.ContributorNode> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.ContributorNode {
      var typename: String? = null
      var onArtist: GetQueueTracksQuery.OnArtist? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename must be known before choosing a fragment, so its absence is reported
      // explicitly and does not surface later as a NullPointerException.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The check compares the typename against the single possible type "Artist". For example,
      // "Artist" passes and OnArtist is read, while any other typename leaves onArtist null. The
      // variables argument is passed to the evaluation along with the typename.
      if (possibleTypes("Artist").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding lets OnArtist read name from the same object that supplied __typename.
        reader.rewind()
        onArtist = OnArtist.fromJson(reader, customScalarAdapters)
      }
      return GetQueueTracksQuery.ContributorNode(
        __typename = typename,
        onArtist = onArtist,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.ContributorNode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Name is written only for artist contributors. Other contributor types serialize as just
      // __typename.
      if (value.onArtist != null) {
        OnArtist.toJson(writer, customScalarAdapters, value.onArtist)
      }
    }
  }

  /**
   * @see GetQueueTracksQuery.OnAlbum
   */
  public object OnAlbum : Adapter<GetQueueTracksQuery.OnAlbum> {
    private val RESPONSE_NAMES: List<String> = listOf("displayTitle", "cover")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.OnAlbum {
      var displayTitle: String? = null
      var cover: GetQueueTracksQuery.Cover? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null cover in JSON yields a null cover, while displayTitle stays required.
          1 -> cover = Cover.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetQueueTracksQuery.OnAlbum(
        displayTitle = displayTitle!!,
        cover = cover,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.OnAlbum,
    ) {
      writer.name("displayTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayTitle)
      writer.name("cover")
      Cover.obj().nullable().toJson(writer, customScalarAdapters, value.cover)
    }
  }

  /**
   * @see GetQueueTracksQuery.OnArtist
   */
  public object OnArtist : Adapter<GetQueueTracksQuery.OnArtist> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.OnArtist {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An artist fragment without a name fails here, which also aborts the enclosing Node1 parse.
      return GetQueueTracksQuery.OnArtist(
        name = name!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.OnArtist,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @see GetQueueTracksQuery.Tracks
   */
  public object Tracks : Adapter<GetQueueTracksQuery.Tracks> {
    private val RESPONSE_NAMES: List<String> = listOf("edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetQueueTracksQuery.Tracks {
      var edges: List<GetQueueTracksQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each track edge is parsed as an object, and the list holds them in response order.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetQueueTracksQuery.Tracks(
        edges = edges!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetQueueTracksQuery.Tracks,
    ) {
      writer.name("edges")
      // The edge list is written in its current order, and each edge writes its node or null.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }
}
