/*
 * Collects the integer id of every object in the items array into a Devices holder. Elements that
 * are not objects, or that lack an id, are skipped. When nothing is collected, items stays null
 * rather than becoming an empty list. Caught parse errors are logged and turn the result into
 * null.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.util.ArrayList

import timber.log.Timber

class DevicesDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

	@Throws(JsonParseException::class)
	override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): Any? {
		return deserializeDevices(element, type, context)
	}

	@Throws(JsonParseException::class)
	fun deserializeDevices(je: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Devices? {
		try {
			val devices = Devices()

			val items = getJsonElement(je, "items")
			if (items != null) {
				val itemArr = asNonEmptyJsonArray(items)
				if (itemArr != null) {
					val list = ArrayList<Int>()
					for (current in itemArr) {
						if (current.isJsonObject) {
							val item = current.asJsonObject

							val index = getInteger(item, "id")
							if (index != null) {
								list.add(index)
							}
						}
					}
					if (!list.isEmpty()) {
						devices.items = list
					}
				}
			}

			return devices

		} catch (e: JsonParseException) {
			Timber.e("JsonParseException: $e")
		} catch (e: IllegalStateException) {
			Timber.e("IllegalStateException: $e")
		}

		return null

	}

	/**
	 * Declared inner, so each Devices holds a reference to the deserializer instance that created
	 * it.
	 */
	inner class Devices {

		var items: MutableList<Int>? = null
			set
	}
}
