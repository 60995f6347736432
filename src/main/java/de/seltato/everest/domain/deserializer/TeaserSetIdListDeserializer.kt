/*
 * Reads a page response into a TeaserSetIdListResponse holding the page id, title, the list of
 * teaser set ids and an optional Szm block. Response fields are read before the Szm block, and
 * every part is optional. JsonParseException or IllegalStateException from either step makes the
 * whole result null.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.model.json.Szm
import de.seltato.everest.model.json.TeaserSetIdListResponse
import timber.log.Timber
import java.lang.reflect.Type

class TeaserSetIdListDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return parseTeaserSetIdList(je, typeOfT, context)
    }

    fun parseTeaserSetIdList(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TeaserSetIdListResponse? {
        try {
            val ret = TeaserSetIdListResponse()
            parseResponseFields(je, ret)
            parseSzm(je, ret)
            return ret
        } catch (ex: JsonParseException) {
            Timber.e("JsonParseException: $ex")
            return null
        } catch (ex: IllegalStateException) {
            Timber.e("IllegalStateException: $ex")
            return null
        }

    }

    private fun parseResponseFields(je: JsonElement, ret: TeaserSetIdListResponse) {
        var intVal: Int
        var stringVal: String?

        stringVal = getNestedString(je, "id")
        if (stringVal != null) {
            ret.pageId = stringVal
        }
        stringVal = getNestedString(je, "title")
        if (stringVal != null) {
            ret.title = stringVal
        }

        // Without "teaserSets" or its "items", the id list stays unset, but Szm parsing still runs
        // afterwards.
        val teaserSets = getJsonElement(je, "teaserSets") ?: return

        val teaserSetItems = getJsonElement(teaserSets, "items") ?: return

        val arr = asNonEmptyJsonArray(teaserSetItems)

        if (arr != null) {
            val list = ArrayList<Int>()

            // Only entries with an "id" contribute, in array order. Others are skipped silently.
            for (el in arr) {
                val idElement = getJsonElement(el, "id")
                if (idElement != null) {
                    intVal = idElement.asInt
                    list.add(intVal)
                }
            }

            // An empty list is never assigned, so items keeps its default when no entry had an id.
            if (!list.isEmpty()) {
                ret.items = list
            }
        }
    }

    @Throws(IllegalStateException::class)
    private fun parseSzm(je: JsonElement, ret: TeaserSetIdListResponse) {
        var element: JsonElement?
        var stringVal: String?

        element = getJsonElement(je, "szm")
        if (element == null) {
            return
        }
        element = getJsonElement(element, "static")
        if (element == null) {
            return
        }

        val formatItem = Szm()
        // Needs both "szm" and "static". asJsonObject throws IllegalStateException when "static"
        // is not an object, and parseTeaserSetIdList turns that into a null response.
        val formatObject = element.asJsonObject

        stringVal = getString(formatObject, "agof2_bild")
        if (stringVal != null) {
            formatItem.agofBild = stringVal
        }
        stringVal = getString(formatObject, "agof2_video")
        if (stringVal != null) {
            formatItem.agofVideo = stringVal
        }
        stringVal = getString(formatObject, "name")
        if (stringVal != null) {
            formatItem.name = stringVal
        }

        // Assigned even when none of the three keys were present, giving an Szm with only its
        // defaults.
        ret.szm = formatItem
    }
}
