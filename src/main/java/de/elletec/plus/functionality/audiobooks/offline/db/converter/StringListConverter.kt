/*
 * Room type converter that stores a list of strings in one text column as a JSON array and reads
 * it back through a single Moshi adapter.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.converter

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class StringListConverter {

    private val adapter = Moshi
        .Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<List<@JvmSuppressWildcards String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
        )

    @TypeConverter
    fun listToJson(strings: List<String>): String = adapter.toJson(strings)

    @TypeConverter
    fun jsonToList(string: String): List<String> = runCatching {
        // Malformed JSON and a stored JSON null both read back as an empty list instead of
        // throwing.
        adapter.fromJson(string).orEmpty()
    }.getOrDefault(emptyList())
}
