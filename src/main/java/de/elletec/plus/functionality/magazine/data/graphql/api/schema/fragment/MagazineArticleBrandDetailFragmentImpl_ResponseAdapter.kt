/*
 * Converts MagazineArticleBrandDetailFragment and its nested LogoVariants to and from JSON. The
 * outer adapter reads rrn, name and limited directly and hands the logoVariants value to the
 * LogoVariants adapter wrapped by obj(), which opens and closes that nested JSON object. Apart
 * from that, both adapters work inside an object their caller has opened. Each adapter pairs a
 * RESPONSE_NAMES list with when branches numbered by list position.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object MagazineArticleBrandDetailFragmentImpl_ResponseAdapter {
  /**
   * Parses the four logo strings of a brand. All four are required, so none may be null in the
   * result.
   */
  object LogoVariants :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment.LogoVariants> {
    /**
     * selectName returns the position in this list, so "svg" maps to branch 2 and "svgColorless"
     * to branch 3. List and branches must stay aligned.
     */
    private val RESPONSE_NAMES: List<String> = listOf("darkMode", "lightMode", "svg",
        "svgColorless")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment.LogoVariants {
      var darkMode: String? = null
      var lightMode: String? = null
      var svg: String? = null
      var svgColorless: String? = null
      // Stops on any selectName result other than 0–3. Repeated keys overwrite earlier reads.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lightMode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> svg = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> svgColorless = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the four keys is missing, its local stays null and the !! throws
      // NullPointerException.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment.LogoVariants(
        darkMode = darkMode!!,
        lightMode = lightMode!!,
        svg = svg!!,
        svgColorless = svgColorless!!
      )
    }

    /**
     * Writes all four pairs in list order without opening an object of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment.LogoVariants,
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
  }

  object MagazineArticleBrandDetailFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment> {
    /**
     * Index 3, logoVariants, is the only entry whose value is a nested object rather than a
     * scalar.
     */
    private val RESPONSE_NAMES: List<String> = listOf("rrn", "name", "limited", "logoVariants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment {
      var rrn: String? = null
      var name: String? = null
      var limited: Boolean? = null
      var logoVariants: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment.LogoVariants? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> limited = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the LogoVariants adapter so it consumes the whole nested object, braces
          // included, before the loop asks for the next outer key.
          3 -> logoVariants = LogoVariants.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing logoVariants key, like any other missing required field, ends parsing with
      // NullPointerException.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment(
        rrn = rrn!!,
        name = name!!,
        limited = limited!!,
        logoVariants = logoVariants!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment,
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("limited")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.limited)
      writer.name("logoVariants")
      // The nested value goes through the same obj() wrapper, so its braces are emitted here,
      // while opening and closing the outer object stays with the caller.
      LogoVariants.obj().toJson(writer, customScalarAdapters, value.logoVariants)
    }
  }
}
