/*
 * Turns the JSON response of the audiobook-favorite query into GetAudiobookFavoriteQuery objects
 * and back. Data reads the top-level audiobookFavorite key and hands the nested object to
 * AudiobookFavorite, wrapped with obj() for the JSON object and nullable() so that a JSON null
 * becomes a null favorite. AudiobookFavorite then reads the single isFavorite flag. Both objects
 * are stateless singletons, so reading only needs the reader to be positioned inside the right
 * JSON object.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookFavoriteQuery

object GetAudiobookFavoriteQuery_ResponseAdapter {
  object AudiobookFavorite : Adapter<GetAudiobookFavoriteQuery.AudiobookFavorite> {
    /**
     * The index in this list is what selectName returns, so it must line up with the branches of
     * the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "isFavorite"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAudiobookFavoriteQuery.AudiobookFavorite {
      var _isFavorite: Boolean? = null
      // A repeated isFavorite key overwrites the earlier value, and any selectName result other
      // than 0 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isFavorite =  BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // If isFavorite never arrived, the !! throws NullPointerException instead of building an
      // object with a missing flag.
      return GetAudiobookFavoriteQuery.AudiobookFavorite(
        isFavorite = _isFavorite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookFavoriteQuery.AudiobookFavorite
    ) {
      // Only the name/value pair is written here; the surrounding braces come from the obj()
      // wrapper that Data uses.
      writer.name("isFavorite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
    }
  }

  object Data : Adapter<GetAudiobookFavoriteQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "audiobookFavorite"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAudiobookFavoriteQuery.Data {
      var _audiobookFavorite: GetAudiobookFavoriteQuery.AudiobookFavorite? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _audiobookFavorite = AudiobookFavorite.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike isFavorite, a missing audiobookFavorite key is allowed and simply gives null here.
      return GetAudiobookFavoriteQuery.Data(
        audiobookFavorite = _audiobookFavorite
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobookFavoriteQuery.Data
    ) {
      writer.name("audiobookFavorite")
      AudiobookFavorite.obj().nullable().toJson(writer, customScalarAdapters, value.audiobookFavorite)
    }
  }
}
