/*
 * Writes the variables of the GetUsersForYouFeed query to JSON, each under its own name and in a
 * fixed order: the paging values offset and take, then three object inputs for pictures and image
 * format, then the magazine thumbnail width and height. The adapter works only in the writing
 * direction, and any attempt to read variables back fails at once.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.GetUsersForYouFeedQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter

/**
 * Writes the variables of the GetUsersForYouFeed query; reading them is not supported.
 */
public object GetUsersForYouFeedQuery_VariablesAdapter : Adapter<GetUsersForYouFeedQuery> {
  /**
   * No query is ever built from JSON here: reading throws an IllegalStateException every time.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUsersForYouFeedQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Each variable is written as a name followed by its value; integers go through IntAdapter and
   * the object inputs through obj()-wrapped input adapters, which write them as nested JSON
   * objects.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUsersForYouFeedQuery,
  ) {
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
    writer.name("deezerAudiobookPictureRequest")
    DeezerAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.deezerAudiobookPictureRequest)
    writer.name("prhAudiobookPictureRequest")
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.prhAudiobookPictureRequest)
    writer.name("imageFormatName")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.imageFormatName)
    writer.name("magazineThumbnailWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.magazineThumbnailWidth)
    writer.name("magazineThumbnailHeight")
    IntAdapter.toJson(writer, customScalarAdapters, value.magazineThumbnailHeight)
  }
}
