/*
 * Writes the variables of the latest-favorited-audiobooks query as JSON name and value pairs, in a
 * fixed order. It works in one direction only: fromJson always throws, because variables are only
 * ever sent and never parsed. The picture requests go through their input-type adapters, and limit
 * is written as an Int.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetLatestFavoritedAudiobooksQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter

public object GetLatestFavoritedAudiobooksQuery_VariablesAdapter : Adapter<GetLatestFavoritedAudiobooksQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLatestFavoritedAudiobooksQuery {
    // Any attempt to read variables from JSON fails at once with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLatestFavoritedAudiobooksQuery,
  ) {
    // Two of the four picture requests use the PRH input type and two use the Deezer input type.
    // Each is wrapped with obj() so that it is written as a nested JSON object.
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
    writer.name("limit")
    // The value is passed to the writer as it is; its range is not checked here.
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
