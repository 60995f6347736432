/*
 * Converts the highlight banner widget between JSON and its Kotlin model for the Apollo client, in
 * both directions. The top-level HighlightBannerWidgetV2 adapter reads keys in any order into
 * local variables and then builds the model, failing if a required field is missing. It hands the
 * nested element and images objects, wrapped with obj(true), to the Element and Images adapters.
 * Those two read __typename, rewind the buffered object, and let the shared BannerElement or
 * BannerImages fragment adapter read the rest of that same object. Writing takes the same path:
 * the fragment fields go into the object that already holds __typename.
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

internal object HighlightBannerWidgetV2Impl_ResponseAdapter {

  /**
   * Reads one images object as its __typename plus the BannerImages fragment. The rewind it
   * depends on works because the parent reads this object through obj(true), which buffers it
   * first.
   */
  object Images :
      Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Images> {
    /**
     * Index 0 here is what selectName returns for __typename; every other key is left for the
     * fragment adapter to read after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Images {
      var typename: String? = null
      // Any result other than 0 ends the loop, so by the time it exits __typename has been read if
      // the object had it.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // After the rewind the fragment adapter sees the object from its first key, so it finds its
      // own fields wherever __typename appeared among them.
      val bannerImages =
          BannerImagesImpl_ResponseAdapter.BannerImages.fromJson(reader, customScalarAdapters)
      // typename!! throws NullPointerException when the object had no __typename key, so a missing
      // type name fails the whole parse.
      return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Images(
        __typename = typename!!,
        bannerImages = bannerImages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Images
    ) {
      // No beginObject here: the obj wrapper used by the parent opens and closes the object, and
      // the fragment adapter appends its keys after __typename inside it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BannerImagesImpl_ResponseAdapter.BannerImages.toJson(writer, customScalarAdapters,
          value.bannerImages)
    }
  }

  /**
   * Works like Images, but pairs __typename with the BannerElement fragment. The parent wraps it
   * in nullable(), so it is only reached when element is not JSON null.
   */
  object Element :
      Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Element {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // The fragment adapter reads the same object from the start after the rewind, as in Images.
      val bannerElement =
          BannerElementImpl_ResponseAdapter.BannerElement.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Element(
        __typename = typename!!,
        bannerElement = bannerElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Element
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BannerElementImpl_ResponseAdapter.BannerElement.toJson(writer, customScalarAdapters,
          value.bannerElement)
    }
  }

  object HighlightBannerWidgetV2 :
      Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2> {
    /**
     * Order matters: each name's position is the index matched by the when branches below.
     * Reordering this list without the branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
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

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2 {
      var id: String? = null
      var title: String? = null
      var backgroundHexColor: String? = null
      var buttonAriaLabel: String? = null
      var description: String? = null
      var buttonText: String? = null
      var element: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Element? = null
      var images: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2.Images? = null
      var labels: List<String?>? = null
      // Keys may arrive in any order; a key seen twice keeps its last value, and the loop stops
      // once selectName returns anything outside 0..8.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> backgroundHexColor = StringAdapter.fromJson(reader, customScalarAdapters)
          // buttonAriaLabel and description accept JSON null, unlike the StringAdapter fields
          // around them.
          3 -> buttonAriaLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> buttonText = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null Element; obj(true) buffers a non-null object
          // so Element can rewind it.
          6 -> element = Element.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // images has no nullable() wrapper, so it is read as a required object.
          7 -> images = Images.obj(true).fromJson(reader, customScalarAdapters)
          // The list itself must be present, but its entries may be null: ["New", null] becomes
          // listOf("New", null).
          8 -> labels = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! checks make id, title, backgroundHexColor, buttonText, images and labels mandatory:
      // if any of these keys never appeared, building throws NullPointerException.
      // buttonAriaLabel, description and element stay null when absent.
      return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2(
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
      `value`: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2
    ) {
      // Writes all nine keys in RESPONSE_NAMES order. Null values of the nullable fields are
      // written as JSON null rather than left out.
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
      Element.obj(true).nullable().toJson(writer, customScalarAdapters, value.element)
      writer.name("images")
      Images.obj(true).toJson(writer, customScalarAdapters, value.images)
      writer.name("labels")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.labels)
    }
  }
}
