/*
 * Serializes the variables of the RRN-list search query into JSON: the RRN list to resolve, plus
 * the image size, picture request and crop strategy settings for podcasts, audiobooks and
 * magazines. The adapter only works in the writing direction; reading throws.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsForRRNListsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineCropAndResizeStrategy_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SearchRRNList_InputAdapter

object GetSearchResultsForRRNListsQuery_VariablesAdapter: Adapter<GetSearchResultsForRRNListsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsForRRNListsQuery {
    // Variables are only sent and never parsed, so any attempt to read them fails with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSearchResultsForRRNListsQuery,
  ) {
    // All ten variables are written every time, in a fixed order. The JSON names differ from the
    // Kotlin property names; for example, podcastImageSize is written as imageSizePodcast. These
    // JSON names are the keys the query's variable declarations are matched against.
    writer.name("rrnList")
    // Input object types go through obj(), so the braces of each nested object are written around
    // its fields.
    SearchRRNList_InputAdapter.obj().toJson(writer, customScalarAdapters, value.rrnList)
    writer.name("imageSizePodcast")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.podcastImageSize)
    writer.name("imageSizeDeezerAudioBook")
    DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.deezerAudiobookPictureRequest)
    writer.name("imageSizePrhAudioBook")
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters, value.prhAudiobookPictureRequest)
    writer.name("imageSizeMagazineGeneralHeight")
    // The four magazine sizes are non-null Ints, written as plain JSON numbers with no null
    // handling.
    IntAdapter.toJson(writer, customScalarAdapters, value.magazineGeneralHeight)
    writer.name("imageSizeMagazineGeneralWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.magazineGeneralWidth)
    writer.name("imageSizeMagazineArticleHeight")
    IntAdapter.toJson(writer, customScalarAdapters, value.magazineArticleHeight)
    writer.name("imageSizeMagazineArticleWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.magazineArticleWidth)
    writer.name("imageSizeMagazineGeneralStrategy")
    // Both strategy variables are written with the same enum adapter, once for general images and
    // once for article images.
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters, value.magazineGeneralStrategy)
    writer.name("imageSizeMagazineArticleStrategy")
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters, value.magazineArticleStrategy)
  }
}
