/*
 * Deserializes one teaser, choosing its kind from which key is present: "movie" makes an Episode,
 * "format" makes a Format, and "custom" makes a Live, Special or Manual teaser. Each branch builds
 * a fresh Gson with only the nested deserializer it needs, then sets type and isValid on the
 * result. Validity for Episode and Format teasers depends on the station list in AppSession's app
 * config. Unrecognised shapes give an invalid empty Teaser, and parse or state errors give null.
 */
package de.seltato.everest.domain.deserializer

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.domain.AppSession
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Custom
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.ManualTeaser
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.Teaser
import timber.log.Timber
import java.lang.reflect.Type

class TeaserDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

    override fun deserialize(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return parseTeaser(je, typeOfT, context)
    }

    /**
     * Keys are tested in a fixed order, so an element carrying both "movie" and "format" is
     * treated as an Episode. Only JsonParseException and IllegalStateException are caught. Any
     * other exception propagates to the caller.
     */
    fun parseTeaser(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Teaser? {
        try {
            val gson = GsonBuilder()

            if (getJsonElement(je, "movie") != null) {
                gson.registerTypeAdapter(Movie::class.java, MovieDeserializer())
                val builder = gson.create()
                val item = builder.fromJson<Teaser>(je, type)
                item!!.type = TeaserType.Episode
                val station = item.format?.station ?: ""
                // An Episode also needs a format; without one it is invalid even before the
                // station check. A missing station is compared as an empty id.
                item!!.isValid = item.format != null && isStationListed(station)
                return item
            } else if (getJsonElement(je, "format") != null) {
                gson.registerTypeAdapter(Format::class.java, FormatDeserializer())
                val builder = gson.create()
                val item = builder.fromJson<Teaser>(je, type)
                item!!.type = TeaserType.Format
                val station = item.format?.station ?: ""
                item.isValid = isStationListed(station)
                return item
            } else if (getJsonElement(je, "custom") != null) {
                gson.registerTypeAdapter(Custom::class.java, CustomDeserializer())
                val builder = gson.create()
                val item = builder.fromJson<Teaser>(je, type)
                val custom = item.custom
                // isValid is raised only when the custom part reports itself valid. Otherwise it
                // keeps whatever value the parsed Teaser already had.
                if (custom != null && custom.isValidCustom) {
                    item.isValid = true
                }
                // Flags are checked in precedence order: live wins over special, and special wins
                // over manual. Only the manual branch can lower isValid again, when its
                // ManualTeaser exists but fails its own check.
                if (custom != null && custom.isLiveTeaser) {
                    item.type = TeaserType.Live
                } else if (custom != null && custom.isSpecialTeaser) {
                    item.type = TeaserType.Special
                } else if (custom != null && custom.isManualTeaser) {
                    item.type = TeaserType.Manual
                    val manualTeaser: ManualTeaser? = custom.manualTeaser
                    if (manualTeaser != null && !manualTeaser.isValid()) {
                        item.isValid = false
                    }
                }
                return item
            } else {
                // No recognised key was found, so an empty teaser is returned, marked invalid so
                // callers can filter it out.
                val item = Teaser()
                item.isValid = false
                return item
            }
        } catch (ex: JsonParseException) {
            Timber.e("JsonParseException: $ex")
            return null
        } catch (ex: IllegalStateException) {
            Timber.e("IllegalStateException: $ex")
            return null
        }

    }

    /**
     * Linear scan of the configured stations, matching the id against each station's url.
     * TextUtils.equals treats two nulls as equal.
     */
    fun isStationListed(currentStationId: String): Boolean {
        for (station in AppSession.getAppConfig().listStations) {
            if (TextUtils.equals(currentStationId, station.url)) return true
        }
        return false
    }
}
