/*
 * Converts the JSON response of GetOnboardingQuery to and from its Kotlin model tree, with one
 * adapter object per nested type. Data flows from Data to OnboardingSteps, then ArtistsPicker,
 * which holds a Genre list and Artists; Artists holds PageInfo and an Edge list, and each Edge
 * holds a Node. Node passes its same JSON object on to the MinimalArtistFields fragment adapter.
 * Each fromJson collects fields by index from its RESPONSE_NAMES into nullable locals and checks
 * the required ones at the end, and each toJson writes the same names back in a fixed order. The
 * adapters keep no mutable state, and the only order that matters is in Node, which reads
 * __typename before it rewinds.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetOnboardingQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFieldsImpl_ResponseAdapter

object GetOnboardingQuery_ResponseAdapter {
  object Artists : Adapter<GetOnboardingQuery.Artists> {
    /**
     * The order of names matters: selectName gives an index into this list, and the when branches
     * below map index 0 to pageInfo and 1 to edges.
     */
    private val RESPONSE_NAMES = listOf("pageInfo",
        "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOnboardingQuery.Artists {
      var pageInfo: GetOnboardingQuery.PageInfo? = null
      var edges: List<GetOnboardingQuery.Edge>? = null
      // Fields may come in any order, and the loop ends at the first index with no branch, which
      // is when no listed name is left in the object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so if either name never appeared, !! throws a
      // NullPointerException instead of building a partial Artists.
      return GetOnboardingQuery.Artists(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOnboardingQuery.Artists
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object ArtistsPicker : Adapter<GetOnboardingQuery.ArtistsPicker> {
    /**
     * The indices 0 to 3 here match the four when branches in fromJson, so adding or reordering a
     * name means changing both places.
     */
    private val RESPONSE_NAMES = listOf("maximumArtistsToPick",
        "displayGenreBar",
        "genres",
        "artists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOnboardingQuery.ArtistsPicker {
      var maximumArtistsToPick: Int? = null
      var displayGenreBar: Boolean? = null
      var genres: List<GetOnboardingQuery.Genre>? = null
      var artists: GetOnboardingQuery.Artists? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> maximumArtistsToPick = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayGenreBar = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> genres = Genre.obj().list().fromJson(reader, customScalarAdapters)
          3 -> artists = Artists.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a payload with maximumArtistsToPick, genres and artists but no
      // displayGenreBar fails at displayGenreBar!! instead of defaulting to false.
      return GetOnboardingQuery.ArtistsPicker(
        maximumArtistsToPick = maximumArtistsToPick!!,
        displayGenreBar = displayGenreBar!!,
        genres = genres!!,
        artists = artists!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOnboardingQuery.ArtistsPicker
    ) {
      writer.name("maximumArtistsToPick")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximumArtistsToPick)
      writer.name("displayGenreBar")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.displayGenreBar)
      writer.name("genres")
      Genre.obj().list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("artists")
      Artists.obj().toJson(writer, customScalarAdapters, value.artists)
    }
  }

  object Data : Adapter<GetOnboardingQuery.Data> {
    private val RESPONSE_NAMES = listOf("onboardingSteps")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOnboardingQuery.Data {
      var onboardingSteps: GetOnboardingQuery.OnboardingSteps? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // onboardingSteps is the only nullable field at the root, so a JSON null gives
          // Data(onboardingSteps = null) instead of an error.
          0 -> onboardingSteps = OnboardingSteps.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing onboardingSteps key also ends up as null.
      return GetOnboardingQuery.Data(
        onboardingSteps = onboardingSteps
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOnboardingQuery.Data
    ) {
      writer.name("onboardingSteps")
      OnboardingSteps.obj().nullable().toJson(writer, customScalarAdapters,
          value.onboardingSteps)
    }
  }

  object Edge : Adapter<GetOnboardingQuery.Edge> {
    private val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOnboardingQuery.Edge {
      var node: GetOnboardingQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so that Node.fromJson can rewind and read it twice,
          // and nullable() lets an edge carry a null node.
          0 -> node = Node.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetOnboardingQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOnboardingQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Genre : Adapter<GetOnboardingQuery.Genre> {
    private val RESPONSE_NAMES = listOf("id",
        "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOnboardingQuery.Genre {
      var id: String? = null
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both id and name use the non-null StringAdapter, so a genre with either field null or
          // missing cannot be built.
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOnboardingQuery.Genre(
        id = id!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOnboardingQuery.Genre
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Node : Adapter<GetOnboardingQuery.Node> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOnboardingQuery.Node {
      var __typename: String? = null
      // The loop is labelled so that break leaves the while loop and not only the when.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind returns the reader to the start of the buffered node object, so the fragment
      // adapter sees every key, including those that were passed over while looking for
      // __typename.
      reader.rewind()
      // The fragment adapter reads its own fields from the same object, and Node keeps the result
      // next to __typename.
      val minimalArtistFields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader, customScalarAdapters)
      return GetOnboardingQuery.Node(
        __typename = __typename!!,
        minimalArtistFields = minimalArtistFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOnboardingQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename into the same JSON object, under no
      // nested key, which mirrors how they were read.
      MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer,
          customScalarAdapters, value.minimalArtistFields)
    }
  }

  object OnboardingSteps : Adapter<GetOnboardingQuery.OnboardingSteps> {
    private val RESPONSE_NAMES = listOf("artistsPicker")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOnboardingQuery.OnboardingSteps {
      var artistsPicker: GetOnboardingQuery.ArtistsPicker? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // artistsPicker is required, so an onboardingSteps object that is present but empty
          // throws at the !! below.
          0 -> artistsPicker = ArtistsPicker.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOnboardingQuery.OnboardingSteps(
        artistsPicker = artistsPicker!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOnboardingQuery.OnboardingSteps
    ) {
      writer.name("artistsPicker")
      ArtistsPicker.obj().toJson(writer, customScalarAdapters, value.artistsPicker)
    }
  }

  object PageInfo : Adapter<GetOnboardingQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf("hasPreviousPage",
        "hasNextPage",
        "startCursor",
        "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOnboardingQuery.PageInfo {
      var hasPreviousPage: Boolean? = null
      var hasNextPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The two cursors use NullableStringAdapter and are passed on without !!, so null or
          // missing cursors are allowed, while both page flags are required.
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOnboardingQuery.PageInfo(
        hasPreviousPage = hasPreviousPage!!,
        hasNextPage = hasNextPage!!,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOnboardingQuery.PageInfo
    ) {
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
