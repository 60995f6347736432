/*
 * Reads and writes HeroExternal fragment data as JSON for Apollo. The outer adapter reads the six
 * hero fields by name and hands the nested heroImages object to the HeroImages adapter. It wraps
 * that adapter with obj(), which opens and closes the inner JSON object itself. Both fromJson
 * methods collect fields into nullable locals in any order, then build the data class once the
 * name loop ends. toJson writes the same names in the same order without opening an object of its
 * own.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object HeroExternalImpl_ResponseAdapter {
  object HeroExternal: Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroExternal> {
    /**
     * Each name's position is the index that selectName returns and that the when branch below
     * handles, so reordering this list without the branches would mix up fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "subtitle",
      "description",
      "url",
      "heroImages"
    )

    /**
     * Expects the reader to be inside the fragment's object already, since it never calls
     * beginObject; a repeated name just overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroExternal {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var description: String? = null
      var url: String? = null
      var heroImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroExternal.HeroImages? = null

      while (true) {
        // Any result other than 0 to 5 ends the loop, so fields may arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> heroImages = HeroImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks throw a NullPointerException when id, title, url or heroImages never
      // appeared; subtitle and description may stay null.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroExternal(
        id = id!!,
        title = title!!,
        subtitle = subtitle,
        description = description,
        url = url!!,
        heroImages = heroImages!!
      )
    }

    /**
     * Writes only name/value pairs, so the caller must have begun the enclosing object; a null
     * subtitle or description is written as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroExternal) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("heroImages")
      // obj() makes the nested adapter emit its own braces around the image fields.
      HeroImages.obj().toJson(writer, customScalarAdapters, value.heroImages)
    }
  }

  object HeroImages: Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroExternal.HeroImages> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "portraitUrl",
      "landscapeUrl",
      "logoUrl"
    )

    /**
     * Same pattern as the hero adapter: portraitUrl and landscapeUrl are required and fail at the
     * !! below if missing, while logoUrl may be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroExternal.HeroImages {
      var portraitUrl: String? = null
      var landscapeUrl: String? = null
      var logoUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> portraitUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> landscapeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroExternal.HeroImages(
        portraitUrl = portraitUrl!!,
        landscapeUrl = landscapeUrl!!,
        logoUrl = logoUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroExternal.HeroImages) {
      writer.name("portraitUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.portraitUrl)
      writer.name("landscapeUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscapeUrl)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }
}
