/*
 * Models the three roll kinds as a sealed hierarchy: a single PreRoll object, plus MidRoll and
 * NonLinearRoll values that carry a position through TimedRoll. Rolls are compared with an
 * AdvertisingSlot by kind and offset. A nested Gson adapter writes each roll as an object with a
 * "type" string, plus "position" for the timed kinds, and reads the same shape back. The
 * companion's list Type lets Gson read a whole JSON array of rolls through that adapter.
 */
package de.cyletra.vp2gen.zenvotor.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken

import de.cyletra.vp2gen.model.advertising.AdvertisingSlot
import de.cyletra.vp2gen.zenvotor.AdType

import java.lang.reflect.Type

sealed class ZenvotorRoll {
    object PreRoll : ZenvotorRoll()
    data class MidRoll(override val position: Long) : ZenvotorRoll(), TimedRoll
    data class NonLinearRoll(override val position: Long) : ZenvotorRoll(), TimedRoll

    /**
     * && binds tighter than ||, so each line is one complete case. PreRoll matches any PREROLL
     * slot whatever its offset, while the timed kinds also need equal offsets: MidRoll(3000)
     * matches a MIDROLL slot at offset 3000, but not one at 4000, nor a NON_LINEAR slot at 3000.
     */
    fun isInSamePositionAs(slot: AdvertisingSlot) =
        this is PreRoll && slot.adType == AdType.PREROLL ||
                this is MidRoll && slot.adType == AdType.MIDROLL && position == slot.offset ||
                this is NonLinearRoll && slot.adType == AdType.NON_LINEAR && position == slot.offset

    class ZenvotorRollSerializer: JsonDeserializer<ZenvotorRoll>, JsonSerializer<ZenvotorRoll> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): ZenvotorRoll {
            // A null element, or one without "type", yields null here, which falls to the else
            // branch and throws; an element that is not a JSON object fails earlier, inside
            // asJsonObject.
            val type = json?.asJsonObject?.get("type")?.asString

            // A missing "position" defaults to 0, so {"type":"MidRoll"} reads as MidRoll(0).
            @Suppress("KotlinConstantConditions")
            return when (type) {
                "PreRoll" -> PreRoll
                "MidRoll" -> MidRoll(position = json.asJsonObject?.get("position")?.asLong ?: 0L)
                "NonLinearRoll" -> NonLinearRoll(position = json.asJsonObject?.get("position")?.asLong ?: 0L)
                else -> throw IllegalArgumentException(
                    "Failed to deserialize JSON. Type: \"$type\" not supported as ad type"
                )
            }
        }

        override fun serialize(
            src: ZenvotorRoll?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement = when (src) {
            // A null roll becomes an empty object, which deserialize rejects because it has no
            // "type".
            null -> { JsonObject() }
            is PreRoll -> {
                JsonObject().apply {
                    add("type", JsonPrimitive("PreRoll"))
                }
            }
            is MidRoll -> {
                JsonObject().apply {
                    add("type", JsonPrimitive("MidRoll"))
                    add("position", JsonPrimitive(src.position))
                }
            }
            is NonLinearRoll -> {
                JsonObject().apply {
                    add("type", JsonPrimitive("NonLinearRoll"))
                    add("position", JsonPrimitive(src.position))
                }
            }
        }

    }

    /**
     * The printed names match the JSON type strings except for NonLinearRoll, which prints as
     * NonLinear(position=…).
     */
    override fun toString() = when(this) {
        is PreRoll -> "PreRoll"
        is MidRoll -> "MidRoll(position=$position)"
        is NonLinearRoll -> "NonLinear(position=$position)"
    }

    companion object {

        /**
         * Captures the generic List<ZenvotorRoll> type, which erasure hides from a plain class
         * literal, so Gson can be given the element type when reading a list.
         */
        val zenvotorListRollType: Type = object : TypeToken<List<ZenvotorRoll>>() {}.type
    }
}
