/*
 * Reads and writes ManifestType for Gson. Unlike the encryption type adapter, it throws on input
 * it cannot read. A plain string, or an object with a "name" field, is resolved through
 * ManifestType.getByName. Writing emits Unknown's raw name or the subtype's simple class name.
 */
package de.cyletra.vp2gen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.exception.PlayerDeserializationException

import java.lang.reflect.Type

class ManifestTypeDeserializer : JsonDeserializer<ManifestType>, JsonSerializer<ManifestType> {

	override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ManifestType {
		return when {
			json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString -> ManifestType.getByName(json.asJsonPrimitive.asString)

			// Object form, e.g. {"name": "X"}, is resolved by its name field, and an object
			// without "name" throws.
			json != null && json.isJsonObject -> {
				val jsonObject = json.asJsonObject ?: throw PlayerDeserializationException("json?.asJsonObject is null.")
				if (jsonObject.has("name")) ManifestType.getByName(jsonObject.get("name").asString)
				else throw PlayerDeserializationException("Can not deserialize ManifestType of ${json.toString()}")
			}

			else -> throw PlayerDeserializationException("Can not deserialize ManifestType of ${json.toString()}")
		}
	}

	/**
	 * Writing produces only string primitives, so written values come back through the string
	 * branch above.
	 */
	override fun serialize(src: ManifestType?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
		return when (src) {
			null -> JsonNull.INSTANCE
			is ManifestType.Unknown -> JsonPrimitive(src.name)
			else -> JsonPrimitive(src::class.simpleName)
		}
	}
}
