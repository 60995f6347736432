/*
 * Converts ZonedDateTime to and from JSON using the ThreeTen backport. Reading accepts an ISO
 * zoned date-time string or a number of epoch milliseconds, and wraps parse failures in
 * JsonParseException. Writing always emits the ISO string form, so numeric input comes back as a
 * string.
 */
package de.cyletra.vp2gen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.concurrent.CancellationException

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ZonedDateTimeSerializer : JsonDeserializer<ZonedDateTime>, JsonSerializer<ZonedDateTime> {

    /**
     * One formatter serves both directions, so written strings parse back through the string
     * branch.
     */
    private val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ZonedDateTime =
        json?.asJsonPrimitive?.let { primitive ->
            try {
                // A boolean primitive produces null here and so reaches the outer throw without a
                // cause.
                when {
                    primitive.isString -> ZonedDateTime.parse(primitive.asString, formatter)
                    // Numbers are epoch milliseconds placed in the JVM default zone, so the offset
                    // of the result depends on the machine's zone setting.
                    primitive.isNumber -> ZonedDateTime.ofInstant(Instant.ofEpochMilli(primitive.asLong), ZoneId.systemDefault())
                    else -> null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                // The original failure is kept as the cause, e.g. a DateTimeParseException for a
                // malformed string.
                throw JsonParseException("Unable to parse ZonedDateTime", t)
            }
        } ?: throw JsonParseException("Unable to parse ZonedDateTime")

    override fun serialize(src: ZonedDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(
            src?.let { formatter.format(it) }
        )

    companion object {
        // Exposes the ZonedDateTime Type for registering or looking up this adapter.
        val ZONED_DATE_TIME_TYPE: Type = object : TypeToken<ZonedDateTime>() {}.type
    }
}
