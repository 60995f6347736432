/*
 * Parses an "items" array of watch-progress entries with MovieStatisticDeserializer into a
 * MovieStatistics holding three lists. The full list keeps every object item in array order. The
 * other two keep, in the same order, at most maxListSize non-hidden entries, and the latest-view
 * list also requires isInRange. The two capped lists are always assigned, possibly empty, while
 * the full list is set only when an array was found.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.model.json.MovieStatistic
import de.seltato.everest.model.json.MovieStatistics
import timber.log.Timber
import java.lang.reflect.Type

@Suppress("DuplicatedCode", "WeakerAccess")
class MovieStatisticsDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {
    companion object {
        /**
         * Shared by all instances as the cap for both filtered lists. With 25 visible in-range
         * entries, each capped list keeps only the first 20 in array order, while statisticsList
         * still holds all 25.
         */
        private var maxListSize = 20
    }
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return deserializeMovieStatistics(json, typeOfT, context)
    }

    fun deserializeMovieStatistics(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MovieStatistics? {
        try {
            val latestViewProgressList    = ArrayList<MovieStatistic>()
            val myContentMovieStatisticsList = ArrayList<MovieStatistic>()
            val movieStatistics = MovieStatistics()

            val itemsElement = getJsonElement(json, "items")
            if (itemsElement != null) {
                val gsonBuilder: GsonBuilder? = GsonBuilder()
                gsonBuilder?.registerTypeAdapter(MovieStatistic::class.java, MovieStatisticDeserializer())

                asNonEmptyJsonArray(itemsElement)?.let { array ->
                    val statisticsList = ArrayList<MovieStatistic>()
                    array.forEach { jsonItem ->
                        if (jsonItem.isJsonObject) {
                            // Gson is rebuilt for each item. The statistic goes into the full list
                            // regardless of its hidden flag.
                            val statistic = gsonBuilder?.create()?.fromJson(jsonItem, MovieStatistic::class.java) as MovieStatistic
                            statisticsList.add(statistic)

                            // Save only the latest entries in list
                            // Entry will be added while the list is below the limit and it is not hidden
                            if ((myContentMovieStatisticsList.size < maxListSize) && (!statistic.isHidden)) {
                                myContentMovieStatisticsList.add(statistic)
                            }
                            // The two caps are counted separately. A visible entry that fails
                            // isInRange still uses up a place in the content list but not in the
                            // progress list.
                            if ((statistic.isInRange()) && (latestViewProgressList.size < maxListSize) && (!statistic.isHidden)) {
                                latestViewProgressList.add(statistic)
                            }
                        }
                    }

                    (0 until statisticsList.size).forEach { i ->
                        Timber.d("deserialize: i: $i | movieId: ${statisticsList[i].movieId} | progress: ${statisticsList[i].progress}")
                    }

                    movieStatistics.movieStatistics         = statisticsList
                }
            }
            movieStatistics.myContentMovieStatisticList = myContentMovieStatisticsList
            movieStatistics.latestViewProgressList  = latestViewProgressList
            return movieStatistics
        } catch (exception: JsonParseException) {
            Timber.e("MovieStatisticsDeserializer: JsonParseException: $exception")
        } catch (exception: IllegalStateException) {
            Timber.e("MovieStatisticsDeserializer: IllegalStateException: $exception")
        }
        return null
    }
}
