/*
 * Reads a list of formats into a Formats container. It takes the total count and turns each object
 * in items into a de.seltato.everest.db.gen.Format entity rather than the json model Format. parse
 * wraps applyItems, logging a JsonParseException or IllegalStateException and returning null in
 * that case.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import de.seltato.everest.db.Formats

import timber.log.Timber

import java.lang.reflect.Type

class FormatsDeserializer: AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return parse(json, typeOfT, context)
    }

    internal fun parse(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Formats? {
        try {
            val formats = Formats()

            applyItems(json, formats)

            return formats
        } catch (jpe: JsonParseException) {
            Timber.e("JsonParseException: $jpe")
        } catch (ise: IllegalStateException) {
            Timber.e("IllegalStateException: $ise")
        }
        return null
    }

    private fun applyItems(json: JsonElement, formats: Formats) {
        // total is read directly with asInt instead of through getInteger, so a value of the wrong
        // type throws instead of being skipped.
        getJsonElement(json, "total")?.let { ele ->
            formats.totalAmount = ele.asInt
        }

        getJsonElement(json, "items")?.let { items ->
            asNonEmptyJsonArray(items)?.let { array ->
                val formatList = mutableListOf<de.seltato.everest.db.gen.Format>()

                for (je in array) {
                    if (je.isJsonObject) {
                        // The fully qualified name selects the db.gen Format entity.
                        val format = de.seltato.everest.db.gen.Format()
                        val obj = je.asJsonObject

                        getInteger(obj, "id")?.let { format.formatId = it }
                        getString(obj, "title")?.let { format.title = it }
                        getString(obj, "titleGroup")?.let { format.titleGroup = it }
                        getString(obj, "searchAliasName")?.let { format.searchAliasName = it }
                        getString(obj, "station")?.let { format.station = it }
                        getString(obj, "formatType")?.let { format.formatType = it }
                        // Genres are flattened the same way as in FormatDeserializer:
                        // ["Drama","Comedy"] is stored as "Drama,Comedy".
                        getJsonElement(obj, "genres")?.let {
                            asNonEmptyJsonArray(it)?.let { array ->
                                val genres = StringBuilder()
                                for (i in 0 until array.size()) {
                                    genres.append(array.get(i).asString).append(",")
                                }
                                if (genres.isNotEmpty())
                                    format.genres = genres.substring(0, genres.length - 1)

                            }
                        }
                        // The three values under szm.format are copied into flat szm* fields on
                        // the entity rather than into a nested object.
                        getJsonElement(obj, "szm")?.let {
                            getJsonElement(it, "format")?.let {
                                // If szm.format is not an object, asJsonObject throws
                                // IllegalStateException and the whole list parse returns null.
                                it.asJsonObject.let {
                                    getString(it, "agof2_bild")?.let { format.szmAgofBild = it }
                                    getString(it, "agof2_video")?.let { format.szmAgofVideo = it }
                                    getString(it, "name")?.let { format.szmName = it }
                                }
                            }
                        }

                        formatList.add(format)
                    }
                }
                // An empty list is never assigned, so formatList keeps the default of Formats.
                if (formatList.isNotEmpty())
                    formats.formatList = formatList
            }
        }
    }
}
