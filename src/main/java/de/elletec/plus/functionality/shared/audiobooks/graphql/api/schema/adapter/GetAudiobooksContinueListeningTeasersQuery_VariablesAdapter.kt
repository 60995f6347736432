/*
 * Writes the query's four picture-request variables as the JSON variables object for
 * GetAudiobooksContinueListeningTeasersQuery. Reading the variables back from JSON is not
 * supported.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobooksContinueListeningTeasersQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeezerAudiobookPictureRequest_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PrhAudiobookPictureRequest_InputAdapter

object GetAudiobooksContinueListeningTeasersQuery_VariablesAdapter :
    Adapter<GetAudiobooksContinueListeningTeasersQuery> {
  /**
   * Supports writing only: any attempt to read the variables back throws an IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAudiobooksContinueListeningTeasersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetAudiobooksContinueListeningTeasersQuery,
  ) {
    // Each variable is written under its own name through obj(), so each request becomes a nested
    // JSON object. The two prh-prefixed variables use the PrhAudiobookPictureRequest input adapter
    // and the other two use the DeezerAudiobookPictureRequest one. The order of keys is fixed by
    // the order of these calls.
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
  }
}
