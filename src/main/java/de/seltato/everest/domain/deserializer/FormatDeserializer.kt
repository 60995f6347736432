/*
 * Turns a JSON object into a Format model for Gson. deserialize hands off to parse, which creates
 * one Format and runs five helpers over the same JsonObject in a fixed order. Each helper writes
 * only the fields it finds, so absent keys leave Format's defaults in place. The helpers can throw
 * IllegalStateException on unexpected shapes; parse catches that and JsonParseException, logs
 * them, and returns null rather than a half-filled Format.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import de.seltato.everest.model.json.AnnualNavigation
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.FormatTab
import de.seltato.everest.model.json.Month
import de.seltato.everest.model.json.SeasonNavigation
import de.seltato.everest.model.json.Szm

import timber.log.Timber

import java.lang.reflect.Type
import java.util.Collections

class FormatDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Any? {
        return parse(je, type, jdc)
    }

    internal fun parse(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Format? {
        try {
            val format = Format()
            // je.asJsonObject throws IllegalStateException for a non-object element, which the
            // catch below turns into null; for an object it returns the object itself, so this
            // check is then true.
            if (je.asJsonObject.isJsonObject) {
                val obj = je.asJsonObject
                applyBasicFields(obj, format)
                applyAnnualNavigation(obj, format)
                applySeasonNavigation(obj, format)
                applyFormatTabs(obj, format)
                applySzm(obj, format)
            }
            return format
        } catch (jpe: JsonParseException) {
            Timber.e("JsonParseException: $jpe")
        } catch (ise: IllegalStateException) {
            Timber.e("IllegalStateException: $ise")
        }
        return null
    }

    @Throws(IllegalStateException::class)
    private fun applyBasicFields(obj: JsonObject, format: Format) {
        getString(obj, "id")?.let { format.id = it }
        getString(obj, "title")?.let { format.title = it }
        getString(obj, "station")?.let { format.station = it }
        getBoolean(obj, "tabSeason")?.let { format.isTabSeason = it }
        getString(obj, "tabSpecialTeaserPosition")?.let { format.tabSpecialTeaserPosition = it }
        getString(obj, "prideNexAdTag")?.let { format.prideNexAdTag = it }

        // Genres are joined into one comma-separated string: for ["Drama","Comedy"] the builder
        // holds "Drama,Comedy," and the trailing comma is cut off to give "Drama,Comedy".
        getJsonElement(obj, "genres")?.let {
            asNonEmptyJsonArray(it)?.let { array ->
                val genres = StringBuilder()
                for (i in 0 until array.size()) {
                    genres.append(array.get(i).asString).append(",")
                }
                // The length check keeps substring from getting an end index of -1 when nothing
                // was appended.
                if (genres.isNotEmpty())
                    format.allGenres = genres.substring(0, genres.length - 1)
            }
        }

        getString(obj, "emptyListText")?.let {
            format.emptyListText = it
        }

        getString(obj, "icon")?.let { format.icon = it }

        // contentBumper is an object holding two URLs, mobile and mobileHq; each is copied only
        // when getNestedString finds it.
        getJsonElement(obj, "contentBumper")?.let { bumper ->
            getNestedString(bumper, "mobile")?.let { format.bumperUrl = it }
            getNestedString(bumper, "mobileHq")?.let { format.bumperHqUrl = it }
        }

        getString(obj, "defaultLogo")?.let { format.defaultLogo = it }

        getString(obj, "formatType")?.let { format.formatType = it }
    }

    @Throws(IllegalStateException::class)
    private fun applyAnnualNavigation(obj: JsonObject, format: Format) {
        // Expected shape is annualNavigation.items[], where each entry has a year and a months
        // object.
        getJsonElement(obj, "annualNavigation")?.let { el ->
            getJsonElement(el, "items")?.let { items ->
                asNonEmptyJsonArray(items)?.let { array ->
                    val annualNavigationList = ArrayList<AnnualNavigation>()
                    // Array entries that are not objects are skipped without error.
                    for (je in array) {
                        if (je.isJsonObject) {
                            val annualNavigation = AnnualNavigation()
                            with(je.asJsonObject) {
                                getInteger(this, "year")?.let { annualNavigation.year = it }
                            }
                            getJsonElement(je, "months")?.let {
                                val monthList = ArrayList<Month>()
                                // months maps a month number, given as a string key, to a film
                                // count, so {"3": 12} becomes a Month with month 3 and filmCount
                                // 12.
                                for (item in it.asJsonObject.entrySet()) {
                                    val key = item.key
                                    val value = item.value
                                    val month = Month()
                                    month.month = Integer.parseInt(key)
                                    month.filmCount = value.asInt
                                    monthList.add(month)
                                }
                                if (monthList.isNotEmpty()) {
                                    // Sorting uses Month's own natural ordering, so the list order
                                    // does not depend on the order of the keys in the JSON.
                                    Collections.sort(monthList)
                                    annualNavigation.monthList = monthList
                                }
                            }
                            annualNavigationList.add(annualNavigation)
                        }
                    }
                    // An empty list is never assigned, so annualNavigationList keeps whatever
                    // value Format already had.
                    if (annualNavigationList.isNotEmpty())
                        format.annualNavigationList = annualNavigationList
                }
            }
        }
    }

    @Throws(IllegalStateException::class)
    private fun applySeasonNavigation(obj: JsonObject, format: Format) {
        // Expected shape is seasonNavigation.items[], each object giving a season number and a
        // count.
        getJsonElement(obj, "seasonNavigation")?.let { el ->
            getJsonElement(el, "items")?.let { items ->
                asNonEmptyJsonArray(items)?.let { array ->
                    val seasonNavigationList = ArrayList<SeasonNavigation>()
                    for (je in array) {
                        if (je.isJsonObject) {
                            val seasonNavigation = SeasonNavigation()
                            with(je.asJsonObject) {
                                getInteger(this, "season")?.let { seasonNavigation.season = it }
                                getInteger(this, "count")?.let { seasonNavigation.count = it }
                            }
                            seasonNavigationList.add(seasonNavigation)
                        }
                    }
                    if (seasonNavigationList.isNotEmpty())
                        format.seasonNavigationList = seasonNavigationList
                }
            }
        }
    }

    @Throws(IllegalStateException::class)
    private fun applyFormatTabs(je: JsonElement, format: Format) {
        getJsonElement(je, "formatTabs")?.let { ele ->
            getJsonElement(ele, "items")?.let { items ->
                asNonEmptyJsonArray(items)?.let { array ->
                    val formatTabList = ArrayList<FormatTab>()
                    // Unlike the loops above, every item is cast with asJsonObject without an
                    // isJsonObject check, so a non-object item throws IllegalStateException and
                    // the whole parse returns null.
                    array.forEach {
                        val obj = it.asJsonObject
                        val formatTab = FormatTab()
                        getInteger(obj, "id")?.let { id -> formatTab.id = id }
                        getString(obj, "headline")?.let { headline -> formatTab.headline = headline }
                        getString(obj, "emptyListText")?.let { formatTab.emptyListText = it }
                        getString(obj, "seoheadline")?.let { formatTab.seoHeadline = it }

                        formatTabList.add(formatTab)
                    }
                    if (formatTabList.isNotEmpty())
                        // The parsed tabs are stored in tabSeasonIdList.
                        format.tabSeasonIdList = formatTabList
                }
            }
        }
    }

    @Throws(IllegalStateException::class)
    private fun applySzm(je: JsonElement, format: Format) {
        // A fresh Szm is assigned whenever szm.format exists, even if none of its three keys are
        // present.
        getJsonElement(je, "szm")?.let { szm ->
            getJsonElement(szm, "format")?.let { data ->
                val formatMetadata = Szm()
                val o = data.asJsonObject
                getString(o, "agof2_bild")?.let { formatMetadata.agofBild = it }
                getString(o, "agof2_video")?.let { formatMetadata.agofVideo = it }
                getString(o, "name")?.let { formatMetadata.name = it }

                format.szm = formatMetadata
            }
        }
    }
}
