/*
 * Serializes the variables of GetMagazineDiscoverQuery as six named JSON fields: width, height and
 * crop strategy, first for the issue cover teaser, then for the article cover teaser. The pixel
 * sizes go through IntAdapter and both strategies through
 * MagazineCropAndResizeStrategy_ResponseAdapter. All six fields are written unconditionally.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineDiscoverQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineCropAndResizeStrategy_ResponseAdapter

object GetMagazineDiscoverQuery_VariablesAdapter : Adapter<GetMagazineDiscoverQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery {
    // Variables only travel from client to server, so reading them back from JSON is rejected with
    // an exception rather than supported.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMagazineDiscoverQuery) {
    // None of these values is wrapped in Optional, so each name is always written, and each is
    // followed at once by its value so the name/value pairs stay matched.
    writer.name("teaserIssueCoverWidthSizePx")
    IntAdapter.toJson(writer, customScalarAdapters, value.teaserIssueCoverWidthSizePx)
    writer.name("teaserIssueCoverHeightSizePx")
    IntAdapter.toJson(writer, customScalarAdapters, value.teaserIssueCoverHeightSizePx)
    writer.name("teaserIssueCoverCropStrategy")
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters, value.teaserIssueCoverCropStrategy)
    writer.name("teaserArticleCoverWidthSizePx")
    IntAdapter.toJson(writer, customScalarAdapters, value.teaserArticleCoverWidthSizePx)
    writer.name("teaserArticleCoverHeightSizePx")
    IntAdapter.toJson(writer, customScalarAdapters, value.teaserArticleCoverHeightSizePx)
    writer.name("teaserArticleCoverCropStrategy")
    MagazineCropAndResizeStrategy_ResponseAdapter.toJson(writer, customScalarAdapters, value.teaserArticleCoverCropStrategy)
  }
}
