/*
 * Turns one teaser set element into a TeaserSetItem through three steps that must run in order.
 * First the basic fields are read, then the valid teasers are collected up to a cap, and finally a
 * TeaserSetType is assigned. The teaser step reads layout, which the first step sets, to choose
 * its cap. The type step reads the Invalid mark that the teaser step may set. Teasers are parsed
 * with TeaserDeserializer, and classification relies on EverestDataHelper's checks and limit.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.model.TeaserSetType
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetInformation
import de.seltato.everest.model.json.TeaserSetItem
import timber.log.Timber
import java.lang.reflect.Type

class TeaserSetDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return parseTeaserSet(je, typeOfT, context)
    }

    fun parseTeaserSet(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TeaserSetItem? {
        try {
            val information = TeaserSetInformation()
            val ret = TeaserSetItem()
            ret.teaserSetInformation = information
            // Order matters: parseTeasers needs layout from parseBasicFields, and setTeaserSetType
            // relies on parseTeasers having marked empty sets Invalid.
            parseBasicFields(je, ret)
            parseTeasers(je, ret)
            setTeaserSetType(ret)
            return ret
        } catch (ex: JsonParseException) {
            Timber.e("JsonParseException: $ex")
            return null
        } catch (ex: IllegalStateException) {
            Timber.e("IllegalStateException: $ex")
            return null
        }

    }

    /**
     * Each key is optional. Exceptions from asInt or asString propagate to parseTeaserSet, which
     * catches only JsonParseException and IllegalStateException.
     */
    private fun parseBasicFields(je: JsonElement, ret: TeaserSetItem) {
        var element: JsonElement?
        var intVal: Int?
        var stringValue: String?

        element = getJsonElement(je, "id")
        if (element != null) {
            intVal = element.asInt
            ret.id = intVal
        }
        element = getJsonElement(je, "headline")
        if (element != null) {
            stringValue = element.asString
            ret.headline = stringValue
        }
        element = getJsonElement(je, "layout")
        if (element != null) {
            intVal = element.asInt
            ret.layout = intVal
        }
        element = getJsonElement(je, "automaticType")
        if (element != null) {
            stringValue = element.asString
            ret.automaticType = stringValue
        }
    }

    /**
     * Returns without touching ret when "teaserSetInformations" or its "items" is absent. The set
     * is then classified only by setTeaserSetType.
     */
    private fun parseTeasers(je: JsonElement, ret: TeaserSetItem) {
        val element = getJsonElement(je, "teaserSetInformations") ?: return

        val teaserItemsElement = getJsonElement(element, "items") ?: return

        val gson = GsonBuilder()
        gson.registerTypeAdapter(Teaser::class.java, TeaserDeserializer())
        val builder = gson.create()

        val items = asNonEmptyJsonArray(teaserItemsElement)

        if (items != null) {
            val list = ArrayList<Teaser>()

            // NOTE: Stop when the set's max number of teasers is reached!!!
            for (teaserElement in items) {
                if (teaserElement.isJsonObject) {
                    val item = builder.fromJson<Teaser>(teaserElement, Teaser::class.java)

                    // Null and invalid teasers are dropped and do not count toward the cap.
                    if (item != null && item.isValid) {
                        list.add(item)
                        val stopIt: Boolean
                        // Sets whose layout equals EverestDataHelper.getLimit() stop after 8 valid
                        // teasers, and all others stop after 30. For example, a lead layout with
                        // 12 valid teasers keeps only the first 8.
                        if (ret.layout != null && ret.layout == EverestDataHelper.getLimit()) {
                            stopIt = list.size >= MAX_TEASERS_PER_SET_LEAD
                        } else {
                            stopIt = list.size >= MAX_TEASERS_PER_SET
                        }
                        if (stopIt) {
                            break
                        }
                    }
                }
            }

            // Only a non-empty items array that produced no valid teaser marks the set Invalid. A
            // missing or empty array leaves type unchanged.
            if (!list.isEmpty()) {
                ret.teaserSetInformation?.teasers = list
            } else {
                ret.type = TeaserSetType.Invalid
            }
        }
    }

    private fun setTeaserSetType(ret: TeaserSetItem) {
        // Sets already Invalid, and "recommendation" sets, skip classification entirely, keeping
        // their current type and isValid.
        if (ret.type == TeaserSetType.Invalid || ret.automaticType == "recommendation") return

        if (EverestDataHelper.hasValidTeaser(ret)) {
            val layout = ret.layout
            if (layout != null && layout == EverestDataHelper.getLimit()) {
                ret.type = TeaserSetType.LeadTeaserSet
                ret.isValid = true
                return
            } else if (layout != null) {
                // Layouts up to 7, or exactly 9, are plain Valid sets and 10 is Top10. Any other
                // non-lead layout, such as 8, falls through to the content-based checks below.
                if (layout <= 7 || layout == 9) {
                    ret.type = TeaserSetType.Valid
                    ret.isValid = true
                    return
                } else if (layout == 10) {
                    ret.type = TeaserSetType.Top10
                    ret.isValid = true
                    return
                }
            }
        }

        // These checks run in order, and the first match wins, even for sets with no valid teaser.
        if (EverestDataHelper.isImageCustom(ret)) {
            ret.type = TeaserSetType.Image
            ret.isValid = true
            return
        } else if (EverestDataHelper.hasHtmlText(ret)) {
            ret.type = TeaserSetType.PlainText
            ret.isValid = true
            return
        } else if (EverestDataHelper.hasWelcomeHeadline(ret)) {
            ret.type = TeaserSetType.Welcome
            ret.isValid = true
            return;
        }

        Timber.d( "setTeaserSetType: getAutomaticType: " + ret.automaticType )
        // Automatic types are consulted last. A set matching none of the checks ends as Invalid
        // with isValid false.
        if (ret.automaticType == "lastseencontent") {
            ret.type = TeaserSetType.LastSeen
            ret.isValid = true
            return;
        } else if (ret.automaticType == "favoriteformats") {
            ret.type = TeaserSetType.FavoriteFormats
            ret.isValid = true
            return;
        }

        // if everything else is invalid
        ret.type = TeaserSetType.Invalid
        ret.isValid = false
    }

    companion object {
        const val MAX_TEASERS_PER_SET = 30
        const val MAX_TEASERS_PER_SET_LEAD = 8
    }
}
