/*
 * Builds a Localization holding key-to-value translations from an items array. parse creates a new
 * Localization, collects each object's key and value into a HashMap, and sets that map as
 * translations. The creation time is stamped when Localization is constructed. JsonParseException
 * and IllegalStateException are logged and give null.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import de.seltato.everest.model.AbstractData

import timber.log.Timber

import java.lang.reflect.Type
import java.util.HashMap

class LocalizationDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    private val localization: Localization = Localization()

    override fun deserialize(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Any? {
        return parse(je, type, jdc)
    }

    @Throws(JsonParseException::class)
    internal fun parse(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Localization? {
        try {
            val localization = Localization()

            getJsonElement(je, "items")?.let { items ->
                asNonEmptyJsonArray(items)?.let { array ->
                    val map = HashMap<String, String>()
                    for (je in array) {
                        if (je.isJsonObject) {
                            val key = getString(je.asJsonObject, "key")
                            val value = getString(je.asJsonObject, "value")
                            // Entries missing either key or value are skipped. With duplicate keys
                            // the later entry wins, so [{key:"a",value:"1"},{key:"a",value:"2"}]
                            // leaves "a" mapped to "2".
                            if (key != null && value != null) {
                                map.put(key, value)
                            }
                        }
                    }
                    // The map is assigned even if every entry was skipped, so translations is
                    // non-null whenever items is a non-empty array.
                    localization.translations = map
                }
            }
            return localization
        } catch (jpe: JsonParseException) {
            Timber.e("JsonParseException: $jpe")
        } catch (ise: IllegalStateException) {
            Timber.e("IllegalStateException: $ise")
        }
        return null
    }

    /**
     * The init block records the creation time in timestamp, inherited from AbstractData, marking
     * when these translations were parsed.
     */
    inner class Localization: AbstractData() {
        var translations: Map<String, String>? = null

        init {
            timestamp = System.currentTimeMillis()
        }
    }
}
