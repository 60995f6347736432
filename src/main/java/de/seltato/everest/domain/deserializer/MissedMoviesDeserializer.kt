/*
 * Turns a JSON response with an "items" array into a MissedMoviesResponse, decoding each object
 * item through a Gson instance that uses MovieDeserializer. A movie is kept only if its format
 * names one of a fixed set of stations, its broadcast start date parses and its format is present.
 * Each kept movie gets a missedType bucket from the hour it starts. The date format and Calendar
 * are created per call, so calls share no state.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.model.json.MissedMoviesResponse
import de.seltato.everest.model.json.Movie
import timber.log.Timber
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MissedMoviesDeserializer: AbstractDeserializer(), JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        return parseMissedMovies(json, typeOfT, context)
    }

    /**
     * Returns null when "items" is absent or a JsonParseException or IllegalStateException is
     * thrown. Otherwise it returns a response whose movies field is assigned only when at least
     * one movie survives the filters, so an empty result keeps MissedMoviesResponse's default.
     */
    fun parseMissedMovies(je: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): MissedMoviesResponse? {
        try {
            // The pattern has to match broadcastStartDate exactly. Parsing uses the default time
            // zone, so the hour bucket below depends on the device's zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val cal = Calendar.getInstance()

            // Setup movie deserializer
            val movieBuilder: GsonBuilder? = GsonBuilder()
            movieBuilder?.registerTypeAdapter(Movie::class.java, MovieDeserializer())
            val gson = movieBuilder?.create()

            val result = MissedMoviesResponse()
            val movies = ArrayList<Movie>()

            // Without an "items" element there is no response
            val itemsElement = getJsonElement(je, "items") ?: return null

            // Get movie items and filter rtl group stations
            val jsonArray = asNonEmptyJsonArray(itemsElement)
            // Non-object elements are ignored. If no array comes back for the items element,
            // nothing is collected and an empty response is still returned.
            jsonArray?.forEach { jsonItem ->
                if (jsonItem.isJsonObject) {
                    val movie = gson!!.fromJson(jsonItem, Movie::class.java)

                    // When MovieDeserializer could not map an item, fromJson yields null. A null
                    // movie fails isSupportedStation, so it is dropped before any property is
                    // read.
                    if (isSupportedStation(movie)) {
                        // A movie without a readable start date is skipped.
                        val date = try {
                            // A malformed start date skips only this item: return@forEach
                            // continues with the next element instead of leaving the method.
                            dateFormat.parse(movie.broadcastStartDate)
                        } catch (exception: ParseException) {
                            Timber.e("ParseException: $exception")
                            return@forEach
                        } catch (exception: NullPointerException) {
                            Timber.e("NullPointerException: $exception")
                            return@forEach
                        }
                        cal.time = date
                        val hour = cal.time.hours

                        //Movie Type:
                        //Late Night: 00:00 -> 05:59
                        //Morning 06:00 -> 10:59
                        //Afternoon: 11:00 -> 14:59
                        //Evening: 15:00 -> 19:59
                        //Night: 20:00 -> 00:00
                        when {
                            // The branches are checked top to bottom, so each bound is exclusive.
                            // A start at 14:30:00 has hour 14, fails hour < 6 and hour < 11,
                            // matches hour < 15 and gets missedType 2; starts from 20:00 through
                            // 23:59 fall to 4.
                            hour < 6 -> {
                                movie.missedType = 0
                            }
                            hour < 11 -> {
                                movie.missedType = 1
                            }
                            hour < 15 -> {
                                movie.missedType = 2
                            }
                            hour < 20 -> {
                                movie.missedType = 3
                            }
                            else -> {
                                movie.missedType = 4
                            }
                        }

                        // Sometimes format is null. Exclude them.
                        if (movie.format != null) {
                            movies.add(movie)
                        }
                    }
                }
            }

            if (movies.isNotEmpty()) {
                result.movies = movies
            }
            Timber.d("deserialize: ")
            return result
        } catch (exception: JsonParseException) {
            Timber.e("JsonParseException: $exception")
        } catch (exception: IllegalStateException) {
            Timber.e("IllegalStateException: $exception")
        }

        return null
    }

    /**
     * Compares the station string exactly and case-sensitively against the listed names. A null
     * movie, format or station yields false.
     */
    private fun isSupportedStation(movie: Movie?): Boolean {
        return when (movie?.format?.station) {
            "rtl", "vox", "rtl2", "superrtl", "nitro", "ntv", "rtlplus", "passion", "living", "crime", "geo", "nowus" -> true
            else -> false
        }
    }

}
