/*
 * Converts JSON to and from SearchMagazineBrandFields and its nested LogoVariants and Visuals
 * types. The top-level adapter reads keys by name and passes nested objects to the LogoVariants
 * and Visuals adapters through obj(), which supplies the object boundaries. toJson writes the same
 * keys back in list order. Required fields are forced with !!, so a missing one throws, while
 * visuals and its portrait may be null. No state is kept between calls.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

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

object SearchMagazineBrandFieldsImpl_ResponseAdapter {
  /**
   * Has the same shape as the article fragment's LogoVariants adapter but is bound to this model's
   * own nested type, so the two cannot be swapped.
   */
  object LogoVariants : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.LogoVariants> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "darkMode",
      "lightMode",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.LogoVariants {
      var _darkMode: String? = null
      var _lightMode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lightMode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.LogoVariants(
        darkMode = _darkMode!!,
        lightMode = _lightMode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.LogoVariants
    ) {
      writer.name("darkMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkMode)

      writer.name("lightMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightMode)
    }
  }

  /**
   * Parses the brand fragment itself; unlike the article adapter it also handles a string list and
   * a nullable nested object.
   */
  object SearchMagazineBrandFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields> {
    /**
     * selectName returns indices 0 to 5 that map to these names in order, and the when below
     * depends on that order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "rrn",
      "name",
      "categories",
      "limited",
      "logoVariants",
      "visuals",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields {
      var _rrn: String? = null
      var _name: String? = null
      var _categories: List<String>? = null
      var _limited: Boolean? = null
      var _logoVariants: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.LogoVariants? = null
      var _visuals: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.Visuals? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // categories must be a JSON array of strings: an empty array gives an empty list, while
          // a missing key leaves _categories null and fails at !!.
          2 -> _categories = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> _limited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _logoVariants = LogoVariants.obj().fromJson(reader, customScalarAdapters)
          // nullable() turns JSON null for visuals into a null Visuals without calling the inner
          // adapter. A present object whose portrait is null instead yields Visuals(portrait =
          // null).
          5 -> _visuals = Visuals.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // visuals is the only top-level field not forced with !!, so a missing or null visuals key
      // is accepted.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields(
        rrn = _rrn!!,
        name = _name!!,
        categories = _categories!!,
        limited = _limited!!,
        logoVariants = _logoVariants!!,
        visuals = _visuals
      )
    }

    /**
     * Writes all six keys in list order, including visuals as JSON null when it is absent, so
     * fromJson can read the output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("categories")
      // list() writes a JSON array with one string per element, in the list's order.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.categories)

      writer.name("limited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.limited)

      writer.name("logoVariants")
      LogoVariants.obj().toJson(writer, customScalarAdapters, value.logoVariants)

      writer.name("visuals")
      Visuals.obj().nullable().toJson(writer, customScalarAdapters, value.visuals)
    }
  }

  /**
   * Reads only portrait, with NullableStringAdapter and no !!, so an empty object {} still gives
   * Visuals(portrait = null).
   */
  object Visuals : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.Visuals> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "portrait",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.Visuals {
      var _portrait: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _portrait = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.Visuals(
        portrait = _portrait
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields.Visuals
    ) {
      writer.name("portrait")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.portrait)
    }
  }
}
