/*
 * Writes the variables of the PRH audiobook download query as JSON name and value pairs. The
 * audiobook id is written as a String, followed by four PRH picture requests, each wrapped with
 * obj() so that it becomes a nested object. fromJson always throws, because variables are only
 * ever sent, never parsed.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetPrhAudiobookForDownloadQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter

public object GetPrhAudiobookForDownloadQuery_VariablesAdapter : Adapter<GetPrhAudiobookForDownloadQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPrhAudiobookForDownloadQuery {
    // Any attempt to read these variables from JSON fails at once with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPrhAudiobookForDownloadQuery,
  ) {
    writer.name("audiobookId")
    // The id is written through StringAdapter without any change or check.
    StringAdapter.toJson(writer, customScalarAdapters, value.audiobookId)
    writer.name("prhFullscreenPlayerPictureRequest")
    // All four picture requests share the PRH input adapter and differ only in the variable name
    // under which they are written.
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.prhFullscreenPlayerPictureRequest)
    writer.name("prhDetailPictureRequest")
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.prhDetailPictureRequest)
    writer.name("prhTeaserPictureRequest")
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.prhTeaserPictureRequest)
    writer.name("prhHeroTeaserPictureRequest")
    PrhAudiobookPictureRequest_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.prhHeroTeaserPictureRequest)
  }
}
