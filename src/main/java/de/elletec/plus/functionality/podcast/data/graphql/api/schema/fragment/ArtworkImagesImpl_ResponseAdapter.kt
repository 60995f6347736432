/*
 * Reads and writes the ArtworkImages fragment: two optional objects, each carrying __typename and
 * the ArtworkImage fields side by side. ArtworkImages opens each object through obj(true), which
 * buffers it so it can be read twice; ArtworkLandscape and ArtworkPortrait first pick out
 * __typename, rewind, and hand the same object to ArtworkImageImpl_ResponseAdapter.ArtworkImage.
 * On write, __typename goes first and the image fields follow in the same object rather than
 * nested under a name.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArtworkImagesImpl_ResponseAdapter {
  object ArtworkImages: Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages> {
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages {
      var artworkLandscape: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkLandscape? =
          null
      var artworkPortrait: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkPortrait? =
          null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed here rather than plain obj(): the rewind inside
          // ArtworkLandscape.fromJson only works on a buffered object. nullable() lets
          // "artworkLandscape": null yield null.
          0 -> artworkLandscape = ArtworkLandscape.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> artworkPortrait = ArtworkPortrait.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // There is no !! here, so a missing or null key gives a null property rather than an
      // exception.
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages(
        artworkLandscape = artworkLandscape,
        artworkPortrait = artworkPortrait
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages
    ) {
      writer.name("artworkLandscape")
      // Uses the same nullable buffered wrapper as on read; a null landscape is written as JSON
      // null.
      ArtworkLandscape.obj(true).nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
      writer.name("artworkPortrait")
      ArtworkPortrait.obj(true).nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
    }
  }

  /**
   * Artwork landscape
   */
  object ArtworkLandscape: Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkLandscape> {
    /**
     * Only __typename is listed, so the first pass leaves absoluteUri and altText for the second
     * pass after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkLandscape {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment's fields live in the same JSON object, so read it again from the start
      reader.rewind()
      // Reads again from the start of the same buffered object: with
      // {"__typename":"X","absoluteUri":"u"} the first pass keeps "X" and this call gives
      // ArtworkImage(absoluteUri = "u", altText = null).
      val artworkImage = ArtworkImageImpl_ResponseAdapter.ArtworkImage.fromJson(reader,
          customScalarAdapters)
      // A missing __typename throws NullPointerException here, after the image fields have already
      // been read.
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkLandscape(
        __typename = __typename!!,
        artworkImage = artworkImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkLandscape
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so absoluteUri and altText land in the same object as
      // __typename, the flat layout fromJson expects.
      ArtworkImageImpl_ResponseAdapter.ArtworkImage.toJson(writer, customScalarAdapters, value.artworkImage)
    }
  }

  /**
   * Artwork portrait
   */
  object ArtworkPortrait: Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkPortrait> {
    /**
     * Follows the same two-pass read as ArtworkLandscape: __typename first, then the image fields
     * after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkPortrait {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment's fields live in the same JSON object, so read it again from the start
      reader.rewind()
      val artworkImage = ArtworkImageImpl_ResponseAdapter.ArtworkImage.fromJson(reader,
          customScalarAdapters)
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkPortrait(
        __typename = __typename!!,
        artworkImage = artworkImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImages.ArtworkPortrait
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in ArtworkLandscape, the image fields are written flat beside __typename.
      ArtworkImageImpl_ResponseAdapter.ArtworkImage.toJson(writer, customScalarAdapters, value.artworkImage)
    }
  }
}
