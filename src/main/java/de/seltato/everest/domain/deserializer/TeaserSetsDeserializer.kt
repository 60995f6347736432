/*
 * Deserializes a "teaserSets.items" array into a TeaserSets list, passing each object entry
 * through TeaserSetDeserializer via a locally built Gson. Missing keys or an array with no object
 * entries give an empty TeaserSets rather than null. Only JsonParseException and
 * IllegalStateException, logged and mapped to null, end parsing early.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.model.json.TeaserSetItem
import de.seltato.everest.model.json.TeaserSets
import timber.log.Timber
import java.lang.reflect.Type

class TeaserSetsDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return parseTeaserSets(je, typeOfT, context)
    }

    fun parseTeaserSets(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TeaserSets? {
        val teaserSetsElement : JsonElement?
        val items : JsonElement?

        try {
            val ret = TeaserSets()

            teaserSetsElement = getJsonElement(je, "teaserSets")
            if (teaserSetsElement != null) {
                items = getJsonElement(teaserSetsElement, "items")
                if (items != null) {
                    val gson = GsonBuilder()
                    gson.registerTypeAdapter(TeaserSetItem::class.java, TeaserSetDeserializer())
                    val builder = gson.create()

                    val arr = asNonEmptyJsonArray(items)

                    if (arr != null) {
                        val list = ArrayList<TeaserSetItem>()

                        // Non-object entries are skipped. Object entries are kept in array order.
                        for (el in arr) {
                            if (el.isJsonObject) {
                                val teaserSet = builder.fromJson<TeaserSetItem>(el, TeaserSetItem::class.java)
                                // Sets classified Invalid by TeaserSetDeserializer are still added
                                // here, so consumers must check each set's type or isValid.
                                list.add(teaserSet)
                            }
                        }

                        // The list is assigned only when non-empty, so teaserSets keeps its
                        // default otherwise.
                        if (!list.isEmpty()) {
                            ret.teaserSets = list
                        }
                    }
                }
            }

            return ret
        } catch (ex: JsonParseException) {
            Timber.e("JsonParseException: $ex")
            return null
        } catch (ex: IllegalStateException) {
            Timber.e("IllegalStateException: $ex")
            return null
        }

    }
}
