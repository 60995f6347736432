/*
 * Converts the JSON result of the remove-favorite mutation into Kotlin objects and writes them
 * back out. The Data adapter reads the "removeAudiobookFavorite" field and hands its nested object
 * to the RemoveAudiobookFavorite adapter, which reads the single "deleted" boolean. Each fromJson
 * loops while selectName matches a known name, and then uses !! so that a missing field fails with
 * an exception instead of giving a null. Each toJson writes fields in the same order in which they
 * are read.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.RemoveAudiobookFavoriteMutation

object RemoveAudiobookFavoriteMutation_ResponseAdapter {
    object Data : Adapter<RemoveAudiobookFavoriteMutation.Data> {
        /**
         * Index 0 in this list is the only selectName result that the when below handles.
         */
        private val responseNames: List<String> = listOf("removeAudiobookFavorite")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAudiobookFavoriteMutation.Data {
            var _removeAudiobookFavorite: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.RemoveAudiobookFavoriteMutation.RemoveAudiobookFavorite?  = null
            // Any selectName result other than 0 breaks the loop. If the field appears twice, the
            // last value read wins.
            while (true) {
                when (reader.selectName( responseNames)) {
                    // obj() wraps the nested adapter so that the JSON object's begin and end are
                    // handled around it.
                    0 -> _removeAudiobookFavorite = RemoveAudiobookFavorite.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            // This throws a NullPointerException if "removeAudiobookFavorite" was never read,
            // because the field is non-null in Data.
            return RemoveAudiobookFavoriteMutation.Data(
                removeAudiobookFavorite = _removeAudiobookFavorite!!
            )
        }
        
        /**
         * Writes only the field name and delegates the value. The surrounding object braces come
         * from the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAudiobookFavoriteMutation.Data) {
            writer.name("removeAudiobookFavorite")
            RemoveAudiobookFavorite.obj().toJson(writer, customScalarAdapters, value.removeAudiobookFavorite)
        }
    }
    
    object RemoveAudiobookFavorite : Adapter<RemoveAudiobookFavoriteMutation.RemoveAudiobookFavorite> {
        private val responseNames: List<String> = listOf("deleted")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAudiobookFavoriteMutation.RemoveAudiobookFavorite {
            var _deleted: Boolean?  = null
            while (true) {
                when (reader.selectName( responseNames)) {
                    0 -> _deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return RemoveAudiobookFavoriteMutation.RemoveAudiobookFavorite(
                deleted = _deleted!!
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAudiobookFavoriteMutation.RemoveAudiobookFavorite) {
            writer.name("deleted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
        }
    }
}
