/*
 * A Room type converter that stores a list of PodcastCategorySerializer as a single JSON string
 * column. It uses a Moshi adapter with reflection-based Kotlin support, built once for each
 * converter instance.
 */
package de.elletec.plus.framework.ds.room.podcast

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class OfflinePodcastConverters {
    private val listAdapter = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<List<PodcastCategorySerializer>>(
            Types.newParameterizedType(
                List::class.java,
                PodcastCategorySerializer::class.java
            )
        )

    @TypeConverter
    fun serializePodcastCategories(podcastCategories: List<PodcastCategorySerializer>): String =
        listAdapter
            .toJson(podcastCategories)

    @TypeConverter
    fun deserializePodcastCategories(string: String): List<PodcastCategorySerializer> =
        try {
            // A JSON null yields an empty list, and an IOException from malformed text is caught
            // and also yields an empty list, so unreadable column data reads as no categories.
            listAdapter
                .fromJson(string)
                ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }
}
