/*
 * Converts the FlowMoodMetadata fragment between JSON and its data classes, with one adapter
 * object per nesting level: FlowMoodMetadata, then Assets, then HardwareSquareIcon. Reading walks
 * down that chain, and each adapter picks its own fields by index and passes nested objects to the
 * next one. The innermost adapter rewinds and hands the whole icon object to
 * FlowMoodPictureImpl_ResponseAdapter. Writing follows the same chain, and each obj() wrapper
 * supplies the braces around its level.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FlowMoodMetadataImpl_ResponseAdapter {
  object FlowMoodMetadata :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "assets"
    )

    /**
     * Field order in the JSON does not matter: each selectName index fills its own variable, and
     * the loop stops at the first result that is not a listed index.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata {
      var id: String? = null
      var title: String? = null
      var assets: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.Assets? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() is used without nullable(), so assets must be a JSON object; no buffering is
          // requested because the Assets adapter never rewinds.
          2 -> assets = Assets.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and assets are all required; if any of those keys was missing, its !! throws a
      // NullPointerException here.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata(
        id = id!!,
        title = title!!,
        assets = assets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("assets")
      Assets.obj().toJson(writer, customScalarAdapters, value.assets)
    }
  }

  object Assets :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.Assets> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "hardwareSquareIcon"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.Assets {
      var hardwareSquareIcon: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.HardwareSquareIcon? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The icon may be JSON null, and it is buffered with obj(true) because
          // HardwareSquareIcon rewinds the reader to read the same object twice.
          0 -> hardwareSquareIcon =
              HardwareSquareIcon.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.Assets(
        hardwareSquareIcon = hardwareSquareIcon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.Assets,
    ) {
      writer.name("hardwareSquareIcon")
      HardwareSquareIcon.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.hardwareSquareIcon)
    }
  }

  object HardwareSquareIcon :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.HardwareSquareIcon> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.HardwareSquareIcon {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After __typename is read, the reader goes back to the object's start, so FlowMoodPicture
      // can select icon, small, medium, large and extraLarge from that same object.
      reader.rewind()
      val flowMoodPicture = FlowMoodPictureImpl_ResponseAdapter.FlowMoodPicture.fromJson(reader,
          customScalarAdapters)
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.HardwareSquareIcon(
        __typename = __typename!!,
        flowMoodPicture = flowMoodPicture
      )
    }

    /**
     * The picture lists are written flat into the icon object after __typename, mirroring how
     * fromJson reads both from one object; the braces come from the caller's obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata.HardwareSquareIcon,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      FlowMoodPictureImpl_ResponseAdapter.FlowMoodPicture.toJson(writer, customScalarAdapters,
          value.flowMoodPicture)
    }
  }
}
