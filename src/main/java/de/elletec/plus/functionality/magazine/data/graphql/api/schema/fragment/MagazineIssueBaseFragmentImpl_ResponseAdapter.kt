/*
 * Converts between the JSON fields of one magazine issue object and MagazineIssueBaseFragment, in
 * both directions. fromJson collects each known field by name into a local variable, then builds
 * the data class, and fails if a required field never arrived. toJson writes the same seven fields
 * back in a fixed order. Both methods work inside an object the caller has already opened, so they
 * read and write fields only.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MagazineIssueBaseFragmentImpl_ResponseAdapter {
  object MagazineIssueBaseFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueBaseFragment> {
    /**
     * The position of a name in this list is what selectName returns, so the when branches below
     * must keep the same indexes; a new field means appending a name here and adding a branch with
     * the matching index.
     */
    private val RESPONSE_NAMES: List<String> = listOf("rrn", "title", "image", "description",
        "publication", "publicationDate", "publicationEndDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueBaseFragment {
      var _rrn: String? = null
      var _title: String? = null
      var _image: String? = null
      var _description: String? = null
      var _publication: String? = null
      var _publicationDate: String? = null
      var _publicationEndDate: String? = null
      // Fields may arrive in any order and each match fills its own slot; selectName skips names
      // not in the list, and the else branch ends the loop once no requested name remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _image = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publication = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _publicationDate = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _publicationEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields use !!, so a response lacking, say, title leaves _title null and throws
      // NullPointerException here; description and publicationEndDate pass through as null.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueBaseFragment(
        rrn = _rrn!!,
        title = _title!!,
        image = _image!!,
        description = _description,
        publication = _publication!!,
        publicationDate = _publicationDate!!,
        publicationEndDate = _publicationEndDate
      )
    }

    /**
     * description and publicationEndDate are written even when null, as explicit JSON nulls
     * through NullableStringAdapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueBaseFragment
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("publication")
      StringAdapter.toJson(writer, customScalarAdapters, value.publication)
      writer.name("publicationDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicationDate)
      writer.name("publicationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationEndDate)
    }
  }
}
