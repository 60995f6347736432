/*
 * Converts the episode teaser image fragment between GraphQL JSON and the TeaserImagesEpisode
 * classes. The outer adapter handles the two image slots and passes each nested object to the
 * Default or Portrait adapter. obj() opens and closes that nested object around the call, and
 * nullable() maps a JSON null to null. Each fromJson expects the reader to be inside its object
 * already, and each toJson expects the same of the writer.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

public object TeaserImagesEpisodeImpl_ResponseAdapter {
  public object TeaserImagesEpisode :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode> {
    /**
     * Positions match the when branches below, with 0 for default and 1 for portrait, so
     * reordering this list alone would swap the fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("default", "portrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode {
      // Both slots start null, so a key absent from the response leaves that image null rather
      // than failing the parse.
      var `default`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Default? = null
      var portrait: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Portrait? = null

      // Keys may arrive in any order, and a repeated key overwrites the earlier value; any
      // selectName result other than 0 or 1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `default` = Default.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> portrait = Portrait.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode(
        `default` = `default`,
        portrait = portrait
      )
    }

    /**
     * Writes both keys on every call, with JSON null for an absent image, so the output order is
     * always default then portrait, whatever the input order was.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode) {
      writer.name("default")
      Default.obj().nullable().toJson(writer, customScalarAdapters, value.`default`)

      writer.name("portrait")
      Portrait.obj().nullable().toJson(writer, customScalarAdapters, value.portrait)
    }
  }

  public object Default :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Default> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Default {
      var absoluteUri: String? = null
      var altText: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          // altText goes through NullableStringAdapter, so an explicit JSON null is kept as null.
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object had no absoluteUri key, absoluteUri!! throws a NullPointerException that
      // aborts the whole fragment parse, while a missing altText just yields null.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Default(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    /**
     * Writes absoluteUri and then altText, with altText emitted as JSON null when it is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Default) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)

      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Mirrors Default field for field and differs only in the class it builds, so a change to the
   * image shape has to be made in both adapters.
   */
  public object Portrait :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Portrait> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Portrait {
      var absoluteUri: String? = null
      var altText: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Default, a portrait object without absoluteUri throws here instead of producing a
      // Portrait.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Portrait(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    /**
     * Writes keys in RESPONSE_NAMES order, so a value written here reads back through fromJson
     * into an equal Portrait.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode.Portrait) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)

      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }
}
