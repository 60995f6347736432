/*
 * Converts the magazine brand teaser fragment between JSON and the TeaserMagazineBrand data
 * classes. The top-level adapter reads fields by name into nullable locals and passes the nested
 * logoVariants and visuals objects to the LogoVariants and Visuals adapters through obj(). It then
 * builds the immutable result. Writing walks the same fields in a fixed order. The adapters are
 * stateless objects, so one instance serves every call.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UNUSED_VARIABLE",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "UNCHECKED_CAST")
object TeaserMagazineBrandImpl_ResponseAdapter {
  object TeaserMagazineBrand : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand> {
    /**
     * A field's position in this list is the index that selectName returns, and the when branches
     * in fromJson rely on this order, so adding or reordering names means renumbering those
     * branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
            "rrn",
            "name",
            "categories",
            "limited",
            "logoVariants",
            "visuals"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand {
      // Each field starts null so fromJson can tell a field the response left out from one it
      // read; fields may arrive in any order.
      var _rrn: String? = null
      var _name: String? = null
      var _categories: List<String>? = null
      var _limited: Boolean? = null
      var _logoVariants: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.LogoVariants? = null
      var _visuals: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.Visuals? = null
      // selectName gives the index of the next listed field, for example 3 for "limited", which
      // BooleanAdapter then reads; any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _categories = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> _limited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the nested adapter for a JSON object value; visuals also uses nullable(),
          // so a JSON null yields a null Visuals instead of an error.
          4 -> _logoVariants = LogoVariants.obj().fromJson(reader, customScalarAdapters)
          5 -> _visuals = Visuals.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks make rrn, name, categories, limited and logoVariants required: if any was
      // never read, a NullPointerException is thrown here, whereas a missing or null visuals just
      // stays null.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand(
        rrn = _rrn!!,
        name = _name!!,
        categories = _categories!!,
        limited = _limited!!,
        logoVariants = _logoVariants!!,
        visuals = _visuals
      )
    }

    /**
     * Writes only name/value pairs in RESPONSE_NAMES order, without opening or closing the
     * surrounding object, so the caller must already be inside a JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("categories")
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
   * Reads and writes the logo pair; both entries are required strings, so a missing darkMode or
   * lightMode fails at the !! checks below.
   */
  object LogoVariants : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.LogoVariants> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "darkMode",
            "lightMode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.LogoVariants {
      var _darkMode: String? = null
      var _lightMode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lightMode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.LogoVariants(
        darkMode = _darkMode!!,
        lightMode = _lightMode!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.LogoVariants
    ) {
      writer.name("darkMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkMode)
      writer.name("lightMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightMode)
    }
  }

  /**
   * Reads and writes the visuals object; portrait goes through NullableStringAdapter, so both an
   * absent field and a JSON null give portrait = null rather than an exception.
   */
  object Visuals : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.Visuals> {
    private val RESPONSE_NAMES: List<String> = listOf(
            "portrait"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.Visuals {
      var _portrait: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _portrait = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.Visuals(
        portrait = _portrait
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand.Visuals
    ) {
      writer.name("portrait")
      // A null portrait is written as a JSON null, not omitted, so the field name always appears
      // in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.portrait)
    }
  }
}
