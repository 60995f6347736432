/*
 * Converts the JSON response of FilterOnBoardingByGenreQuery into its Kotlin model and back. Data
 * is the outermost adapter, and each adapter reads one JSON object and hands each child object to
 * the next one: Data, then OnboardingSteps, then ArtistsPicker, then Artists. Artists reads a
 * PageInfo and a list of Edge, and each Edge holds a Node whose artist fields come from the
 * MinimalArtistFields fragment adapter. Every fromJson collects fields in nullable locals before
 * building the model, and required fields use !!, so a missing one throws. The adapters share no
 * state beyond their constant name lists.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.FilterOnBoardingByGenreQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFieldsImpl_ResponseAdapter

public object FilterOnBoardingByGenreQuery_ResponseAdapter {
  public object ArtistsPicker : Adapter<FilterOnBoardingByGenreQuery.ArtistsPicker> {
    /**
     * selectName returns the index of a matched name in this list, so the list order fixes the
     * numbers used in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FilterOnBoardingByGenreQuery.ArtistsPicker {
      var artists: FilterOnBoardingByGenreQuery.Artists? = null
      while (true) {
        // The loop reads each matched field; selectName gives -1 once no listed name remains, and
        // that ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> artists = Artists.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // artists is required, so a response without it makes the !! throw a NullPointerException
      // here.
      return FilterOnBoardingByGenreQuery.ArtistsPicker(
        artists = artists!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FilterOnBoardingByGenreQuery.ArtistsPicker,
    ) {
      writer.name("artists")
      // obj() opens and closes a JSON object around the nested adapter's fields, so the field name
      // has to be written before it.
      Artists.obj().toJson(writer, customScalarAdapters, value.artists)
    }
  }

  public object Artists : Adapter<FilterOnBoardingByGenreQuery.Artists> {
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FilterOnBoardingByGenreQuery.Artists {
      var pageInfo: FilterOnBoardingByGenreQuery.PageInfo? = null
      var edges: List<FilterOnBoardingByGenreQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and decodes each element as an Edge object, so an empty
          // array yields an empty list.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; the adapter throws if either is missing, even when the other one
      // was read.
      return FilterOnBoardingByGenreQuery.Artists(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FilterOnBoardingByGenreQuery.Artists,
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  public object Edge : Adapter<FilterOnBoardingByGenreQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FilterOnBoardingByGenreQuery.Edge {
      var node: FilterOnBoardingByGenreQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so that Node.fromJson can rewind it, and nullable()
          // turns a JSON null into a null node without calling Node at all.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FilterOnBoardingByGenreQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FilterOnBoardingByGenreQuery.Edge,
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads a node in two passes: the first takes only __typename, and after the rewind the
   * MinimalArtistFields fragment adapter reads the whole object again for its own fields. The
   * rewind works only because callers wrap this adapter with obj(true).
   */
  public object Node : Adapter<FilterOnBoardingByGenreQuery.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FilterOnBoardingByGenreQuery.Node {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val minimalArtistFields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader, customScalarAdapters)
      // A missing __typename throws here, after the fragment has already been read.
      val typenameString = typename!!

      val __typename = typenameString

      return FilterOnBoardingByGenreQuery.Node(
        __typename = __typename,
        minimalArtistFields = minimalArtistFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FilterOnBoardingByGenreQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same open object with no name of its own, so the
      // node's JSON stays flat, with __typename followed by the fragment's fields.
      MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer, customScalarAdapters, value.minimalArtistFields)
    }
  }

  public object OnboardingSteps : Adapter<FilterOnBoardingByGenreQuery.OnboardingSteps> {
    private val RESPONSE_NAMES: List<String> = listOf("artistsPicker")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FilterOnBoardingByGenreQuery.OnboardingSteps {
      var artistsPicker: FilterOnBoardingByGenreQuery.ArtistsPicker? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The step object is read without buffering because ArtistsPicker.fromJson never
          // rewinds.
          0 -> artistsPicker = ArtistsPicker.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FilterOnBoardingByGenreQuery.OnboardingSteps(
        artistsPicker = artistsPicker!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FilterOnBoardingByGenreQuery.OnboardingSteps,
    ) {
      writer.name("artistsPicker")
      ArtistsPicker.obj().toJson(writer, customScalarAdapters, value.artistsPicker)
    }
  }

  /**
   * hasPreviousPage and hasNextPage are required booleans, while startCursor and endCursor may be
   * absent or null and then stay null.
   */
  public object PageInfo : Adapter<FilterOnBoardingByGenreQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasPreviousPage", "hasNextPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FilterOnBoardingByGenreQuery.PageInfo {
      var hasPreviousPage: Boolean? = null
      var hasNextPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so a page without a cursor gives
          // startCursor = null instead of an error.
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FilterOnBoardingByGenreQuery.PageInfo(
        hasPreviousPage = hasPreviousPage!!,
        hasNextPage = hasNextPage!!,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FilterOnBoardingByGenreQuery.PageInfo,
    ) {
      // All four fields are always written, and a null cursor is written as a JSON null rather
      // than being left out.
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

  /**
   * The top-level adapter: onboardingSteps is nullable, so a null or missing field gives
   * Data(onboardingSteps = null) instead of throwing.
   */
  public object Data : Adapter<FilterOnBoardingByGenreQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("onboardingSteps")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FilterOnBoardingByGenreQuery.Data {
      var onboardingSteps: FilterOnBoardingByGenreQuery.OnboardingSteps? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because OnboardingSteps.fromJson does not rewind;
          // nullable() maps a JSON null to null.
          0 -> onboardingSteps = OnboardingSteps.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FilterOnBoardingByGenreQuery.Data(
        onboardingSteps = onboardingSteps
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FilterOnBoardingByGenreQuery.Data,
    ) {
      writer.name("onboardingSteps")
      OnboardingSteps.obj().nullable().toJson(writer, customScalarAdapters,
          value.onboardingSteps)
    }
  }
}
