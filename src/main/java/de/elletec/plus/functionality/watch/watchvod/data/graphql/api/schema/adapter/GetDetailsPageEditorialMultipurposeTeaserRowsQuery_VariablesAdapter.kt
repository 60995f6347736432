package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineCropAndResizeStrategy_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDetailsPageEditorialMultipurposeTeaserRowsQuery

/**
 * Serializes the query's variables only. There is no read path.
 */
object GetDetailsPageEditorialMultipurposeTeaserRowsQuery_VariablesAdapter :
    Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetDetailsPageEditorialMultipurposeTeaserRowsQuery {
    // Always throws, because this type is never parsed from a response.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes every variable in this fixed order, each under its own key. GraphQL matches variables
   * by name, so each key must match the variable name the query declares.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetDetailsPageEditorialMultipurposeTeaserRowsQuery
  ) {
    writer.Z0("rrn")
    Adapters.a.toJson(writer, customScalarAdapters, value.rrn)
    writer.Z0("offset")
    Adapters.b.toJson(writer, customScalarAdapters, value.offset)
    writer.Z0("take")
    Adapters.b.toJson(writer, customScalarAdapters, value.take)
    writer.Z0("teasersOffset")
    Adapters.b.toJson(writer, customScalarAdapters, value.teasersOffset)
    writer.Z0("teasersTake")
    Adapters.b.toJson(writer, customScalarAdapters, value.teasersTake)
    writer.Z0("imageSizePodcast")
    Adapters.d(ImageFormatName_InputAdapter, false, 1, null).toJson(writer, customScalarAdapters,
        value.imageSizePodcast)
    writer.Z0("imageSizeDeezerAudioBook")
    Adapters.d(DeezerAudiobookPictureRequest_InputAdapter, false, 1, null).toJson(writer, customScalarAdapters,
        value.imageSizeDeezerAudioBook)
    writer.Z0("imageSizePrhAudioBook")
    Adapters.d(PrhAudiobookPictureRequest_InputAdapter, false, 1, null).toJson(writer, customScalarAdapters,
        value.imageSizePrhAudioBook)
    writer.Z0("imageSizeMagazineArticleHeight")
    Adapters.b.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleHeight)
    writer.Z0("imageSizeMagazineArticleWidth")
    Adapters.b.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleWidth)
    writer.Z0("imageSizeMagazineArticleStrategy")
    // The article strategy and the issue strategy are both written through
    // MagazineCropAndResizeStrategy_ResponseAdapter, so they share one encoding.
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.imageSizeMagazineArticleStrategy)
    writer.Z0("imageSizeMagazineIssueHeight")
    Adapters.b.toJson(writer, customScalarAdapters, value.imageSizeMagazineIssueHeight)
    writer.Z0("imageSizeMagazineIssueWidth")
    Adapters.b.toJson(writer, customScalarAdapters, value.imageSizeMagazineIssueWidth)
    writer.Z0("imageSizeMagazineIssueStrategy")
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.imageSizeMagazineIssueStrategy)
  }
}
