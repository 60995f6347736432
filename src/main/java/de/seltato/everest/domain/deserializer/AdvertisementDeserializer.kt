/*
 * Gson deserializer that turns a JSON object with an "items" array into a BumperCollection,
 * sorting each item into a list by its station. deserialize hands the element to
 * deserializeBumpers, which reads fields with the helpers inherited from AbstractDeserializer.
 * Each item becomes a Bumper with a URL, a type and a station. Parse and state errors are logged
 * and turned into a null result instead of being thrown on.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import de.seltato.everest.model.json.Bumper
import de.seltato.everest.model.json.BumperCollection

import java.lang.reflect.Type

import timber.log.Timber

/**
 * Class to deserialize advertisement from json data.
 *
 */
class AdvertisementDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    /**
     * Returns null when deserializeBumpers caught an error, so callers must handle a null result.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type,
                             context: JsonDeserializationContext): Any? {
        return deserializeBumpers(element, type, context)
    }

    /**
     * Bumpers of an unknown station are not added to any list.
     */
    @Throws(JsonParseException::class)
    fun deserializeBumpers(json: JsonElement, typeOfT: Type,
                           context: JsonDeserializationContext): BumperCollection? {
        try {
            val bumpers = BumperCollection()

            // getJsonElement gives null if json is not an object or "items" is missing or JSON
            // null; then an empty collection is returned, not null.
            val oItems = getJsonElement(json, "items")
            if (oItems != null) {
                // A non-array or empty array also yields null here, so the collection stays empty.
                val array = asNonEmptyJsonArray(oItems)
                if (array != null) {
                    val iter = array.iterator()
                    while (iter.hasNext()) {
                        val e = iter.next()
                        // Entries that are not objects are skipped without a log entry.
                        if (e.isJsonObject) {
                            val one = e.asJsonObject

                            val bump = Bumper()

                            bump.urlHq = getString(one, "urlMobileHq")

                            // Without a "type" field, bump.type keeps Bumper's initial value; any
                            // unmatched string maps to None.
                            val sType = getString(one, "type")
                            if (sType != null) {
                                when (sType) {
                                    "preclip" -> bump.type = Bumper.AdvertisementType.Preclip
                                    "postclip" -> bump.type = Bumper.AdvertisementType.Postclip
                                    "bumper", "contentbumper" -> bump.type = Bumper.AdvertisementType.Bumper
                                    else -> bump.type = Bumper.AdvertisementType.None
                                }
                            }

                            // The station is stored even when it matches no branch below, and such
                            // a bumper is then dropped. Matching is exact, so a value that differs
                            // only in letter case is dropped too.
                            val sStation = getString(one, "station")
                            if (sStation != null) {
                                bump.station = sStation

                                when (sStation) {
                                    "ntv" -> bumpers.nTv.add(bump)
                                    "rtl" -> bumpers.rtl.add(bump)
                                    "rtl2" -> bumpers.rtl2.add(bump)
                                    "geo" -> bumpers.geo.add(bump)
                                    "crime" -> bumpers.crime.add(bump)
                                    "passion" -> bumpers.passion.add(bump)
                                    "vox" -> bumpers.vox.add(bump)
                                    "superrtl" -> bumpers.superrtl.add(bump)
                                    "living" -> bumpers.living.add(bump)
                                    "nitro" -> bumpers.rtlnitro.add(bump)
                                    "nowus" -> bumpers.nowus.add(bump)
                                    "tvnow" -> bumpers.tvnow.add(bump)
                                    "toggoplus" -> bumpers.toggoPlus.add(bump)
                                    "rtlplus" -> bumpers.rtlPlus.add(bump)
                                }
                            }
                        }
                    }
                }
            }

            return bumpers
        } catch (ex: JsonParseException) {
            // Only these two exception types are caught, and any other exception reaches the
            // caller. Bumpers collected so far are discarded, because null is returned.
            Timber.e("JsonParseException: $ex")
        } catch (ex: IllegalStateException) {
            Timber.e("IllegalStateException: $ex")
        }

        return null
    }

}
