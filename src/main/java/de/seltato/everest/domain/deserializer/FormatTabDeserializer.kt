/*
 * Builds a FormatTabPagesResponse from a page of items, wrapping each item as an Episode teaser.
 * parse first wires the chain response, then TeaserSetItem, then TeaserSetInformation, so the
 * returned response has that structure even when no teaser is found. Each item is decoded by a
 * nested Gson that has MovieDeserializer and FormatDeserializer registered. JsonParseException and
 * IllegalStateException are logged and give null.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.FormatTabPagesResponse
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetInformation
import de.seltato.everest.model.json.TeaserSetItem

import timber.log.Timber

import java.lang.reflect.Type

class FormatTabDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Any? {
        return parse(je, type, jdc)
    }

    internal fun parse(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FormatTabPagesResponse? {
        try {
            val teaserSetInformation = TeaserSetInformation()
            val teaserSetItem = TeaserSetItem()
            // isValid is set to true before any item is read, regardless of how many teasers
            // follow.
            teaserSetItem.isValid = true
            teaserSetItem.teaserSetInformation = teaserSetInformation
            val formatTabPagesResponse = FormatTabPagesResponse()
            formatTabPagesResponse.teaserSetItem = teaserSetItem

            applyTeasers(teaserSetInformation, je)

            return formatTabPagesResponse
        } catch (jpe: JsonParseException) {
            Timber.e("JsonParseException: $jpe")
        } catch (ise: IllegalStateException) {
            Timber.e("IllegalStateException: $ise")
        }

        return null
    }

    @Throws(IllegalStateException::class)
    private fun applyTeasers(teaserSetInformation: TeaserSetInformation, je: JsonElement) {
        // The builder is configured once per call; create() further down builds a new Gson for
        // each item.
        getJsonElement(je, "items")?.let { items ->
            val gsonBuilder = GsonBuilder()
                    .registerTypeAdapter(Movie::class.java, MovieDeserializer())
                    .registerTypeAdapter(Format::class.java, FormatDeserializer())

            asNonEmptyJsonArray(items)?.let {
                val list = ArrayList<Teaser>()
                // The same items element is checked a second time here; the inner array is the
                // same one the outer block tested.
                asNonEmptyJsonArray(items)?.let { array ->
                    for (je in array) {
                        if (je.isJsonObject) {
                            val teaser = Teaser()
                            val movie = gsonBuilder.create().fromJson(je, Movie::class.java)
                            // Items whose Movie comes back null are dropped instead of adding a
                            // teaser without a movie.
                            movie?.let {
                                teaser.type = TeaserType.Episode
                                teaser.movie = it
                                list.add(teaser)
                            }
                        }
                    }
                }
                // Teasers are only assigned when at least one item produced a Movie.
                if (list.isNotEmpty())
                    teaserSetInformation.teasers = list
            }
        }
    }
}
