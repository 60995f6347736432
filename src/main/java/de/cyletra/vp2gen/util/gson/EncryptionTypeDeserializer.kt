/*
 * Converts LicenseServer.EncryptionType to and from a JSON string for Gson. Reading accepts only a
 * string primitive and hands it to EncryptionType.getByName. Anything else, including objects and
 * numbers, becomes Unknown with an empty name instead of an error.
 */
package de.cyletra.vp2gen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.cyletra.vp2gen.model.source.LicenseServer

import java.lang.reflect.Type

class EncryptionTypeDeserializer : JsonDeserializer<LicenseServer.EncryptionType>, JsonSerializer<LicenseServer.EncryptionType> {

	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type?,
		context: JsonDeserializationContext?
	): LicenseServer.EncryptionType {
		return if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString) {
			val name = json.asJsonPrimitive.asString
			LicenseServer.EncryptionType.getByName(name)
		} else LicenseServer.EncryptionType.Unknown("")
	}

	override fun serialize(
		src: LicenseServer.EncryptionType?,
		typeOfSrc: Type?,
		context: JsonSerializationContext?
	): JsonElement {
		// Unknown keeps the raw name it was read with, while every other subtype is written as its
		// Kotlin class simple name.
		return when (src) {
            null -> JsonNull.INSTANCE
            is LicenseServer.EncryptionType.Unknown -> JsonPrimitive(src.name)
            else -> JsonPrimitive(src::class.simpleName)
        }
	}
}
