/*
 * Serializes heroBannersImageSize, the only variable of GetHighlightWidgetsForPodcastsQuery, into
 * a variables object that the caller has already opened.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetHighlightWidgetsForPodcastsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter

/**
 * Writes the variables of GetHighlightWidgetsForPodcastsQuery by the names its document declares.
 */
object GetHighlightWidgetsForPodcastsQuery_VariablesAdapter {
  /**
   * The field name goes first, then the value. obj() wraps the input adapter so the size is
   * written as its own JSON object, and a non-null adapter means it is never omitted.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHighlightWidgetsForPodcastsQuery) {
    writer.name("heroBannersImageSize")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.heroBannersImageSize)
  }
}
