/*
 * Maps the article image fragment, which has a single field, to and from JSON. fromJson reads
 * "articleImage" through a nullable string adapter, and toJson writes that field back, null
 * included.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MagazineArticleImageFragmentImpl_ResponseAdapter {
  object MagazineArticleImageFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleImageFragment> {
    private val responseNames: List<String> = listOf("articleImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleImageFragment {
      var _articleImage: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // NullableStringAdapter accepts a JSON null, so both a null value and a missing field
          // leave _articleImage null.
          0 -> _articleImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is optional, so unlike the required fields in the other adapters there is no !!
      // check here.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleImageFragment(
          articleImage = _articleImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleImageFragment,
    ) {
      // The name is written even when the value is null, so the output has an explicit null rather
      // than leaving the field out.
      writer.name("articleImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.articleImage)
    }
  }
}
