/*
 * Writes the variables of PurchasedAudiobooksQuery as JSON: four picture request objects, each
 * encoded through the PrhAudiobookPictureRequest input adapter. Unlike GetPrhAudiobookQuery, it
 * writes no audiobookId. Reading variables back throws.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.PurchasedAudiobooksQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter

object PurchasedAudiobooksQuery_VariablesAdapter : Adapter<PurchasedAudiobooksQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchasedAudiobooksQuery {
    // Variables only go out with a request, so fromJson fails with IllegalStateException on every
    // call.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchasedAudiobooksQuery,
  ) {
    // The enclosing object must already be open before this runs. Each name is followed at once by
    // its nested object value, written through obj().
    writer.name("prhFullscreenPlayerPictureRequest")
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
