/*
 * Builds an EpgItems list with one Epg per object in items. Each Epg holds the station name plus
 * the now and next programmes parsed from nowNextEpgTeasers. The station-level
 * livestreamMovieDrmSetting is read once per element and copied into both NowNext values,
 * defaulting to an empty string when absent. Non-object elements are skipped, and an empty result
 * leaves epgArrayList unassigned.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import de.seltato.everest.model.json.Epg
import de.seltato.everest.model.json.EpgItems
import de.seltato.everest.model.json.NowNext

import java.lang.reflect.Type
import java.util.ArrayList

import timber.log.Timber

/**
 * Deserializes parts of an API json response into an EpgItems object
 */
class EpgDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

	@Throws(JsonParseException::class)
	override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): Any? {
		return deserializeEpg(element, type, context)
	}

	@Throws(JsonParseException::class)
	fun deserializeEpg(je: JsonElement, type: Type, jdc: JsonDeserializationContext): EpgItems? {
		// Unlike the other deserializers here, this one catches IllegalArgumentException instead
		// of IllegalStateException; errors of any other type reach Gson's caller.
		try {
			val items = EpgItems()

			val itemsJe = getJsonElement(je, "items")
			if (itemsJe != null) {
				val itemsArr = asNonEmptyJsonArray(itemsJe)

				if (itemsArr != null) {
					val epgList = ArrayList<Epg>()

					for (current in itemsArr) {
						if (current.isJsonObject) {
							val epg = Epg()

							val o = current.asJsonObject

							// Read from the station object, not from now or next, so both
							// programmes of one station share the value.
							var livestreamMovieDrmSetting: String? = getString(o, "livestreamMovieDrmSetting")

							// Defaulting to "" lets parseNowNext take a non-null String and always
							// overwrite the NowNext field.
							if (livestreamMovieDrmSetting == null) {
								livestreamMovieDrmSetting = ""
							}

							var o2 = current.asJsonObject
							epg.station = getString(o2, "name")

							o2 = current.asJsonObject
							val obj2 = getJsonObject(o2, "nowNextEpgTeasers")

							if (obj2 != null) {
								val nowO = getJsonObject(obj2, "now")
								if (nowO != null) {
									epg.now = parseNowNext(nowO, livestreamMovieDrmSetting)
								}

								val nextO = getJsonObject(obj2, "next")
								if (nextO != null) {
									epg.next = parseNowNext(nextO, livestreamMovieDrmSetting)
								}
							}
							// An Epg is added even when nowNextEpgTeasers is missing, carrying
							// only its station name, which may itself be null.
							epgList.add(epg)

						}
					}
					if (!epgList.isEmpty()) {
						items.epgArrayList = epgList
					}
				}
			}

			return items
		} catch (e: JsonParseException) {
			Timber.e("JsonParseException: $e")
		} catch (e: IllegalArgumentException) {
			Timber.e("IllegalArgumentException: $e")
		}

		return null

	}

	/**
	 * Method to parse Json Object "now" and "next"
	 *
	 * @param obj JsonObject
	 * @return NowNext
	 */
	private fun parseNowNext(obj: JsonObject, livestreamMovieDrmSetting: String): NowNext {
		// Unlike CustomDeserializer's version, this one also reads endDate and stamps the
		// station's DRM setting.
		val nn = NowNext()

		var s = getString(obj, "title")
		if (s != null) {
			nn.title = s
		}

		s = getString(obj, "subTitle")
		if (s != null) {
			nn.subtitle = s
		}

		s = getString(obj, "broadcastStartDate")
		if (s != null) {
			nn.broadcastStartDate = s
		}

		s = getString(obj, "endDate")
		if (s != null) {
			nn.endDate = s
		}

		s = getString(obj, "season")
		if (s != null) {
			nn.season = s
		}

		s = getString(obj, "episode")
		if (s != null) {
			nn.episode = s
		}

		s = getString(obj, "image")
		if (s != null) {
			nn.image = s
		}

		s = getString(obj, "station")
		if (s != null) {
			nn.station = s
		}

		val m = getJsonObject(obj, "manifest")
		if (m != null) {
			s = getString(m, "hls")
			if (s != null) {
				nn.liveStreamHls = s
			}

			s = getString(m, "dash")
			if (s != null) {
				nn.liveStreamDash = s
			}

			s = getString(m, "dashhd")
			if (s != null) {
				nn.liveStreamDashHD = s
			}

			s = getString(m, "chromecast")
			if (s != null) {
				nn.chromecastUrl = s
			}
		}

		s = getString(obj, "livestreamMovieId")
		if (s != null) {
			nn.livestreamMovieId = s
		}

		s = getString(obj, "prideNexAdTag")
		if (s != null) {
			nn.prideNexAdTag = s
		}

		val vtArr = getNonEmptyJsonArray(obj, "prideNexTags")
		if (vtArr != null) {
			val vt = ArrayList<String>()
			for (current in vtArr) {
				vt.add(current.asString)
			}
			nn.prideNexTags = vt
		}
		// Set unconditionally, so an absent setting ends up as an empty string rather than the
		// NowNext default.
		nn.livestreamMovieDrmSetting = livestreamMovieDrmSetting

		return nn
	}
}
