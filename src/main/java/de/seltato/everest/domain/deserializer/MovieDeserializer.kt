/*
 * Maps one movie JSON object onto a new Movie in three passes: plain fields plus derived display
 * strings, the nested "format" object through FormatDeserializer, and the "manifest" stream URLs.
 * A JsonParseException or IllegalArgumentException in any pass discards the whole movie and
 * returns null. That includes a NumberFormatException from the breakpoint time, and callers then
 * receive a null movie.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Movie
import timber.log.Timber
import java.lang.reflect.Type

class MovieDeserializer: AbstractDeserializer(), JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return deserializeMovie(json, typeOfT, context)
    }

    /**
     * An IllegalStateException is not caught here, so it propagates out through the calling Gson
     * to the outer deserializer.
     */
    fun deserializeMovie(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Movie? {
        try {
            val result = Movie()

            applyBasicFields(je, result)
            applyFormat(je, result)
            applyManifest(je, result)

            return result
        } catch (exception: JsonParseException) {
            Timber.e("JsonParseException: $exception")
        } catch (exception: IllegalArgumentException) {
            Timber.e("IllegalArgumentException: $exception")
        }

        return null
    }

    /**
     * A new Gson with FormatDeserializer is built on every call. When "format" is missing or
     * decodes to null, result.format is left untouched.
     */
    private fun applyFormat(json: JsonElement, result: Movie) {
        val gsonFormatBuilder = GsonBuilder()
        gsonFormatBuilder.registerTypeAdapter(Format::class.java, FormatDeserializer())
        val formatGson = gsonFormatBuilder.create()

        getJsonElement(json, "format")?.let { format ->
            formatGson.fromJson<Format>(format, Format::class.java)?.let { deserializedFormat ->
                result.format = deserializedFormat
            }
        }
    }

    /**
     * Does nothing for non-object input. Each key is copied only when its helper returns non-null,
     * so a missing key leaves the Movie default in place.
     */
    private fun applyBasicFields(json: JsonElement, result: Movie) {
        if (json.isJsonObject) {

            val mainJsonObject = json.asJsonObject

            getString(mainJsonObject, "id")?.let { value ->
                result.id = value
            }
            getString(mainJsonObject, "title")?.let { value ->
                result.title = value
            }
            getString(mainJsonObject, "articleShort")?.let { value ->
                result.articleShort = value
            }
            getString(mainJsonObject, "duration")?.let { value ->
                result.duration = value
            }
            getString(mainJsonObject, "availableDate")?.let { value ->
                result.availableDate = value
            }
            getBoolean(mainJsonObject, "dontCall")?.let { value ->
                result.isDontCall = value
            }
            getString(mainJsonObject, "cornerLogo")?.let { value ->
                result.cornerLogo = value
            }
            getString(mainJsonObject, "aspectRatio")?.let { value ->
                result.aspectRatio = value
            }
            getInteger(mainJsonObject, "timeType")?.let { value ->
                result.timeType = value
            }
            getString(mainJsonObject, "blockadeText")?.let { value ->
                result.blockadeText = value
            }
            getString(mainJsonObject, "season")?.let { value ->
                result.season = value
            }
            getString(mainJsonObject, "alternateBroadcastDateText")?.let { value ->
                result.alternateBroadcastDateText = value
            }
            // fsk feeds two fields. For example, "12" gives fsk "ab 12" for display and fskRaw
            // "12" unchanged.
            getString(mainJsonObject, "fsk")?.let { value ->
                result.fsk = "ab $value"
            }
            getString(mainJsonObject, "fsk")?.let { value ->
                result.fskRaw = value
            }
            getBoolean(mainJsonObject, "isLiveStream")?.let { value ->
                result.isLiveStream = value
            }
            getBoolean(mainJsonObject, "free")?.let { value ->
                result.isFree = value
            }
            getBoolean(mainJsonObject, "isDrm")?.let { value ->
                result.isDrm = value
            }
            getBoolean(mainJsonObject, "isStrictDrm1080p")?.let { value ->
                result.isStrictDrm1080p = value
            }

            // This must run before the episode block, which reads broadcastStartDateFormatted.
            // That block also reads season, which is set above.
            getString(mainJsonObject, "broadcastStartDate")?.let { value ->
                result.broadcastStartDate = value
                result.broadcastStartDateFormatted = EverestDataHelper.getFormattedBroadcastStartDate(value)
            }

            // Check, if there is a product placement or price advertising
            getString(mainJsonObject, "productPlacementType")?.let { value ->
                when (value) {
                    "pp" -> result.isProductPlacement = true
                    "gb" -> result.isPriceProvided = true
                }
            }

            // set Episode string
            getString(mainJsonObject, "episode")?.let { value ->

                result.episode = value.toIntOrNull() ?: 0

                // Both headlines start as the formatted date and get a prefix only for a nonzero
                // episode; the highlight also needs a season other than "0". With season "2",
                // episode "5" and formatted date D, this yields "S 2 E 5 | D" and "Folge 5 | D". A
                // non-numeric episode such as "x" becomes 0, so both headlines stay D. Neither
                // headline is set when "episode" is missing.
                result.subHeadlineHighlight = result.broadcastStartDateFormatted
                if (("0" != (result.season)) && (result.episode != 0)) {
                    result.subHeadlineHighlight = "S ${result.season} E ${result.episode} | ${result.broadcastStartDateFormatted}"
                }

                result.subHeadline = result.broadcastStartDateFormatted
                if (result.episode != 0) {
                    result.subHeadline = "Folge ${result.episode} | ${result.broadcastStartDateFormatted}"
                }
            }

            // Each element is read with asString. prideNexTags is replaced only when the helper
            // returns an array.
            getNonEmptyJsonArray(mainJsonObject, "prideNexTags")?.let { array ->
                val list = mutableListOf<String>()
                array.forEach { jsonElement ->
                    list.add(jsonElement.asString)
                    }
                result.prideNexTags = list
            }

            // Get end/stop breakpoint
            val breakpoints     = getNestedJsonObject(mainJsonObject, "breakpoints")
            val breakpointItems = breakpoints?.getAsJsonArray("items")
            // Only the first breakpoint whose type is "E" counts. Its time is split on colons into
            // hours, minutes and seconds.
            val breakpointStop  = breakpointItems?.firstOrNull { getNestedString(it, "type") == "E" }
            val breakpointTime  = getNestedString(breakpointStop, "time")?.split(":")

            // Without such a breakpoint, every part falls back to "0", so eshBreakpoint becomes 0.
            val hours           = breakpointTime?.get(0) ?: "0"
            val minutes         = breakpointTime?.get(1) ?: "0"
            val seconds         = breakpointTime?.get(2) ?: "0"

            // "01:02:03" becomes 1*3600 + 2*60 + 3 = 3723 seconds. A non-numeric part throws
            // NumberFormatException, which deserializeMovie catches as an IllegalArgumentException
            // and answers with null.
            val secondsResult  = (Integer.parseInt(hours) * 60 * 60) +
                    (Integer.parseInt(minutes) * 60) +
                    Integer.parseInt(seconds)

            result.eshBreakpoint = secondsResult
        }
    }

    /**
     * Only an object "manifest" is read. hls, dash and dashHD are then assigned unconditionally
     * from getString, rather than only when a value is present.
     */
    @Throws(IllegalStateException::class)
    private fun applyManifest(json: JsonElement, result: Movie) {
        getJsonElement(json, "manifest")?.let { manifest ->
            if (manifest.isJsonObject) {
                val manifestJsonObject = manifest.asJsonObject
                result.hls = getString(manifestJsonObject, "hls")
                result.dash = getString(manifestJsonObject, "dash")
                result.dashHD = getString(manifestJsonObject, "dashhd")
            }
        }
    }
}
