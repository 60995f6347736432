/*
 * Converts JSON to and from the SearchMagazineArticleFields model and its nested Issue, Brand and
 * LogoVariants types. Each adapter reads the fields of one JSON object by name. It hands nested
 * objects to the next adapter through obj(), so parsing runs article to issue to brand to logo
 * variants. toJson walks the same chain, writing fields in a fixed order. The adapters keep no
 * state between calls, so fromJson and toJson can be called in any order.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SearchMagazineArticleFieldsImpl_ResponseAdapter {
  /**
   * Builds a Brand from a JSON object in which both name and logoVariants are required; the braces
   * around that object are handled by the obj() wrapper used in Issue.
   */
  object Brand : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Brand> {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below must keep the same order: 0 is name, 1 is logoVariants.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "logoVariants",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Brand {
      var _name: String? = null
      var _logoVariants: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.LogoVariants? = null

      // Keys may arrive in any order because selectName matches by name: for
      // {"logoVariants":{...},"name":"x"} it returns 1 and then 0. Any result outside the listed
      // indices ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _logoVariants = LogoVariants.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A key that never appeared leaves its variable null, and !! throws NullPointerException, so
      // a response missing name or logoVariants fails instead of producing a partial Brand. A key
      // seen twice keeps the last value read.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Brand(
        name = _name!!,
        logoVariants = _logoVariants!!
      )
    }

    /**
     * Writes only the names and values; the enclosing braces come from the obj() wrapper or from
     * whichever caller opened the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Brand
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("logoVariants")
      LogoVariants.obj().toJson(writer, customScalarAdapters, value.logoVariants)
    }
  }

  object Issue : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Issue> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "brand",
    )

    /**
     * Issue carries one required brand; a response without it throws at the brand = _brand!! step
     * below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Issue {
      var _brand: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Brand? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _brand = Brand.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Issue(
        brand = _brand!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Issue
    ) {
      writer.name("brand")
      Brand.obj().toJson(writer, customScalarAdapters, value.brand)
    }
  }

  object LogoVariants : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.LogoVariants> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "darkMode",
      "lightMode",
    )

    /**
     * Both modes are read with StringAdapter and then forced non-null, so both must be present as
     * strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.LogoVariants {
      var _darkMode: String? = null
      var _lightMode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lightMode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.LogoVariants(
        darkMode = _darkMode!!,
        lightMode = _lightMode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.LogoVariants
    ) {
      writer.name("darkMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkMode)

      writer.name("lightMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightMode)
    }
  }

  /**
   * Top-level adapter for the fragment. Required fields go through StringAdapter, IntAdapter and
   * BooleanAdapter and are checked with !!. The description, end date and image go through
   * NullableStringAdapter and stay null whether the key is absent or holds JSON null.
   */
  object SearchMagazineArticleFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields> {
    /**
     * These names define the selectName indices 0 to 7 used in the when below; inserting a name
     * here shifts every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "rrn",
      "title",
      "magazineArticleDescription",
      "publicationEndDate",
      "readingTimeInMinutes",
      "preview",
      "magazineArticleImage",
      "issue",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields {
      var _rrn: String? = null
      var _title: String? = null
      var _magazineArticleDescription: String? = null
      var _publicationEndDate: String? = null
      // Int and Boolean are nullable only while parsing, so a missing key can be told apart from 0
      // or false and caught by !! below.
      var _readingTimeInMinutes: Int? = null
      var _preview: Boolean? = null
      var _magazineArticleImage: String? = null
      var _issue: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields.Issue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _magazineArticleDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The end date is kept as the raw string from the response; no date parsing happens
          // here.
          3 -> _publicationEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _readingTimeInMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _preview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _magazineArticleImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Nested objects go through obj(), which opens and closes the JSON object around
          // Issue.fromJson.
          7 -> _issue = Issue.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only rrn, title, readingTimeInMinutes, preview and issue are checked with !!; the three
      // nullable strings pass through as read.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields(
        rrn = _rrn!!,
        title = _title!!,
        magazineArticleDescription = _magazineArticleDescription,
        publicationEndDate = _publicationEndDate,
        readingTimeInMinutes = _readingTimeInMinutes!!,
        preview = _preview!!,
        magazineArticleImage = _magazineArticleImage,
        issue = _issue!!
      )
    }

    /**
     * Emits all eight keys in the order of RESPONSE_NAMES, writing JSON null for absent optional
     * strings instead of dropping them, so fromJson can read this output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("magazineArticleDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.magazineArticleDescription)

      writer.name("publicationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationEndDate)

      writer.name("readingTimeInMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.readingTimeInMinutes)

      writer.name("preview")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)

      writer.name("magazineArticleImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.magazineArticleImage)

      writer.name("issue")
      Issue.obj().toJson(writer, customScalarAdapters, value.issue)
    }
  }
}
