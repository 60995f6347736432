/*
 * Room type converters that store an OfflineVideoDB.State and a License list as JSON text through
 * Moshi adapters. Reading falls back to State.Available for a state and to an empty list for
 * licenses. A nested class maps ContentType to and from its enum name.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import androidx.room.TypeConverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB.State
import de.elletec.plus.functionality.utils.core.logger.Logger

import java.io.IOException

class OfflineVideoConverters {
    /**
     * Must be assigned before any read hits an IOException, because both catch blocks call it and
     * an unset lateinit throws.
     */
    lateinit var logger: Logger

    @TypeConverter
    fun stateToJson(state: State): String {
        return stateAdapter.toJson(state)
    }

    @TypeConverter
    fun jsonToState(stateName: String): State {
        return try {
            // fromJson returns null for the JSON literal null, and that case also falls back to
            // State.Available.
            stateAdapter.fromJson(stateName) ?: State.Available
        } catch (ex: IOException) {
            logger.d(msg = ex.stackTraceToString())
            State.Available
        }
    }

    @TypeConverter
    fun licensesToJson(licenses: List<License>): String {
        return licensesAdapter.toJson(licenses)
    }

    @TypeConverter
    fun jsonToLicenses(licenses: String): List<License> {
        return try {
            licensesAdapter.fromJson(licenses) ?: emptyList()
        } catch (ex: IOException) {
            logger.e(msg = "Licenses could not be parsed from Json to String.", throwable = ex)
            emptyList()
        }
    }

    /**
     * DownloadStateJsonAdapter is added first, so Moshi asks it about State before the reflective
     * Kotlin factory.
     */
    private val stateAdapter: JsonAdapter<State> = Moshi.Builder()
        .add(DownloadStateJsonAdapter())
        .add(KotlinJsonAdapterFactory()).build()
        .adapter(State::class.java)

    /**
     * Types.newParameterizedType builds the List<License> type so Moshi can pick an adapter for
     * the elements.
     */
    private val licensesAdapter: JsonAdapter<List<License>> =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(Types.newParameterizedType(List::class.java, License::class.java))

    class TeaserInformationEntityConverters {
        @TypeConverter
        fun contentTypeToName(contentType: ContentType): String {
            return contentType.name
        }

        @TypeConverter
        fun nameToContentType(enumName: String): ContentType {
            return try {
                // An unknown name falls back to ContentType.UNKNOWN, the same way nameToFormatType
                // does.
                ContentType.valueOf(enumName)
            } catch (e: IllegalArgumentException) {
                ContentType.UNKNOWN
            }
        }
    }
}
