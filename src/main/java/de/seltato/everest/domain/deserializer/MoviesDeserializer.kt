/*
 * Turns a response with an "items" array of movie objects into Movies, whose single TeaserSetItem
 * is always marked valid and holds one TeaserSetInformation. applyMovieTeasers decodes each object
 * through MovieDeserializer and keeps only movies that have a format, wrapping each in an Episode
 * teaser. The Movies object comes back even when nothing was found; null is returned only for a
 * caught JsonParseException or IllegalStateException.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.Movies
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetInformation
import de.seltato.everest.model.json.TeaserSetItem
import timber.log.Timber
import java.lang.reflect.Type

@Suppress("DuplicatedCode")
class MoviesDeserializer:AbstractDeserializer(), JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return deserializeMovies(json, typeOfT, context)
    }

    fun deserializeMovies(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Movies? {
        try {
            // The item graph is wired before any teasers are added, so applyMovieTeasers only
            // needs the information object.
            val result = Movies()
            val teaserSetInformation = TeaserSetInformation()
            val teaserSetItem = TeaserSetItem()
            teaserSetItem.isValid = true
            teaserSetItem.teaserSetInformation = teaserSetInformation
            result.teaserSetItem = teaserSetItem

            applyMovieTeasers(teaserSetInformation, je)

            return result
        } catch (exception: JsonParseException) {
            Timber.e("JsonParseException: $exception")
        } catch (exception: IllegalStateException) {
            Timber.e("IllegalStateException: $exception")
        }
        return null
    }

    /**
     * Teasers are assigned only when at least one movie survives. An empty or movie-less array
     * leaves TeaserSetInformation's default teasers in place.
     */
    @Throws(IllegalStateException::class)
    private fun applyMovieTeasers(teaserSetInformation: TeaserSetInformation, json: JsonElement) {
        getJsonElement(json, "items")?.let { itemsElement ->
            val movieGsonBuilder: GsonBuilder? = GsonBuilder()
            movieGsonBuilder?.registerTypeAdapter(Movie::class.java, MovieDeserializer())

            if (asNonEmptyJsonArray(itemsElement) != null) {
                val teaserList = ArrayList<Teaser>()
                asNonEmptyJsonArray(itemsElement)?.forEach { teaser ->
                    if (teaser.isJsonObject) {
                        val teaserItem = Teaser()
                        // A new Gson is built for each item. A movie that MovieDeserializer
                        // returned as null fails the format check, just like a movie without a
                        // format.
                        val movie = movieGsonBuilder?.create()?.fromJson(teaser, Movie::class.java) as Movie?
                        if (movie?.format != null) {
                            teaserItem.type = TeaserType.Episode
                            teaserItem.movie = movie
                            teaserList.add(teaserItem)
                        }
                    }
                }
                if (teaserList.isNotEmpty()) {
                    teaserSetInformation.teasers = teaserList
                }
            }
        }
    }
}
