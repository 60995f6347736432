/*
 * Room type converter that stores a string-to-string map in one text column as a JSON object and
 * parses it back with a single Moshi adapter.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class StringMapConverter {

    private val adapter = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        )

    @TypeConverter
    fun mapToJson(strings: Map<String, String>): String = adapter.toJson(strings)

    @TypeConverter
    fun jsonToMap(string: String): Map<String, String> = runCatching {
        // A parse failure or a stored JSON null yields an empty map rather than an exception
        // reaching the query.
        adapter.fromJson(string).orEmpty()
    }.getOrDefault(emptyMap())
}
