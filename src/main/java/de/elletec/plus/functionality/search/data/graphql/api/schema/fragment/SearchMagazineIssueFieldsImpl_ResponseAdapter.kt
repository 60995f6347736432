/*
 * Converts magazine-issue search fragment JSON to and from SearchMagazineIssueFields, with a
 * nested adapter for the brand. Reading stores each known field in a nullable local as its name
 * appears, in any order. It then builds the data class, failing on any required field that is
 * still null. Writing emits the names in a fixed order and hands the brand to the Brand adapter
 * wrapped by obj().
 */
@file:Suppress(
  "UNCHECKED_CAST",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "USELESS_CAST",
)

package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object SearchMagazineIssueFieldsImpl_ResponseAdapter {
  /**
   * @see de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields.Brand
   */
  public object Brand :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields.Brand> {
    /**
     * A name's position in this list is the index selectName returns, so it must match the when
     * branch numbers in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields.Brand {
      var _name: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields.Brand(
        name = _name!!
      )
    }

    /**
     * Writes only the name/value pair and no braces; obj() or another caller supplies the
     * enclosing object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields.Brand,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @see de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields
   */
  public object SearchMagazineIssueFields :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields> {
    /**
     * Each position is the selectName index, from 'rrn' at 0 to 'brand' at 6, matching the when
     * branches below; reordering one without the other mismaps fields.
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

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields {
      // Each local starts null, so a required field missing from the response surfaces as a failed
      // !! when the result is built.
      var _rrn: String? = null
      var _title: String? = null
      var _magazineIssueImage: String? = null
      var _publicationDate: String? = null
      var _publicationEndDate: String? = null
      var _special: Boolean? = null
      var brand: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields.Brand? = null

      while(true) {
        // Fields are matched by name, so JSON order does not matter: a response listing brand and
        // then rrn hits branch 6 and then branch 0. A repeated name overwrites the earlier value.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _magazineIssueImage = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _publicationDate = StringAdapter.fromJson(reader, customScalarAdapters)
          // This is the only nullable field. It stays null if absent or sent as JSON null, and is
          // passed through without a check.
          4 -> _publicationEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _special = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the Brand adapter so that the nested JSON object's braces are consumed
          // around its single field.
          6 -> brand = Brand.obj()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except publicationEndDate is asserted non-null here. A response missing, say,
      // title fails with an exception instead of producing a partial object.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields(
        rrn = _rrn!!,
        title = _title!!,
        magazineIssueImage = _magazineIssueImage!!,
        publicationDate = _publicationDate!!,
        publicationEndDate = _publicationEndDate,
        special = _special!!,
        brand = brand!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields,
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
}
