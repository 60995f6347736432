/*
 * Converts the response of AddAudiobookFavoriteMutation between JSON and its Kotlin classes
 * through three nested adapters. Data reads addAudiobookFavorite, AddAudiobookFavorite reads
 * audiobookFavorite, and AudiobookFavorite reads the boolean isFavorite. Each fromJson loops over
 * selectName with its own RESPONSE_NAMES, and each toJson writes the same single key back. All
 * three fields are required: if a key is missing, its local variable stays null and the !! throws.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.AddAudiobookFavoriteMutation

object AddAudiobookFavoriteMutation_ResponseAdapter {
  object Data : Adapter<AddAudiobookFavoriteMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("addAudiobookFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddAudiobookFavoriteMutation.Data {
      var _addAudiobookFavorite: AddAudiobookFavoriteMutation.AddAudiobookFavorite? = null

      while (true) {
        // selectName gives the position of the next key in RESPONSE_NAMES, which is 0 for
        // "addAudiobookFavorite". Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _addAudiobookFavorite =
                AddAudiobookFavorite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With a response of {}, _addAudiobookFavorite is still null here and !! throws a
      // NullPointerException.
      return AddAudiobookFavoriteMutation.Data(
        addAudiobookFavorite = _addAudiobookFavorite!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddAudiobookFavoriteMutation.Data,
    ) {
      // Writes only the key and value, so the caller must already have opened the enclosing JSON
      // object, as the obj() wrapper does.
      writer.name("addAudiobookFavorite")
      AddAudiobookFavorite.obj().toJson(writer, customScalarAdapters,
          value.addAudiobookFavorite)
    }
  }

  /**
   * Adapter for the middle level of the response, which carries only the audiobookFavorite object.
   */
  object AddAudiobookFavorite : Adapter<AddAudiobookFavoriteMutation.AddAudiobookFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf("audiobookFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddAudiobookFavoriteMutation.AddAudiobookFavorite {
      var _audiobookFavorite: AddAudiobookFavoriteMutation.AudiobookFavorite? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            _audiobookFavorite =
                AudiobookFavorite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing audiobookFavorite key makes !! throw instead of building a partial object.
      return AddAudiobookFavoriteMutation.AddAudiobookFavorite(audiobookFavorite =
          _audiobookFavorite!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddAudiobookFavoriteMutation.AddAudiobookFavorite,
    ) {
      writer.name("audiobookFavorite")
      AudiobookFavorite.obj().toJson(writer, customScalarAdapters,
          value.audiobookFavorite)
    }
  }

  /**
   * Innermost adapter. It reads the one non-null boolean isFavorite with BooleanAdapter.
   */
  object AudiobookFavorite : Adapter<AddAudiobookFavoriteMutation.AudiobookFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf("isFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddAudiobookFavoriteMutation.AudiobookFavorite {
      var _isFavorite: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a non-null JSON boolean, so {"isFavorite": true} sets _isFavorite
          // to true.
          0 -> _isFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If isFavorite is absent, _isFavorite remains null and !! throws.
      return AddAudiobookFavoriteMutation.AudiobookFavorite(isFavorite =
          _isFavorite!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddAudiobookFavoriteMutation.AudiobookFavorite,
    ) {
      // Writes the key and then the boolean. The caller's obj() supplies the braces around them.
      writer.name("isFavorite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
    }
  }
}
