/*
 * Writes the variables of GetAudiobooksDiscoverFeedQuery as a JSON object: four picture requests,
 * followed by the paging values offset and take. As with the other variables adapter, reading them
 * back throws.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobooksDiscoverFeedQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter

object GetAudiobooksDiscoverFeedQuery_VariablesAdapter :
    Adapter<GetAudiobooksDiscoverFeedQuery> {
  /**
   * Supports writing only: any attempt to read the variables back throws an IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAudiobooksDiscoverFeedQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAudiobooksDiscoverFeedQuery,
  ) {
    // The picture requests are written in the same order, and with the same input adapters, as in
    // the continue-listening variables adapter. Each one becomes a nested JSON object through
    // obj().
    writer.name("prhTeaserPictureRequest")
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.prhTeaserPictureRequest)
    writer.name("prhHeroTeaserPictureRequest")
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.prhHeroTeaserPictureRequest)
    writer.name("teaserPictureRequest")
    DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.teaserPictureRequest)
    writer.name("heroTeaserPictureRequest")
    DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.heroTeaserPictureRequest)
    // offset and take go through IntAdapter without a nullable wrapper, so both must be set and
    // are written as plain JSON numbers. For example, offset 20 and take 10 produce
    // "offset":20,"take":10 after the picture requests.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
