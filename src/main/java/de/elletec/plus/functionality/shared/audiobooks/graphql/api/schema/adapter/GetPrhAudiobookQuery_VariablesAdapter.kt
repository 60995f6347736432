/*
 * Writes the variables of GetPrhAudiobookQuery as JSON name/value pairs: the audiobookId string,
 * then four picture request objects, each encoded by the PrhAudiobookPictureRequest input adapter.
 * Reading variables is not supported and throws.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetPrhAudiobookQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter

object GetPrhAudiobookQuery_VariablesAdapter : Adapter<GetPrhAudiobookQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPrhAudiobookQuery {
    // Variables only go out with a request and are never parsed back, so any call fails at once
    // with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPrhAudiobookQuery,
  ) {
    // Only names and values are written. The caller must already have opened the enclosing JSON
    // object for writer.name to have something to write into.
    writer.name("audiobookId")
    StringAdapter.toJson(writer, customScalarAdapters, value.audiobookId)

    writer.name("prhFullscreenPlayerPictureRequest")
    // obj() wraps the input adapter so that each picture request is emitted as its own nested JSON
    // object under the name written just before it.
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
