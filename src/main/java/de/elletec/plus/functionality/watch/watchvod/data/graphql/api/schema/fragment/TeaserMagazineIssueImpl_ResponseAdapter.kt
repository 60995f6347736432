/*
 * Converts the magazine issue teaser fragment between JSON and the TeaserMagazineIssue data
 * classes. fromJson collects fields in any order into nullable locals and hands the nested brand
 * object to the Brand adapter via obj(). It then enforces which fields are required when it builds
 * the result. toJson writes the same fields back in list order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "UNCHECKED_CAST")
object TeaserMagazineIssueImpl_ResponseAdapter {
  object TeaserMagazineIssue : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue> {
    /**
     * Indices here match the numbered branches of fromJson; inserting a name shifts every later
     * index, so brand would stop being 6.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
            "rrn",
            "title",
            "magazineIssueImage",
            "publicationDate",
            "publicationEndDate",
            "special",
            "brand"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue {
      var _rrn: String? = null
      var _title: String? = null
      var _magazineIssueImage: String? = null
      var _publicationDate: String? = null
      var _publicationEndDate: String? = null
      var _special: Boolean? = null
      var _brand: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue.Brand? = null
      // Loops until selectName returns an index outside 0..6, reading each matched field with its
      // adapter; only publicationEndDate uses NullableStringAdapter, so it alone accepts a JSON
      // null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _magazineIssueImage = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _publicationDate = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _publicationEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _special = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _brand = Brand.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except publicationEndDate is required: any one left unread makes its !! throw
      // a NullPointerException, so a response lacking, say, special fails here instead of
      // defaulting to false.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue(
        rrn = _rrn!!,
        title = _title!!,
        magazineIssueImage = _magazineIssueImage!!,
        publicationDate = _publicationDate!!,
        publicationEndDate = _publicationEndDate,
        special = _special!!,
        brand = _brand!!
      )
    }

    /**
     * Emits each field name before its value in list order; a null publicationEndDate is written
     * as a JSON null, and the enclosing object's braces are left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("magazineIssueImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.magazineIssueImage)
      writer.name("publicationDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.publicationDate)
      writer.name("publicationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationEndDate)
      writer.name("special")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.special)
      writer.name("brand")
      Brand.obj().toJson(writer, customScalarAdapters, value.brand)
    }
  }

  /**
   * Handles the nested brand object, of which only the name is read; the name is required, and a
   * missing one throws at the !! below.
   */
  object Brand : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue.Brand> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue.Brand {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue.Brand(
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue.Brand
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
