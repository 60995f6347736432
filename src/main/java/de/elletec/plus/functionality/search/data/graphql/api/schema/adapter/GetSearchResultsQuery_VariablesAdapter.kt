/*
 * Serialises the search query's variables into the JSON object sent with the request, one named
 * entry per variable. The adapter works in one direction only: reading variables back is rejected.
 * Every variable is written on each call, with input objects going through their own input
 * adapters and enums and integers through scalar or enum adapters.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineCropAndResizeStrategy_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SearchInput_InputAdapter

public object GetSearchResultsQuery_VariablesAdapter : Adapter<GetSearchResultsQuery> {
  /**
   * Variables are only sent and never parsed from a response, so any attempt to read them throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSearchResultsQuery
  ) {
    // The JSON keys are the query's variable names and can differ from the property names; for
    // example, value.searchInput is sent as "input".
    writer.name("input")
    // The obj() wrapper makes the input adapter open and close a nested JSON object for the search
    // input.
    SearchInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.searchInput)
    writer.name("imageSizePodcast")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageSizePodcast)
    writer.name("imageSizeDeezerAudioBook")
    DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.imageSizeDeezerAudioBook)
    writer.name("imageSizePrhAudioBook")
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.imageSizePrhAudioBook)
    writer.name("imageSizeMagazineGeneralHeight")
    // Integer sizes are written as plain JSON numbers, with no range check here.
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineGeneralHeight)
    writer.name("imageSizeMagazineGeneralWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineGeneralWidth)
    writer.name("imageSizeMagazineArticleHeight")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleHeight)
    writer.name("imageSizeMagazineArticleWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.imageSizeMagazineArticleWidth)
    writer.name("imageSizeMagazineGeneralStrategy")
    // Enum values are written through the enum's adapter, which emits them as strings.
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.imageSizeMagazineGeneralStrategy)
    writer.name("imageSizeMagazineArticleStrategy")
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.imageSizeMagazineArticleStrategy)
  }
}
