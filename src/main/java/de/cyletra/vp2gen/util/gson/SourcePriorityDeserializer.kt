/*
 * Reads SourcePriority leniently, so that only a string equal to MAIN, ignoring case, yields MAIN.
 */
package de.cyletra.vp2gen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.cyletra.vp2gen.model.source.SourcePriority

import java.lang.reflect.Type

class SourcePriorityDeserializer : JsonDeserializer<SourcePriority> {
	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type?,
		context: JsonDeserializationContext?
	): SourcePriority =
		when {
			json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString -> {
				val sourcePriorityString = json.asJsonPrimitive.asString
				// Everything else becomes FALLBACK, e.g. "fallback", "primary", a number or a
				// non-string value.
				if (sourcePriorityString.equals("MAIN", ignoreCase = true)) SourcePriority.MAIN
				else SourcePriority.FALLBACK
			}

			else -> SourcePriority.FALLBACK
		}
}
