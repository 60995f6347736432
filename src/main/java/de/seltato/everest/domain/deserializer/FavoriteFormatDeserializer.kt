/*
 * Maps the items array to a list of Format teasers. Each element that has a format object is run
 * through FormatDeserializer and wrapped in a Teaser marked as a valid Format with its logo image
 * shown. Elements without format, or whose mapping yields null, are dropped. Caught parse errors
 * are logged and give null.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Teaser

import java.lang.reflect.Type
import java.util.ArrayList

import timber.log.Timber

/**
 * deserialize user favorites to Format teasers
 */
class FavoriteFormatDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

	@Throws(JsonParseException::class)
	override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): Any? {
		return deserializeFavoriteFormat(element, type, context)
	}

	@Throws(JsonParseException::class)
	fun deserializeFavoriteFormat(je: JsonElement, type: Type, jdc: JsonDeserializationContext): FavoriteFormat? {
		try {
			val gson = GsonBuilder()
			gson.registerTypeAdapter(Format::class.java, FormatDeserializer())

			val favoriteFormat = FavoriteFormat()

			val items = getJsonElement(je, "items")
			// teasers are only built when items is a non-empty array; otherwise teasers keeps its
			// initial empty list.
			val itemsArr: JsonArray? = if (items != null) {
				asNonEmptyJsonArray(items)
			} else {
				null
			}

			if (itemsArr != null) {
				val teasers = ArrayList<Teaser>()

				for (current in itemsArr) {
					val o = getJsonElement(current, "format")
					if (o != null) {
						// gson.create() builds a new Gson from the same builder for every element.
						val format = gson.create().fromJson(o, Format::class.java)
						if (format != null) {
							val t = Teaser()
							t.type = TeaserType.Format
							t.isValid = true
							t.isShowLogoImage = true
							t.format = format
							teasers.add(t)
						}
					}
				}
				favoriteFormat.teasers = teasers
			}

			Timber.d("UserDataController: deserialize: $je")
			return favoriteFormat
		} catch (e: JsonParseException) {
			Timber.e("JsonParseException: $e")
		} catch (e: IllegalStateException) {
			Timber.e("IllegalStateException: $e")
		}

		return null

	}

	inner class FavoriteFormat {

		var teasers = ArrayList<Teaser>()
	}
}
