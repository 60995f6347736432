/*
 * Converts the JSON of a topic world teaser to and from TeaserTopicWorldV2. The outer adapter
 * reads its five fields by name and hands topicWorldImage to the TopicWorldImage adapter through
 * obj(), which opens and closes that nested object. Reading fills nullable locals until selectName
 * reports no further listed name, then builds the value. Writing emits the fields in list order.
 * The caller owns the outer object's begin and end calls.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TeaserTopicWorldV2Impl_ResponseAdapter {
  object TeaserTopicWorldV2 : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2> {
    /**
     * These indexes match the when branches in fromJson, so both must stay in the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "topicWorldDescription",
        "topicWorldImage",
        "path"
    )

    /**
     * Keys are matched by name, so their order in the JSON does not matter, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2 {
      var id: String? = null
      var title: String? = null
      var topicWorldDescription: String? = null
      var topicWorldImage: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2.TopicWorldImage? = null
      var path: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> topicWorldDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> topicWorldImage = TopicWorldImage.obj().fromJson(reader, customScalarAdapters)
          4 -> path = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All five fields are required, so a missing key throws NullPointerException at its !!. For
      // example, a teaser without path fails here even when the rest is complete.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2(
        id = id!!,
        title = title!!,
        topicWorldDescription = topicWorldDescription!!,
        topicWorldImage = topicWorldImage!!,
        path = path!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("topicWorldDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.topicWorldDescription)
      writer.name("topicWorldImage")
      // obj() wraps the image in its own beginObject/endObject so it is written as a nested
      // object.
      TopicWorldImage.obj().toJson(writer, customScalarAdapters, value.topicWorldImage)
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  /**
   * Handles the image sub-object, where logo is optional and thumbnail is required.
   */
  object TopicWorldImage : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2.TopicWorldImage> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "logo",
        "thumbnail"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2.TopicWorldImage {
      var logo: String? = null
      var thumbnail: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null here, and a missing logo key also leaves
          // logo null.
          0 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // With {"thumbnail":"t.jpg"} the loop matches only index 1, giving logo = null and thumbnail
      // = "t.jpg"; without thumbnail the !! throws.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2.TopicWorldImage(
        logo = logo,
        thumbnail = thumbnail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2.TopicWorldImage,
    ) {
      writer.name("logo")
      // A null logo is written as an explicit JSON null rather than dropped.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
      writer.name("thumbnail")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }
}
