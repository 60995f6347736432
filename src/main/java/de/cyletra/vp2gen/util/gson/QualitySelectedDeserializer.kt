/*
 * Maps QualitySelected, a sealed hierarchy of singleton objects, to and from its simple class name
 * as a JSON string. Reading looks the name up among the sealed subclasses through Kotlin
 * reflection, so a new object subtype is found without changes here.
 */
package de.cyletra.vp2gen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.cyletra.vp2gen.QualitySelected

import java.lang.reflect.Type

class QualitySelectedDeserializer : JsonDeserializer<QualitySelected>, JsonSerializer<QualitySelected> {
	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type?,
		context: JsonDeserializationContext?,
	): QualitySelected =
		if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString) {
			with(QualitySelected::class.sealedSubclasses) {
				// Only direct sealed subclasses are searched, and the name must match exactly,
				// including case.
				find { it.simpleName == json.asString }
					?.let {
						// A matching subclass that is a class rather than an object has no single
						// instance to return, so it is rejected.
						it.objectInstance ?: throw JsonParseException(
							"Failed to parse QualitySelected, subclass is no object instance: $json",
						)
					}
					?: throw JsonParseException("Failed to parse QualitySelected, json is no string: $json")
			}
		} else {
			throw JsonParseException("Failed to parse QualitySelected, json is no string: $json")
		}

	/**
	 * A null value is written as an empty string, which matches no subclass on reading and so
	 * throws.
	 */
	override fun serialize(
		src: QualitySelected?,
		typeOfSrc: Type?,
		context: JsonSerializationContext?,
	): JsonElement =
		src?.let { JsonPrimitive(it::class.simpleName) } ?: JsonPrimitive("")
}
