/*
 * Converts the banner-images fragment between JSON and its data class. fromJson matches keys by
 * position against RESPONSE_NAMES into three locals and then builds the object; toJson writes the
 * same three keys back in fixed order.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BannerImagesImpl_ResponseAdapter {
  object BannerImages : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerImages> {
    /**
     * Order matters: selectName returns the index in this list, and those indices must match the
     * when branches below.
     */
    private val RESPONSE_NAMES = listOf<String>(
      "image",
      "imageAltText",
      "logo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerImages {
      var image: String? = null
      var imageAltText: String? = null
      var logo: String? = null
      // For {"image":"a.png","logo":null} the loop sets image to a.png and logo to null, leaves
      // imageAltText null, and exits on the first result with no branch.
      reader@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageAltText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      // image!! throws if the key never appeared, so a missing image fails the whole parse.
      return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerImages(
        image = image!!,
        imageAltText = imageAltText,
        logo = logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerImages,
    ) {
      // No beginObject call is made here, so the caller must already have opened the object.
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("imageAltText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageAltText)
      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
    }
  }
}
