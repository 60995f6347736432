/*
 * Reads and writes the JSON of a magazine brand, mapping it onto MagazineBrandBaseFragment and its
 * nested LogoVariants and Visuals. Each of the three adapters walks the keys of one JSON object
 * and stores recognised values in local variables by their index in its own RESPONSE_NAMES, then
 * builds the data class once the loop ends. The brand adapter hands the nested objects to
 * LogoVariants and Visuals through obj(), which opens and closes those inner objects. Whoever
 * calls the brand adapter must open and close the outermost object. toJson emits keys in a fixed
 * order, whatever order they arrived in.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MagazineBrandBaseFragmentImpl_ResponseAdapter {
  object MagazineBrandBaseFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment> {
    /**
     * Accepts keys in any order, and unknown keys never set a variable. A required field still
     * null after the loop makes its !! throw NullPointerException, so a response missing "rrn"
     * fails here rather than producing a brand. A missing "favorite" or "visuals" just yields
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment {
      var _rrn: String? = null
      var _name: String? = null
      var _cadence: String? = null
      var _categories: List<String>? = null
      var _description: String? = null
      var _favorite: Boolean? = null
      var _limited: Boolean? = null
      var _logoVariants: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.LogoVariants? = null
      var _visuals: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.Visuals? = null
      while (true) {
        // The branch numbers must stay aligned with RESPONSE_NAMES: "limited" sits at index 6, so
        // reordering the list without renumbering would store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cadence = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reads a JSON array element by element with StringAdapter, so ["news","sport"] becomes
          // a two-element list. An empty array gives an empty list, which the !! below accepts.
          3 -> _categories = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _limited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around LogoVariants.fromJson, which only
          // reads its keys.
          7 -> _logoVariants = LogoVariants.obj().fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null here into null; any object is passed on to obj() and
          // Visuals.
          8 -> _visuals = Visuals.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment(
        rrn = _rrn!!,
        name = _name!!,
        cadence = _cadence!!,
        categories = _categories!!,
        description = _description!!,
        favorite = _favorite,
        limited = _limited!!,
        logoVariants = _logoVariants!!,
        visuals = _visuals
      )
    }

    /**
     * Writes only name-value pairs, so the caller must already have begun the enclosing JSON
     * object and must end it afterwards. Nullable properties are written as JSON null rather than
     * omitted, so the key set is the same for every brand.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("cadence")
      StringAdapter.toJson(writer, customScalarAdapters, value.cadence)
      writer.name("categories")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.categories)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("favorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
      writer.name("limited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.limited)
      writer.name("logoVariants")
      LogoVariants.obj().toJson(writer, customScalarAdapters, value.logoVariants)
      writer.name("visuals")
      Visuals.obj().nullable().toJson(writer, customScalarAdapters,
          value.visuals)
    }

    /**
     * This order defines the indices that selectName returns, and the when branches above depend
     * on it.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "rrn",
      "name",
      "cadence",
      "categories",
      "description",
      "favorite",
      "limited",
      "logoVariants",
      "visuals"
    )
  }

  object LogoVariants :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.LogoVariants> {
    /**
     * All four keys are required: if any is absent when the object ends, the !! below throws. For
     * example, an object with only darkMode and svg fails on lightMode.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.LogoVariants {
      var _darkMode: String? = null
      var _lightMode: String? = null
      var _svg: String? = null
      var _svgColorless: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lightMode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _svg = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _svgColorless = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.LogoVariants(
        darkMode = _darkMode!!,
        lightMode = _lightMode!!,
        svg = _svg!!,
        svgColorless = _svgColorless!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.LogoVariants
    ) {
      writer.name("darkMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkMode)
      writer.name("lightMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightMode)
      writer.name("svg")
      StringAdapter.toJson(writer, customScalarAdapters, value.svg)
      writer.name("svgColorless")
      StringAdapter.toJson(writer, customScalarAdapters, value.svgColorless)
    }

    /**
     * Indices 0 to 3 here match the branches of LogoVariants.fromJson, and keys not listed are not
     * stored.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "darkMode",
      "lightMode",
      "svg",
      "svgColorless"
    )
  }

  object Visuals :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.Visuals> {
    /**
     * Every key is optional, so {} gives a Visuals with all three properties null, and
     * {"portrait":"p.jpg"} fills only portrait.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.Visuals {
      var _landscapeSuperWide: String? = null
      var _landscapeWide: String? = null
      var _portrait: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _landscapeSuperWide = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _landscapeWide = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _portrait = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.Visuals(
        landscapeSuperWide = _landscapeSuperWide,
        landscapeWide = _landscapeWide,
        portrait = _portrait
      )
    }

    /**
     * Writes all three keys, and null ones are written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment.Visuals
    ) {
      writer.name("landscapeSuperWide")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.landscapeSuperWide)
      writer.name("landscapeWide")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.landscapeWide)
      writer.name("portrait")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.portrait)
    }

    /**
     * Indices 0 to 2 here match the when branches in Visuals.fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "landscapeSuperWide",
      "landscapeWide",
      "portrait"
    )
  }
}
