/*
 * Writes the variables of the topic-world meta-and-content-by-path query as JSON name/value pairs,
 * in a fixed order. The values are the path string, two audiobook picture request inputs, and the
 * magazine article image height, width and crop strategy. Nested inputs go through their own input
 * adapters, wrapped with obj(). The two integers use IntAdapter, and the strategy uses its enum
 * response adapter. Reading is not supported, because variables only travel from client to server.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldMetaAndContentByPathV2Query
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineCropAndResizeStrategy_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter
import com.apollographql.apollo3.api.IntAdapter

object TopicWorldMetaAndContentByPathV2Query_VariablesAdapter :
    Adapter<TopicWorldMetaAndContentByPathV2Query> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicWorldMetaAndContentByPathV2Query {
   // Variables are only ever serialized, so any attempt to parse this query back from JSON fails
   // immediately.
   throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicWorldMetaAndContentByPathV2Query,
  ) {
    // Each writer.name call must be followed by exactly one value write, or the JSON object
    // becomes malformed.
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
    writer.name("prhAudiobookPictureRequest")
    // obj() makes the nested adapter open and close its own JSON object for this input.
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.prhAudiobookPictureRequest)
    writer.name("deezerAudiobookPictureRequest")
    DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.deezerAudiobookPictureRequest)
    writer.name("imageSizeMagazineArticleHeight")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleHeight)
    writer.name("imageSizeMagazineArticleWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleWidth)
    writer.name("imageSizeMagazineArticleStrategy")
    // The strategy value is written through its response adapter.
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.imageSizeMagazineArticleStrategy)
  }
}
