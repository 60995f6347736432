/*
 * Reads one watch-progress entry into a MovieStatistic: progress and timecode as strings, movieId
 * with 0 as default and hidden with false as default.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.MovieStatistic
import timber.log.Timber
import java.lang.reflect.Type

class MovieStatisticDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return deserializeMovieStatistic(json, typeOfT, context)
    }

    @Throws(JsonParseException::class)
    fun deserializeMovieStatistic(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MovieStatistic? {
        try {
            val movieGsonBuilder: GsonBuilder? = GsonBuilder()
            movieGsonBuilder?.registerTypeAdapter(Movie::class.java, MovieDeserializer())
            movieGsonBuilder?.registerTypeAdapter(Format::class.java, FormatDeserializer())

            val result = MovieStatistic()

            if (je.isJsonObject) {

                val mainJsonObject = je.asJsonObject

                result.progress = getString(mainJsonObject, "progress")

                // The "timecode" value is stored as timecodeInSeconds exactly as read, with no
                // unit conversion.
                result.timecodeInSeconds = getString(mainJsonObject, "timecode")

                // Because of these defaults, an entry without "hidden" counts as visible in
                // MovieStatisticsDeserializer's list filters.
                result.movieId = getInteger(mainJsonObject, "movieId") ?: 0

                result.isHidden = getBoolean(mainJsonObject, "hidden") ?: false
            }

            return result
        } catch (exception: JsonParseException) {
            Timber.e("JsonParseException: $exception")
        } catch (exception: IllegalStateException) {
            Timber.e("IllegalStateException: $exception")
        }
        return null
    }
}
