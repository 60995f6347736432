/*
 * Converts the JSON response of GetSearchMusicRecommendationsQuery into its Kotlin model classes
 * and back, with one Adapter object per level of the selection tree. Parsing runs Data → MusicPage
 * → list of TeaserRow → list of Content → OnMusicTeaserEditorial → Element → OnMusicPlaylist →
 * list of Image, each level handing the shared JsonReader to the next adapter. Content and Element
 * are polymorphic: they read __typename first, then rewind and re-read the same object with a
 * fragment adapter. That rewind only works because their parents wrap them with obj(true), which
 * buffers the object. Serialization walks the same tree in the same field order.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchMusicRecommendationsQuery

/**
 * Each nested object is stateless and keeps only its constant RESPONSE_NAMES, so the adapters can
 * be shared across threads and calls.
 */
object GetSearchMusicRecommendationsQuery_ResponseAdapter {
  object Data : Adapter<GetSearchMusicRecommendationsQuery.Data> {
    /**
     * The index of each name in this list is the number matched by the when branch in fromJson, so
     * reordering the list without renumbering the branches mixes fields up.
     */
    private val RESPONSE_NAMES: List<String> = listOf("musicPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchMusicRecommendationsQuery.Data {
      var musicPage: GetSearchMusicRecommendationsQuery.MusicPage? = null
      // selectName returns the index of the next known key. Any other result ends the loop through
      // else, and a field that never appears keeps its null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for musicPage through as a Kotlin null instead of failing
          // inside the object adapter.
          0 -> musicPage = MusicPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSearchMusicRecommendationsQuery.Data(
        musicPage = musicPage
      )
    }

