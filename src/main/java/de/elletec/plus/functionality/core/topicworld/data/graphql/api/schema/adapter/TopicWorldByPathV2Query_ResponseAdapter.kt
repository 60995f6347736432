/*
 * Turns the JSON reply of the topic-world-by-path query into its Kotlin data classes, and writes
 * those classes back to JSON. There is one adapter per nested object: Data hands off to
 * TopicWorldByPathV2, which hands off to Image. Each step goes through obj(), which wraps the
 * nested adapter so that it reads and writes its own JSON object. In every fromJson, selectName is
 * matched against a local list of names, and each index picks the field that is assigned. Required
 * fields are then asserted with !!.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldByPathV2Query

object TopicWorldByPathV2Query_ResponseAdapter {
   object Data : Adapter<TopicWorldByPathV2Query.Data> {
      /**
       * The index of each name here is the number matched in the when branches below, so the order
       * must stay in sync.
       */
      private val responseNames: List<String> = listOf("topicWorldByPathV2")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TopicWorldByPathV2Query.Data {
         var topicWorldByPathV2: TopicWorldByPathV2Query.TopicWorldByPathV2? = null
         // Any result other than 0 ends the loop; a repeated key would simply overwrite the
         // earlier value.
         while (true) {
            when (reader.selectName(responseNames)) {
               0 -> topicWorldByPathV2 =
                   TopicWorldByPathV2Query_ResponseAdapter.TopicWorldByPathV2.obj().fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // Throws NullPointerException if the reply had no topicWorldByPathV2 key, since the field
         // is non-null.
         return TopicWorldByPathV2Query.Data(
           topicWorldByPathV2 = topicWorldByPathV2!!
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TopicWorldByPathV2Query.Data,
      ) {
         // Only writes the field name and value; the enclosing object braces come from the obj()
         // wrapper used by whoever calls this adapter.
         writer.name("topicWorldByPathV2")
         TopicWorldByPathV2Query_ResponseAdapter.TopicWorldByPathV2.obj().toJson(writer,
             customScalarAdapters, value.topicWorldByPathV2)
      }
   }

   object TopicWorldByPathV2 : Adapter<TopicWorldByPathV2Query.TopicWorldByPathV2> {
      /**
       * Indices 0 to 3 map to id, title, description and image in the when below.
       */
      private val responseNames: List<String> = listOf("id", "title", "description", "image")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TopicWorldByPathV2Query.TopicWorldByPathV2 {
         var id: String? = null
         var title: String? = null
         var description: String? = null
         var image: TopicWorldByPathV2Query.Image? = null
         while (true) {
            when (reader.selectName(responseNames)) {
               0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
               2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
               3 -> image =
                   TopicWorldByPathV2Query_ResponseAdapter.Image.obj().fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // For example, a reply with id, title and image but no description fails here on
         // description!! rather than producing an empty string.
         return TopicWorldByPathV2Query.TopicWorldByPathV2(
           id = id!!,
           title = title!!,
           description = description!!,
           image = image!!
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TopicWorldByPathV2Query.TopicWorldByPathV2,
      ) {
         // Fields are written in the same order as the query selects them.
         writer.name("id")
         StringAdapter.toJson(writer, customScalarAdapters, value.id)
         writer.name("title")
         StringAdapter.toJson(writer, customScalarAdapters, value.title)
         writer.name("description")
         StringAdapter.toJson(writer, customScalarAdapters, value.description)
         writer.name("image")
         TopicWorldByPathV2Query_ResponseAdapter.Image.obj().toJson(writer, customScalarAdapters,
             value.image)
      }
   }

   object Image : Adapter<TopicWorldByPathV2Query.Image> {
      /**
       * logo is the only entry read with a nullable adapter.
       */
      private val responseNames: List<String> = listOf("landscape", "logo", "landscapeWide",
          "thumbnail")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TopicWorldByPathV2Query.Image {
         // All four start as null, so a key that never appears stays null until the checks below.
         var landscape: String? = null
         var logo: String? = null
         var landscapeWide: String? = null
         var thumbnail: String? = null
         while (true) {
            when (reader.selectName(responseNames)) {
               0 -> landscape = StringAdapter.fromJson(reader, customScalarAdapters)
               // An explicit JSON null or a missing logo both leave logo null without failing.
               1 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
               2 -> landscapeWide = StringAdapter.fromJson(reader, customScalarAdapters)
               3 -> thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // For example, {"landscape":"a","landscapeWide":"b","thumbnail":"c"} builds an Image with
         // a null logo, while dropping thumbnail throws on thumbnail!!.
         return TopicWorldByPathV2Query.Image(
           landscape = landscape!!,
           logo = logo,
           landscapeWide = landscapeWide!!,
           thumbnail = thumbnail!!
         )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TopicWorldByPathV2Query.Image,
      ) {
         writer.name("landscape")
         StringAdapter.toJson(writer, customScalarAdapters, value.landscape)
         writer.name("logo")
         // A null logo is written as a JSON null, not omitted, so the key is always present on
         // output.
         NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
         writer.name("landscapeWide")
         StringAdapter.toJson(writer, customScalarAdapters, value.landscapeWide)
         writer.name("thumbnail")
         StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      }
   }
}
