/*
 * Serializes the variables of GetDetailsPageEditorialMultipurposeTeaserRowsQuery into JSON for a
 * request; reading is not supported and always throws. toJson writes each variable as a name
 * followed by its value, in a fixed order. It writes the rrn string, then four integers for
 * offsets and counts, then image size settings. Podcast and audiobook images use input-object
 * adapters, while magazine articles and issues each get a separate height, width and strategy
 * value.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineCropAndResizeStrategy_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDetailsPageEditorialMultipurposeTeaserRowsQuery
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object GetDetailsPageEditorialMultipurposeTeaserRowsQuery_VariablesAdapter :
    Adapter<GetDetailsPageEditorialMultipurposeTeaserRowsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetDetailsPageEditorialMultipurposeTeaserRowsQuery {
    // There is no path here for reading variables back from JSON, so any call to fromJson fails at
    // once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetDetailsPageEditorialMultipurposeTeaserRowsQuery
  ) {
    // Only name/value pairs are written, and opening and closing the enclosing JSON object is left
    // to the caller. No variable is skipped, so every key below is present in the output.
    writer.name("rrn")
    StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
    writer.name("teasersOffset")
    IntAdapter.toJson(writer, customScalarAdapters, value.teasersOffset)
    writer.name("teasersTake")
    IntAdapter.toJson(writer, customScalarAdapters, value.teasersTake)
    writer.name("imageSizePodcast")
    // Input objects go through obj(), which wraps the fields written by the input adapter in their
    // own nested JSON object.
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageSizePodcast)
    writer.name("imageSizeDeezerAudioBook")
    DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageSizeDeezerAudioBook)
    writer.name("imageSizePrhAudioBook")
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageSizePrhAudioBook)
    writer.name("imageSizeMagazineArticleHeight")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleHeight)
    writer.name("imageSizeMagazineArticleWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleWidth)
    writer.name("imageSizeMagazineArticleStrategy")
    // Both magazine strategy values reuse the same adapter and are written without an obj()
    // wrapper, unlike the image request objects above.
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.imageSizeMagazineArticleStrategy)
    writer.name("imageSizeMagazineIssueHeight")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineIssueHeight)
    writer.name("imageSizeMagazineIssueWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineIssueWidth)
    writer.name("imageSizeMagazineIssueStrategy")
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.imageSizeMagazineIssueStrategy)
  }
}
