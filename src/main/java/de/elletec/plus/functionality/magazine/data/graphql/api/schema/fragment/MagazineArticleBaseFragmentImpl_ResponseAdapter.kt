/*
 * Converts MagazineArticleBaseFragment to and from JSON inside a JSON object that the caller has
 * already opened. fromJson gathers each field into a nullable local as the reader hands out names,
 * then builds the data class once the loop ends. toJson writes the same eight names back in
 * RESPONSE_NAMES order. Each name's position in RESPONSE_NAMES is the branch number that fromJson
 * uses, so the list and the when branches must change together.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MagazineArticleBaseFragmentImpl_ResponseAdapter {
  object MagazineArticleBaseFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBaseFragment> {
    /**
     * selectName returns a position in this list. For example, the key "preview" yields 4, which
     * the when sends to BooleanAdapter, so reordering the list without renumbering the branches
     * would store values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("rrn", "title", "publication",
        "publicationDate", "preview", "teaserText", "readingTimeInMinutes", "publicationEndDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBaseFragment {
      var rrn: String? = null
      var title: String? = null
      var publication: String? = null
      var publicationDate: String? = null
      var preview: Boolean? = null
      var teaserText: String? = null
      var readingTimeInMinutes: Int? = null
      var publicationEndDate: String? = null
      // Reads keys until selectName returns anything other than 0–7, which ends the loop. A key
      // repeated in the input overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> publication = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> publicationDate = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> preview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> teaserText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> readingTimeInMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> publicationEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are asserted with !!, so a response missing, say, readingTimeInMinutes
      // throws NullPointerException here instead of building a partial object. teaserText and
      // publicationEndDate pass through as null.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBaseFragment(
        rrn = rrn!!,
        title = title!!,
        publication = publication!!,
        publicationDate = publicationDate!!,
        preview = preview!!,
        teaserText = teaserText,
        readingTimeInMinutes = readingTimeInMinutes!!,
        publicationEndDate = publicationEndDate
      )
    }

    /**
     * Emits only name/value pairs, with no beginObject or endObject, so the caller must have
     * opened the surrounding object. Nullable fields are still written when null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBaseFragment,
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("publication")
      StringAdapter.toJson(writer, customScalarAdapters, value.publication)
      writer.name("publicationDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicationDate)
      writer.name("preview")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
      writer.name("teaserText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserText)
      writer.name("readingTimeInMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.readingTimeInMinutes)
      writer.name("publicationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationEndDate)
    }
  }
}
