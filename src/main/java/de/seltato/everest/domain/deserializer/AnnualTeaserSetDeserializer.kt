/*
 * Builds an AnnualTeaserSetResponse from JSON whose "items" array holds movie objects.
 * deserializeTeaserSet creates a TeaserSetItem marked valid and linked to an empty
 * TeaserSetInformation, then passes both on to addTeasers. That method decodes each object item
 * into a Movie through a separate Gson and wraps it as an Episode teaser. If any teasers result,
 * the headline is taken from the last movie's start date and the list is stored on the information
 * object. Parse and state errors are logged and give null.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.AnnualTeaserSetResponse
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetInformation
import de.seltato.everest.model.json.TeaserSetItem

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import timber.log.Timber

/**
 * Class to deserialize teaser set from json data.
 *
 */
class AnnualTeaserSetDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type,
                             context: JsonDeserializationContext): Any? {
        return deserializeTeaserSet(element, type, context)
    }

    fun deserializeTeaserSet(je: JsonElement, typeOfT: Type,
                             context: JsonDeserializationContext): AnnualTeaserSetResponse? {
        try {
            val teaserSetInformation = TeaserSetInformation()

            val teaserSetItem = TeaserSetItem()
            // The item is valid before any parsing, so input without usable items still yields a
            // valid item whose teasers are never assigned.
            teaserSetItem.isValid = true
            // This link must exist before addTeasers runs: that method reaches the information
            // object through this property with a safe call, and a null here would silently drop
            // the teaser list.
            teaserSetItem.teaserSetInformation = teaserSetInformation

            val response = AnnualTeaserSetResponse()
            response.teaserSetItem = teaserSetItem

            addTeasers(teaserSetItem, je)

            return response
        } catch (ex: JsonParseException) {
            Timber.e("JsonParseException: $ex")
        } catch (ex: IllegalStateException) {
            Timber.e("IllegalStateException: $ex")
        }

        return null
    }

    private fun addTeasers(teaserSetItem: TeaserSetItem, je: JsonElement?) {
        if (je != null) {
            // temporary container for teasers that we create during
            // iterating over the data
            val teaserList = ArrayList<Teaser>()

            // A separate Gson is built so each item is decoded with MovieDeserializer and nested
            // Format values with FormatDeserializer.
            val builder = GsonBuilder()
            builder.registerTypeAdapter(Movie::class.java, MovieDeserializer())
            builder.registerTypeAdapter(Format::class.java, FormatDeserializer())

            val teaserSetDetailsBase = getJsonElement(je, "items")
            if (teaserSetDetailsBase != null) {
                // next look at items
                val teaseritems = asNonEmptyJsonArray(teaserSetDetailsBase)
                if (teaseritems != null) {

                    val iter = teaseritems.iterator()
                    while (iter.hasNext()) {
                        val e = iter.next()
                        if (e.isJsonObject) {
                            val teaser = Teaser()

                            val movie = builder.create().fromJson(e, Movie::class.java)
                            // A null Movie skips the item; every kept teaser is typed Episode.
                            if (movie != null) {
                                teaser.type = TeaserType.Episode
                                teaser.movie = movie
                                teaserList.add(teaser)
                            }
                        }
                    }
                }

                if (!teaserList.isEmpty()) {

                    // Only the last teaser in array order decides the headline, even if other
                    // movies start in other months.
                    addHeadlineForTeaserSetItem(teaserSetItem, teaserList[teaserList.size - 1].movie)

                    val teaserSetInformation = teaserSetItem.teaserSetInformation
                    teaserSetInformation?.teasers = teaserList
                }
            }
        }
    }

    /**
     * Helper method to fill the headline of the teaserset. This information comes not in the default
     * data structure. But we can use the start date of the last available movie to fill it here.
     */
    private fun addHeadlineForTeaserSetItem(teaserSetItem: TeaserSetItem, lastMovie: Movie?) {
        val broadcastStartDate = lastMovie?.broadcastStartDate

        // An existing non-empty headline is kept, and a missing start date leaves the headline
        // untouched.
        if (teaserSetItem.headline.isEmpty() && broadcastStartDate != null) {

            try {
                // The start date must match this pattern in the default locale; otherwise a
                // ParseException is logged and the headline stays empty.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = dateFormat.parse(broadcastStartDate)

                // Create a calendar object and set the parsed date to it
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Gives the full German month name, a space and the year from a calendar in the
                // default time zone, so a March start date yields "März" followed by its year.
                teaserSetItem.headline = SimpleDateFormat("MMMM", Locale.GERMAN).format(date) + " " + calendar.get(Calendar.YEAR)

            } catch (ex: ParseException) {
                Timber.e("addHeadlineForTeaserSetItem: $ex")
            }

        }
    }

}
