/*
 * Turns one JSON object into a Custom. It reads the top-level id, then takes the nested format,
 * page and data objects and switches on data.type to build at most one sub-object: live TV,
 * special, stopper, manual teaser, html, welcome or image. Each add* helper fills a fresh model
 * from data (and, for some types, from page) and attaches it to the Custom. parseSzm, parseNowNext
 * and parseAnnualItem are shared readers those helpers call. Most fields are only assigned when
 * the AbstractDeserializer helper yields a non-null value, so absent keys leave model defaults in
 * place.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import de.seltato.everest.model.json.AnnualItem
import de.seltato.everest.model.json.Custom
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Html
import de.seltato.everest.model.json.Image
import de.seltato.everest.model.json.LiveTv
import de.seltato.everest.model.json.ManualTeaser
import de.seltato.everest.model.json.NowNext
import de.seltato.everest.model.json.Special
import de.seltato.everest.model.json.Stopper
import de.seltato.everest.model.json.Szm
import de.seltato.everest.model.json.Welcome

import java.lang.reflect.Type
import java.util.ArrayList


import timber.log.Timber

/**
 * Deserializes Json into Custom objects
 */
class CustomDeserializer : AbstractDeserializer(), JsonDeserializer<Any> {

	/**
	 * Gson entry point; the type and context arguments are passed along, but deserializeCustom
	 * never reads them.
	 */
	@Throws(JsonParseException::class)
	override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): Any? {
		return deserializeCustom(element, type, context)
	}

	@Throws(JsonParseException::class)
	fun deserializeCustom(je: JsonElement, type: Type, jdc: JsonDeserializationContext): Custom? {
		// Only JsonParseException and IllegalStateException are caught, such as the one
		// asJsonObject throws for a non-object. Either one is logged and makes the whole result
		// null instead of a partial Custom; any other exception reaches Gson's caller.
		try {
			val c = Custom()

			val idElement = getJsonElement(je, "id")
			if (idElement != null) {
				// A string primitive such as "12" also converts here, since Gson parses string
				// primitives as numbers.
				c.id = idElement.asInt
			}

			// Get relevant nested JsonObjects first

			val format = getNestedJsonObject(je, "format")
			val page = getNestedJsonObject(je, "page")
			val data = getNestedJsonObject(je, "data")

			// Without a data object the Custom carries only its id; type, sub-object and
			// internalName stay at their defaults.
			if (data != null) {
				val typeValue = getString(data, "type")
				// Assigned even when getString yields null, unlike most fields in this class.
				c.type = typeValue

				Timber.d("deserialize: typeValue: $typeValue")

				// Only one branch runs. A type matching none of the constants still yields a
				// Custom with type and internalName but no sub-object. Only special, stopper and
				// manual teaser receive page, and only stopper and manual teaser receive format.
				if (typeValue == Custom.LIVE) {
					addLiveTv(c, data)
				} else if (typeValue == Custom.SPECIAL) {
					addSpecial(c, data, page)
				} else if (typeValue == Custom.STOPPER) {
					addStopper(c, data, page, format)
				} else if (typeValue == Custom.MANUAL_TEASER) {
					addManualTeaser(c, data, page, format)
				} else if (typeValue == Custom.HTML) {
					addHtml(c, data)
				} else if (typeValue == Custom.WELCOME) {
					addWelcome(c, data)
				} else if (typeValue == Custom.IMAGE) {
					addImage(c, data)
				}

				val internalName = getString(data, "internalName")
				if (internalName != null) {
					c.internalName = internalName
				}
			}
			return c
		} catch (e: JsonParseException) {
			Timber.e("JsonParseException: $e")
		} catch (e: IllegalStateException) {
			Timber.e("IllegalStateException: $e")
		}

		return null

	}

	/**
	 * Add Special to Custom. Called when custom.type == Special
	 *
	 * @param custom
	 * @param data
	 * @param page
	 */
	private fun addSpecial(custom: Custom, data: JsonObject, page: JsonObject?) {
		val special = Special()
		var s = getString(data, "headline1")
		if (s != null) {
			special.headline1 = s
		}
		s = getString(data, "headline2")
		if (s != null) {
			special.headline2 = s
		}
		s = getString(data, "pageid")
		if (s != null) {
			special.pageid = s
		}
		s = getString(data, "imagedefault")
		if (s != null) {
			special.imagedefault = s
		}
		s = getString(data, "imageportrait")
		if (s != null) {
			special.imageportrait = s
		}
		s = getString(data, "cornerlogo")
		if (s != null) {
			special.cornerLogo = s
		}

		// Station, title and the Szm block come from page rather than data, so they stay unset
		// when page is absent.
		if (page != null) {
			s = getString(page, "station")
			if (s != null) {
				special.station = s
			}

			s = getString(page, "title")
			if (s != null) {
				special.title = s
			}

			val fm = parseSzm(page)
			if (fm != null) {
				special.szm = fm
			}
		}

		// Read separately from the cornerlogo string above; a missing flag leaves isUseCornerLogo
		// at its default.
		val b = getBoolean(data, "usecornerlogo")
		if (b != null) {
			special.isUseCornerLogo = b
		}

		custom.special = special
	}

	/**
	 * Method to parse szm Json Object
	 *
	 * @param element JsonElement
	 * @return Szm
	 */
	private fun parseSzm(element: JsonElement): Szm? {
		// Looks for page.szm.static. The result is null unless both levels exist, so callers keep
		// their default szm.
		val je = getJsonElement(element, "szm")
		var f: Szm? = null

		if (je != null) {
			val staticSzm = getJsonElement(je, "static")
			if (staticSzm != null) {
				f = Szm()
				// asJsonObject throws IllegalStateException when static is not an object;
				// deserializeCustom catches it and returns null for the whole Custom.
				val staticO = staticSzm.asJsonObject

				var s = getString(staticO, "agof2_bild")
				if (s != null) {
					f.agofBild = s
				}

				s = getString(staticO, "agof2_video")
				if (s != null) {
					f.agofVideo = s
				}

				s = getString(staticO, "name")
				if (s != null) {
					f.name = s
				}

				s = getString(staticO, "ivw")
				if (s != null) {
					f.ivw = s
				}
			}
		}

		return f
	}

	/**
	 * Method to parse liveTv Json Object
	 *
	 * @param custom Custom
	 * @param data   JsonObject
	 */
	private fun addLiveTv(custom: Custom, data: JsonObject) {
		val live = LiveTv()

		// now and next are parsed independently; a missing one stays at the LiveTv default.
		var o = getJsonObject(data, "now")
		if (o != null) {
			live.now = parseNowNext(o)
		}

		o = getJsonObject(data, "next")
		if (o != null) {
			live.next = parseNowNext(o)
		}

		// The LiveTv is attached even when both now and next are missing.
		custom.liveTv = live
	}

	/**
	 * Method to parse Json Object "now" and "next"
	 *
	 * @param obj JsonObject
	 * @return NowNext
	 */
	private fun parseNowNext(obj: JsonObject): NowNext {
		// Same field copy as EpgDeserializer's parseNowNext, except that this one reads no endDate
		// and sets no DRM setting.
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

		s = getString(obj, "livestreamMovieId")
		if (s != null) {
			nn.livestreamMovieId = s
		}

		s = getString(obj, "prideNexAdTag")
		if (s != null) {
			nn.prideNexAdTag = s
		}

		// Only a non-empty array is used, so a missing or empty prideNexTags leaves the field
		// unset rather than an empty list.
		val vtArr = getNonEmptyJsonArray(obj, "prideNexTags")
		if (vtArr != null) {
			val vt = ArrayList<String>()
			for (current in vtArr) {
				// Each tag is read with asString, so a numeric entry ends up as its text form.
				vt.add(current.asString)
			}
			nn.prideNexTags = vt
		}

		// Stream URLs come from the nested manifest object, not from obj itself.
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

		return nn
	}

	/**
	 * Add Stopper to Custom. Called when custom.type == Stopper
	 *
	 * @param custom
	 * @param data
	 * @param page
	 * @param format
	 */
	private fun addStopper(custom: Custom, data: JsonObject, page: JsonObject?, format: JsonObject?) {
		val stopper = Stopper()

		var s = getString(data, "imagelarge")
		if (s != null) {
			stopper.imageLarge = s
		}

		s = getString(data, "imagemiddle")
		if (s != null) {
			stopper.imageMiddle = s
		}

		s = getString(data, "imagesmall")
		if (s != null) {
			stopper.imageSmall = s
		}

		var i = getInteger(data, "formatid")
		if (i != null) {
			stopper.formatId = i
		}

		i = getInteger(data, "formatTabId")
		if (i != null) {
			stopper.formatTabId = i
		}

		val annualItem = parseAnnualItem(data)
		if (annualItem != null) {
			stopper.annualItem = annualItem
		}

		// Stopper reads pageid as an integer, whereas addSpecial and addManualTeaser keep it as a
		// string.
		i = getInteger(data, "pageid")
		if (i != null) {
			stopper.pageId = i
		}

		s = getString(data, "internalLinkType")
		if (s != null) {
			stopper.internalLinkType = s
		}

		s = getString(data, "deeplink")
		if (s != null) {
			// Only one leading slash is dropped. For example, "/format/123" becomes "format/123",
			// "//x" becomes "/x", and a value without a leading slash is kept unchanged.
			stopper.deeplink = s.removePrefix("/")
		}

		if (page != null) {
			s = getString(page, "title")
			if (s != null) {
				stopper.pageTitle = s
			}

			val fm = parseSzm(page)
			if (fm != null) {
				stopper.szm = fm
			}
		}

		if (format != null) {
			// The format block is mapped by a separate Gson instance with FormatDeserializer
			// registered, built anew on every call. The result is stored on the Custom, not on the
			// Stopper.
			val gson = GsonBuilder()
			gson.registerTypeAdapter(Format::class.java, FormatDeserializer())
			custom.format = gson.create().fromJson(format, Format::class.java)
		}

		custom.stopper = stopper
	}

	/**
	 * Add image to Custom. Called when custom.type == IMAGE
	 *
	 * @param custom
	 * @param data
	 */
	private fun addImage(custom: Custom, data: JsonObject) {
		val image = Image()

		// Keys are camel-cased here, while addStopper reads imagelarge, imagemiddle and
		// imagesmall. Gson object lookups are case-sensitive, so the two types do not read the
		// same key names.
		var s = getString(data, "imageLarge")
		if (s != null) {
			image.imageLarge = s
		}
		s = getString(data, "imageMiddle")
		if (s != null) {
			image.imageMiddle = s
		}
		s = getString(data, "imageSmall")
		if (s != null) {
			image.imageSmall = s
		}

		s = getString(data, "link")
		if (s != null) {
			image.link = s
		}

		custom.image = image
	}

	/**
	 * Add ManualTeaser to Custom. Called when custom.type == ManualTeaser
	 *
	 * @param custom
	 * @param data
	 * @param page
	 * @param format
	 */
	private fun addManualTeaser(custom: Custom, data: JsonObject, page: JsonObject?, format: JsonObject?) {
		val manualTeaser = ManualTeaser()

		var s = getString(data, "headline1")
		if (s != null) {
			manualTeaser.headline1 = s
		}

		s = getString(data, "headline2")
		if (s != null) {
			manualTeaser.headline2 = s
		}

		s = getString(data, "info")
		if (s != null) {
			manualTeaser.info = s
		}

		s = getString(data, "icon")
		if (s != null) {
			manualTeaser.icon = s
		}

		s = getString(data, "imagedefault")
		if (s != null) {
			manualTeaser.imageDefault = s
		}

		s = getString(data, "imageportrait")
		if (s != null) {
			manualTeaser.imagePortrait = s
		}

		s = getString(data, "imagebanner")
		if (s != null) {
			manualTeaser.imageBanner = s
		}

		// internal linking
		s = getString(data, "internalLinkType")
		if (s != null) {
			manualTeaser.internalLinkType = s
		}

		s = getString(data, "internalLinkDetailType")
		if (s != null) {
			manualTeaser.internalLinkDetailType = s
		}

		var i = getInteger(data, "formatid")
		if (i != null) {
			manualTeaser.formatId = i
		}

		i = getInteger(data, "formatTabId")
		if (i != null) {
			manualTeaser.formatTabId = i
		}

		val annualItem = parseAnnualItem(data)
		if (annualItem != null) {
			manualTeaser.annualItem = annualItem
		}

		s = getString(data, "cornerlogo")
		if (s != null) {
			manualTeaser.cornerLogo = s
		}

		val b = getBoolean(data, "usecornerlogo")
		if (b != null) {
			manualTeaser.isUseCornerLogo = b
		}

		// Kept as a string, as in addSpecial.
		s = getString(data, "pageid")
		if (s != null) {
			manualTeaser.pageid = s
		}

		if (page != null) {
			s = getString(page, "title")
			if (s != null) {
				manualTeaser.pageTitle = s
			}

			val fm = parseSzm(page)
			if (fm != null) {
				manualTeaser.szm = fm
			}
		}

		// Same Format mapping as in addStopper, again stored on the Custom.
		if (format != null) {
			val gson = GsonBuilder()
			gson.registerTypeAdapter(Format::class.java, FormatDeserializer())
			custom.format = gson.create().fromJson(format, Format::class.java)
		}

		custom.manualTeaser = manualTeaser
	}

	/**
	 * Add Html to Custom. Called when custom.type == Html
	 *
	 * @param custom
	 * @param data
	 */
	private fun addHtml(custom: Custom, data: JsonObject) {
		// Html and Welcome are attached even when none of their keys are present.
		val html = Html()
		val s = getString(data, "plaintext")
		if (s != null) {
			html.plainText = s
		}
		custom.html = html
	}

	/**
	 * Add welcome to Custom. Called when custom.type == Welcome
	 *
	 * @param custom
	 * @param data
	 */
	private fun addWelcome(custom: Custom, data: JsonObject) {
		val welcome = Welcome()
		var s = getString(data, "headline")
		if (s != null) {
			welcome.headline = s
		}
		s = getString(data, "subheadline")
		if (s != null) {
			welcome.subHeadline = s
		}
		custom.welcome = welcome
	}

	/**
	 * Method to parse nested json object and get nested values
	 *
	 * @param obj JsonObject
	 * @return AnnualItem
	 */
	private fun parseAnnualItem(obj: JsonObject): AnnualItem? {
		// The AnnualItem is returned as soon as annualNavigation exists, even if year and month
		// are both missing, so callers then always assign it.
		val item = getJsonElement(obj, "annualNavigation")

		if (item != null) {
			val a = AnnualItem()

			// asJsonObject throws IllegalStateException if annualNavigation is not an object;
			// deserializeCustom catches it.
			var yearO = item.asJsonObject
			var i = getInteger(yearO, "year")
			if (i != null) {
				a.year = i
			}

			// yearO and monthO are the same object, so year and month are both read from the one
			// annualNavigation object.
			var monthO = item.asJsonObject
			i = getInteger(monthO, "month")
			if (i != null) {
				a.month = i
			}
			return a
		}
		return null
	}
}
