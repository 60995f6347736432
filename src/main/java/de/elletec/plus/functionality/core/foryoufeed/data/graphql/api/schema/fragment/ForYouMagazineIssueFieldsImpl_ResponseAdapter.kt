/*
 * Converts the JSON of a magazine issue to ForYouMagazineIssueFields and back with a single flat
 * adapter, since every field is a scalar. fromJson gathers the seven keys into nullable locals in
 * whatever order they arrive, then builds the data class and requires all of them. toJson writes
 * the same keys back in RESPONSE_NAMES order. Neither method opens or closes the JSON object, so
 * the caller must do that.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ForYouMagazineIssueFieldsImpl_ResponseAdapter {

  object ForYouMagazineIssueFields : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineIssueFields> {

    /**
     * The index order must match the when branches below; for example "special" is index 5, the
     * only Boolean field, and is read with BooleanAdapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "path", "publication", "publicationDate", "special", "issueImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineIssueFields {
      var _id: String? = null
      var _title: String? = null
      var _path: String? = null
      var _publication: String? = null
      var _publicationDate: String? = null
      var _special: Boolean? = null
      var _issueImage: String? = null
      // Each pass reads one key: selectName gives its index in RESPONSE_NAMES, and any other
      // result leaves the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _path = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _publication = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publicationDate = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _special = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the article's articleImage, issueImage is read with StringAdapter and is
          // required.
          6 -> _issueImage = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key leaves its local null, so !! throws NullPointerException; for example, an
      // issue without "special" cannot be built.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineIssueFields(
        id = _id!!,
        title = _title!!,
        path = _path!!,
        publication = _publication!!,
        publicationDate = _publicationDate!!,
        special = _special!!,
        issueImage = _issueImage!!
      )
    }

    /**
     * Output follows RESPONSE_NAMES order, and since no field is nullable, no key is ever written
     * as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineIssueFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("publication")
      StringAdapter.toJson(writer, customScalarAdapters, value.publication)
      writer.name("publicationDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicationDate)
      writer.name("special")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.special)
      writer.name("issueImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueImage)
    }
  }
}
