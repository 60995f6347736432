/*
 * Converts the JSON response of GetMediaProgressQuery to and from its Kotlin model. Data reads the
 * required mediaProgressV2 object through an obj() wrapper. MediaProgressV2 reads five required
 * scalar fields from it, with contentType handled by ContentType_ResponseAdapter. Any missing
 * field ends the parse with a NullPointerException from !!.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetMediaProgressQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ContentType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ContentType_ResponseAdapter

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "USELESS_CAST")
object GetMediaProgressQuery_ResponseAdapter {

  /**
   * Reads a single progress object rather than a list, so no list() or nullable() wraps the nested
   * adapter.
   */
  object Data : Adapter<GetMediaProgressQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("mediaProgressV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaProgressQuery.Data {
      var mediaProgressV2: GetMediaProgressQuery.MediaProgressV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mediaProgressV2 = MediaProgressV2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with a NullPointerException if mediaProgressV2 was absent from the data object.
      return GetMediaProgressQuery.Data(
        mediaProgressV2 = mediaProgressV2!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaProgressQuery.Data) {
      writer.name("mediaProgressV2")
      MediaProgressV2.obj().toJson(writer, customScalarAdapters, value.mediaProgressV2)
    }
  }

  object MediaProgressV2 : Adapter<GetMediaProgressQuery.MediaProgressV2> {
    /**
     * Holds the same five names as the by-parent Item, but in alphabetical order. The index of
     * each name is its branch number in the when below, so the list and the branches must change
     * together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("completed", "contentType", "id", "progressAbsolute", "progressRelative")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaProgressQuery.MediaProgressV2 {
      var completed: Boolean? = null
      var contentType: ContentType? = null
      var id: String? = null
      var progressAbsolute: Int? = null
      var progressRelative: Double? = null
      // Reading stops once selectName returns something other than 0 to 4, whatever order the
      // fields arrived in.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> completed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentType = ContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> progressAbsolute = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> progressRelative = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The named arguments are checked in the order written. So {"completed":true} alone passes
      // completed!! and then fails at contentType!!.
      return GetMediaProgressQuery.MediaProgressV2(
        completed = completed!!,
        contentType = contentType!!,
        id = id!!,
        progressAbsolute = progressAbsolute!!,
        progressRelative = progressRelative!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order; the enclosing object comes from the obj() wrapper
     * used by Data.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaProgressQuery.MediaProgressV2) {
      writer.name("completed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
      writer.name("contentType")
      ContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("progressAbsolute")
      IntAdapter.toJson(writer, customScalarAdapters, value.progressAbsolute)
      writer.name("progressRelative")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progressRelative)
    }
  }
}
