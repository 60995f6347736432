/*
 * Maps the teaser image fragment between GraphQL JSON and TeaserImages. The TeaserImages adapter
 * reads or writes the artworkLandscape and artworkPortrait slots and passes each nested object to
 * the ArtworkLandscape or ArtworkPortrait adapter. obj() opens and closes that object around the
 * call, and nullable() lets a JSON null stand for a missing image. The two nested adapters carry
 * the same two fields and differ only in the class they build.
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

public object TeaserImagesImpl_ResponseAdapter {
  public object TeaserImages :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages> {
    /**
     * Index 0 selects artworkLandscape and index 1 selects artworkPortrait, matching the when
     * branches; the JSON key order does not need to match.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages {
      var artworkLandscape: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkLandscape? = null
      var artworkPortrait: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkPortrait? = null

      // Example: keys arriving as artworkPortrait and then artworkLandscape give indexes 1 and
      // then 0, which fills the portrait first and the landscape second; once selectName returns
      // anything else, the loop stops.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A slot never seen in the loop stays null, so an empty object yields TeaserImages(null,
      // null).
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages(
        artworkLandscape = artworkLandscape,
        artworkPortrait = artworkPortrait
      )
    }

    /**
     * Always writes both keys in a fixed order, using JSON null for an absent artwork.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages) {
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)

      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
    }
  }

  public object ArtworkLandscape :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkLandscape {
      var absoluteUri: String? = null
      var altText: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // absoluteUri is required, so it uses StringAdapter, while altText on the next branch
          // uses NullableStringAdapter to keep a JSON null as null.
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // absoluteUri!! throws a NullPointerException when the landscape object had no absoluteUri
      // key, so one incomplete image fails the whole TeaserImages parse.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkLandscape(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    /**
     * Emits absoluteUri before altText, and altText becomes JSON null when it is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkLandscape) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)

      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Identical to ArtworkLandscape apart from the target class, so field changes must be repeated
   * in both adapters.
   */
  public object ArtworkPortrait :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkPortrait {
      var absoluteUri: String? = null
      var altText: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same required-URI assertion: a portrait object without absoluteUri throws rather than
      // returning a value.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkPortrait(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    /**
     * Key order here matches RESPONSE_NAMES, so a written value reads back through fromJson into
     * an equal ArtworkPortrait.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages.ArtworkPortrait) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)

      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }
}
