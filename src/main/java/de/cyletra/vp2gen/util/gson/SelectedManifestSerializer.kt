/*
 * Routes SelectedManifest through its concrete implementation SelectedManifestTransformed, since
 * the JSON does not record which subtype was written. Reading always builds a
 * SelectedManifestTransformed via the context. Writing serializes transformed values by their
 * concrete class and anything else as SelectedManifest.
 */
package de.cyletra.vp2gen.util.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed

import java.lang.reflect.Type

class SelectedManifestSerializer : JsonDeserializer<SelectedManifest>, JsonSerializer<SelectedManifest> {

	override fun deserialize(
		json: JsonElement?,
		typeOfT: Type?,
		context: JsonDeserializationContext?
	): SelectedManifest {
		// A missing context and a null result both end in JsonParseException rather than a null
		// return.
		return context?.deserialize<SelectedManifestTransformed?>(json, SelectedManifestTransformed::class.java)
			?: throw JsonParseException("Given json could not be deserialized to SelectedManifestTransformed!")
	}

	override fun serialize(
		src: SelectedManifest?,
		typeOfSrc: Type?,
		context: JsonSerializationContext?
	): JsonElement {
		// Serializing needs the context, so without one this fails before any output is produced.
		if (context == null) throw IllegalArgumentException("Trying to serialize but JsonSerializationContext is null")

		// The concrete class makes the context write all fields of SelectedManifestTransformed. A
		// null result from either branch becomes an empty object.
		return when (src) {
			is SelectedManifestTransformed ->
				context.serialize(
					/* src = */ src,
					/* typeOfSrc = */ SelectedManifestTransformed::class.java
				) ?: JsonObject()

			else -> context.serialize(
				/* src = */ src,
				/* typeOfSrc = */ SelectedManifest::class.java
			) ?: JsonObject()
		}
	}
}
