/*
 * Reads and writes the highlight-banner fragment as JSON. The top adapter fills nine nullable
 * locals from keys matched against RESPONSE_NAMES, and sends the nested objects to the Element and
 * Images adapters. Those adapters capture __typename, rewind, and hand the same object to the
 * BannerElement or BannerImages fragment adapter. toJson follows the same order and writes
 * fragment fields into the nested object right after __typename.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object HighlightBannerV2Impl_ResponseAdapter {
  object HighlightBannerV2 : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2> {
    /**
     * Indices here map to the when branches in fromJson, so reordering this list without the
     * branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES = listOf<String>(
      "id",
      "title",
      "backgroundHexColor",
      "buttonAriaLabel",
      "description",
      "buttonText",
      "element",
      "images",
      "labels"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2 {
      var id: String? = null
      var title: String? = null
      var backgroundHexColor: String? = null
      var buttonAriaLabel: String? = null
      var description: String? = null
      var buttonText: String? = null
      var element: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Element? = null
      var images: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Images? = null
      var labels: List<String?>? = null
      // Keys may arrive in any order, and each match sets one local.
      reader@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> backgroundHexColor = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> buttonAriaLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> buttonText = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Element.fromJson can rewind over it.
          // nullable() lets a JSON null leave element null.
          6 -> element = Element.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> images = Images.obj(true).fromJson(reader, customScalarAdapters)
          // Each entry may be null, but the list itself is required by labels!! below.
          8 -> labels = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break@reader
        }
      }
      // Each !! throws if its key never appeared. That makes id, title, backgroundHexColor,
      // buttonText, images and labels mandatory, while buttonAriaLabel, description and element
      // may be absent.
      return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2(
        id = id!!,
        title = title!!,
        backgroundHexColor = backgroundHexColor!!,
        buttonAriaLabel = buttonAriaLabel,
        description = description,
        buttonText = buttonText!!,
        element = element,
        images = images!!,
        labels = labels!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("backgroundHexColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.backgroundHexColor)
      writer.name("buttonAriaLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonAriaLabel)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("buttonText")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
      writer.name("element")
      // The wrapped adapters match those used in fromJson, so the written shape is the one
      // fromJson reads.
      Element.obj(true).nullable().toJson(writer, customScalarAdapters, value.element)
      writer.name("images")
      Images.obj(true).toJson(writer, customScalarAdapters, value.images)
      writer.name("labels")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.labels)
    }
  }

  object Element : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Element> {
    private val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Element {
      var __typename: String? = null
      // For {"__typename":"X","url":"u"} this stores X and leaves the loop once selectName returns
      // anything but 0.
      while (reader.selectName(RESPONSE_NAMES)==0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Moves the reader back to the start of this buffered object, so the fragment adapter sees
      // every field again, including the ones the loop passed over.
      reader.rewind()
      // If __typename never appeared, the fragment is still parsed first, and the failure comes
      // only from __typename!! below.
      val bannerElement = BannerElementImpl_ResponseAdapter.BannerElement.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Element(
        __typename = __typename!!,
        bannerElement = bannerElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Element,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object right after __typename, so the nested
      // JSON stays one flat object like the input.
      BannerElementImpl_ResponseAdapter.BannerElement.toJson(writer, customScalarAdapters, value.bannerElement)
    }
  }

  object Images : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Images> {
    private val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Images {
      var __typename: String? = null
      // Same pattern as Element: capture __typename, then rewind and let BannerImages parse the
      // same object. Because of this, image is still required inside it.
      while (reader.selectName(RESPONSE_NAMES)==0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val bannerImages = BannerImagesImpl_ResponseAdapter.BannerImages.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Images(
        __typename = __typename!!,
        bannerImages = bannerImages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2.Images,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // BannerImages fields are written beside __typename in one object, which mirrors how
      // fromJson rewound and reread it.
      BannerImagesImpl_ResponseAdapter.BannerImages.toJson(writer, customScalarAdapters, value.bannerImages)
    }
  }
}
