/*
 * Serializes the variables of a TopicWorldQuery into JSON for a GraphQL request. Only writing is
 * supported, and reading throws. Fields are written as name/value pairs in a fixed order, and each
 * value is delegated to a scalar, input-object or enum adapter.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineCropAndResizeStrategy_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter

object TopicWorldQuery_VariablesAdapter : Adapter<TopicWorldQuery> {

  /**
   * Variables only travel outward, so any attempt to parse them back fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery)
      {
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
    writer.name("prhAudiobookPictureRequest")
    // obj() wraps the input adapter so the request is written as a nested JSON object under its
    // name.
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.prhAudiobookPictureRequest)
    writer.name("deezerAudiobookPictureRequest")
    DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.deezerAudiobookPictureRequest)
    writer.name("imageSizeMagazineArticleHeight")
    // IntAdapter takes a non-null Int, so the height and width can never be written as null.
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleHeight)
    writer.name("imageSizeMagazineArticleWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleWidth)
    writer.name("imageSizeMagazineArticleStrategy")
    // The strategy enum is written with its response adapter, which is reused here for the input
    // direction.
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.imageSizeMagazineArticleStrategy)
  }
}
