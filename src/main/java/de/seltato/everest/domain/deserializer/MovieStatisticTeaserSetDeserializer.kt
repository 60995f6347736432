/*
 * Builds a MovieStatisticTeaserSet from an "items" array in which each object carries its movie
 * under a "movie" key. Each movie is decoded through MovieDeserializer and wrapped in a valid
 * Episode teaser. The teasers go into one TeaserSetInformation held by a single TeaserSetItem.
 * When "items" is missing or no array comes back, the set is returned without that item; null is
 * returned only for a caught JsonParseException or IllegalStateException.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.MovieStatisticTeaserSet
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetInformation
import de.seltato.everest.model.json.TeaserSetItem
import timber.log.Timber
import java.lang.reflect.Type

@Suppress("DuplicatedCode")
class MovieStatisticTeaserSetDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return deserializeTeaserSet(json, typeOfT, context)
    }

    fun deserializeTeaserSet(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MovieStatisticTeaserSet? {
        try {
            // The information object is linked into the item up front, so assigning teasers after
            // the loop reaches the item through the shared reference.
            val teaserSetInformation = TeaserSetInformation()
            val teaserSetItem = TeaserSetItem()
            teaserSetItem.teaserSetInformation = teaserSetInformation
            val movieStatisticTeaserSet = MovieStatisticTeaserSet()

            val itemsElement = getJsonElement(json, "items")
            if (itemsElement != null) {
                val movieGsonBuilder: GsonBuilder? = GsonBuilder()
                movieGsonBuilder?.registerTypeAdapter(Movie::class.java, MovieDeserializer())
                movieGsonBuilder?.registerTypeAdapter(Format::class.java, FormatsDeserializer())

                asNonEmptyJsonArray(itemsElement)?.let { array ->
                    val teaserList = ArrayList<Teaser>()
                    array.forEach { teaser ->
                        if (teaser.isJsonObject) {
                            val movieObj = getJsonElement(teaser, "movie")
                            // A new Gson is created for every item. When the "movie" key is
                            // absent, Gson's fromJson on a null element returns null. A movie that
                            // MovieDeserializer gave up on is null too, and both cases are
                            // skipped.
                            val movie = movieGsonBuilder?.create()?.fromJson(movieObj, Movie::class.java) as Movie?
                            if (movie != null) {
                                val teaserItem = Teaser()
                                teaserItem.type = TeaserType.Episode
                                teaserItem.movie = movie
                                teaserItem.isValid = true
                                teaserList.add(teaserItem)
                                Timber.d("movie: movie: ${movie.title}")
                            }
                        }
                    }
                    // An array whose items all lack a usable movie is still attached, with an
                    // empty teaser list.
                    teaserSetInformation.teasers = teaserList
                    movieStatisticTeaserSet.teaserSetItem = teaserSetItem
                    return movieStatisticTeaserSet
                }
            }
            // Reached when "items" is missing or no array comes back, so teaserSetItem keeps the
            // set's default.
            return movieStatisticTeaserSet
        } catch (exception: JsonParseException) {
            Timber.e("MovieStatisticsDeserializer: JsonParseException: $exception")
        } catch (exception: IllegalStateException) {
            Timber.e("MovieStatisticsDeserializer: IllegalStateException: $exception")
        }
        return null
    }
}