    /**
     * Writes only the field name and delegates the value, so the caller must already have opened
     * the enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchMusicRecommendationsQuery.Data
    ) {
      writer.name("musicPage")
      MusicPage.obj().nullable().toJson(writer, customScalarAdapters, value.musicPage)
    }
  }

  object MusicPage : Adapter<GetSearchMusicRecommendationsQuery.MusicPage> {
    private val RESPONSE_NAMES: List<String> = listOf("teaserRows")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchMusicRecommendationsQuery.MusicPage {
      var teaserRows: List<GetSearchMusicRecommendationsQuery.TeaserRow?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null, so null gives null and [null, {...}] gives
          // a two-element list whose first entry is null.
          0 -> teaserRows = TeaserRow.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSearchMusicRecommendationsQuery.MusicPage(
        teaserRows = teaserRows
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchMusicRecommendationsQuery.MusicPage
    ) {
      writer.name("teaserRows")
      TeaserRow.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.teaserRows)
    }
  }

  object TeaserRow : Adapter<GetSearchMusicRecommendationsQuery.TeaserRow> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchMusicRecommendationsQuery.TeaserRow {
      var id: String? = null
      var content: List<GetSearchMusicRecommendationsQuery.Content?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each content object so that Content.fromJson can call rewind after
          // peeking at __typename.
          1 -> content = Content.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws NullPointerException when the key is absent; StringAdapter also expects a
      // string value, so a JSON null id fails as well.
      return GetSearchMusicRecommendationsQuery.TeaserRow(
        id = id!!,
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchMusicRecommendationsQuery.TeaserRow
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("content")
      Content.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<GetSearchMusicRecommendationsQuery.Content> {
    /**
     * Only __typename is matched in this first pass, and the remaining keys are passed over until
     * the rewind below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchMusicRecommendationsQuery.Content {
      var __typename: String? = null
      var onMusicTeaserEditorial: GetSearchMusicRecommendationsQuery.OnMusicTeaserEditorial? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A polymorphic object without __typename cannot be dispatched, so parsing stops here
      // instead of building a half-typed Content.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // evaluate returns true when __typename is MusicTeaserEditorial. With __typename
      // "SomethingElse", the fragment is skipped and Content holds only the typename, with
      // onMusicTeaserEditorial set to null.
      if (possibleTypes("MusicTeaserEditorial").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind moves the buffered reader back to the start of this object, so the fragment
        // adapter sees every key, including those skipped in the first pass.
        reader.rewind()
        onMusicTeaserEditorial = OnMusicTeaserEditorial.fromJson(reader, customScalarAdapters)
      }
      return GetSearchMusicRecommendationsQuery.Content(
        __typename = __typename,
        onMusicTeaserEditorial = onMusicTeaserEditorial
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchMusicRecommendationsQuery.Content
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the same JSON object right after __typename, without a
      // nesting key, matching how fromJson read them from one flat object.
      if (value.onMusicTeaserEditorial != null) {
        OnMusicTeaserEditorial.toJson(writer, customScalarAdapters, value.onMusicTeaserEditorial)
      }
    }
  }

  object OnMusicTeaserEditorial : Adapter<GetSearchMusicRecommendationsQuery.OnMusicTeaserEditorial> {
    /**
     * rrn is the only required field here. title, subTitleOne and subTitleTwo go through
     * NullableStringAdapter and may be absent or null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("rrn", "title", "subTitleOne", "subTitleTwo", "element")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchMusicRecommendationsQuery.OnMusicTeaserEditorial {
      var rrn: String? = null
      var title: String? = null
      var subTitleOne: String? = null
      var subTitleTwo: String? = null
      var element: GetSearchMusicRecommendationsQuery.Element? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subTitleOne = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subTitleTwo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the element object, because Element.fromJson also rewinds after
          // reading __typename.
          4 -> element = Element.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rrn!! throws when the key is missing, while the other fields default to null.
      return GetSearchMusicRecommendationsQuery.OnMusicTeaserEditorial(
        rrn = rrn!!,
        title = title,
        subTitleOne = subTitleOne,
        subTitleTwo = subTitleTwo,
        element = element
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchMusicRecommendationsQuery.OnMusicTeaserEditorial
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subTitleOne")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitleOne)

      writer.name("subTitleTwo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitleTwo)

      writer.name("element")
      Element.obj(true).nullable().toJson(writer, customScalarAdapters, value.element)
    }
  }

  object Element : Adapter<GetSearchMusicRecommendationsQuery.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchMusicRecommendationsQuery.Element {
      var __typename: String? = null
      var onMusicPlaylist: GetSearchMusicRecommendationsQuery.OnMusicPlaylist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as in Content: without __typename, the element cannot be matched to
      // MusicPlaylist.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Only a MusicPlaylist element gets its playlist fields parsed; any other type yields an
      // Element with onMusicPlaylist set to null.
      if (possibleTypes("MusicPlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Without this rewind, OnMusicPlaylist.fromJson would start after __typename and could
        // miss the images key.
        reader.rewind()
        onMusicPlaylist = OnMusicPlaylist.fromJson(reader, customScalarAdapters)
      }
      return GetSearchMusicRecommendationsQuery.Element(
        __typename = __typename,
        onMusicPlaylist = onMusicPlaylist
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchMusicRecommendationsQuery.Element
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // onMusicPlaylist is non-null only for MusicPlaylist elements, so other types are written
      // back with just their __typename.
      if (value.onMusicPlaylist != null) {
        OnMusicPlaylist.toJson(writer, customScalarAdapters, value.onMusicPlaylist)
      }
    }
  }

  object OnMusicPlaylist : Adapter<GetSearchMusicRecommendationsQuery.OnMusicPlaylist> {
    private val RESPONSE_NAMES: List<String> = listOf("images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchMusicRecommendationsQuery.OnMusicPlaylist {
      var images: List<GetSearchMusicRecommendationsQuery.Image>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The images list may be null, but its entries may not, because Image.obj() has no
          // nullable wrapper; a null entry fails while parsing.
          0 -> images = Image.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSearchMusicRecommendationsQuery.OnMusicPlaylist(
        images = images
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchMusicRecommendationsQuery.OnMusicPlaylist
    ) {
      // Image objects are not buffered, since Image has no typename dispatch and never rewinds.
      writer.name("images")
      Image.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  object Image : Adapter<GetSearchMusicRecommendationsQuery.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "size")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchMusicRecommendationsQuery.Image {
      var url: String? = null
      var size: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url and size are both required, so a missing one throws NullPointerException and aborts
      // the whole response parse.
      return GetSearchMusicRecommendationsQuery.Image(
        url = url!!,
        size = size!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchMusicRecommendationsQuery.Image
    ) {
      // Both fields go through StringAdapter, which matches the non-null url and size built in
      // fromJson.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
    }
  }
}
