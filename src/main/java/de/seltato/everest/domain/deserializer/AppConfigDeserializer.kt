/*
 * Builds an AppConfig from a Gson JSON tree by reading its "settings" element and copying each
 * recognised value onto a fresh AppConfig. Every lookup goes through one fixed precedence: on a
 * "dev" build the "development."-prefixed keys come first, then the Android-specific
 * "app.android." key, then the general "app." key. The first usable value wins. Each apply* method
 * fills its own group of fields on the shared AppConfig from the same root. Keys that are missing
 * leave AppConfig's defaults in place, while parse or argument errors turn the whole result into
 * null.
 */
package de.seltato.everest.domain.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import de.seltato.everest.model.json.AppConfig
import de.seltato.everest.model.pojo.MoreMenuItem
import de.seltato.everest.shared.model.Station
import timber.log.Timber
import java.lang.reflect.Type

/**
 * buildVariant is compared with the exact string "dev" in every lookup, so any other value,
 * including "Dev", never consults development-prefixed keys.
 */
class AppConfigDeserializer(private val buildVariant: String) : AbstractDeserializer(), JsonDeserializer<Any> {
    /**
     * The three prefixes are concatenated in front of a setting name: "app." + "android." + key
     * gives the Android key, and devPrefix goes in front of either form, as in
     * "development.app.android.vp.host".
     */
    private val devPrefix = "development."
    private val appPrefix = "app."
    private val androidPrefix = "android."

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): Any? {
        // The result is always AppConfig or null, whatever typeOfT asks for.
        return parseAppConfig(json, typeOfT, context)
    }

    @Throws(JsonParseException::class)
    fun parseAppConfig(
        je: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AppConfig? {           // Deserialize values
        // Kotlin's String.toInt throws NumberFormatException, a subclass of
        // IllegalArgumentException. A non-numeric interval or version code such as "5m" therefore
        // lands in the second catch, and the caller gets null rather than a partly filled config.
        try {
            val o = AppConfig()


            // If "settings" is absent, a new AppConfig with only its default values is returned.
            // Null comes back only from the catch branches.
            val root: JsonElement? = getJsonElement(je, "settings")
            if (root != null) {

                applyMoreMenu(root, o)

                applyGeneralSettings(root, o)

                applyMaintenanceSettings(root, o)

                applyBaseImageSettings(root, o)

                applyStations(root, o)

                applyPrivacyOptions(root, o)
            }
            Timber.d("deserialize: ")
            return o
        } catch (e: JsonParseException) {
            Timber.e("JsonParseException: $e")
        } catch (e: IllegalArgumentException) {
            Timber.e("IllegalArgumentException: $e")
        }
        return null
    }


    /**
     * For key "termsUrl" on a dev build the lookups are "development.app.android.termsUrl",
     * "development.app.termsUrl", "app.android.termsUrl" and finally "app.termsUrl". The first
     * three steps skip both null and empty strings, but the last result is returned as is, so an
     * empty "app.termsUrl" value can still come back.
     */
    private fun getStringSetting(obj: JsonObject, key: String): String? {
        val androidKey = appPrefix + androidPrefix + key
        val appKey = appPrefix + key

        if (buildVariant == "dev") {
            val devAndroid = getString(obj, devPrefix + androidKey)
            if (!devAndroid.isNullOrEmpty()) return devAndroid
            val devApp = getString(obj, devPrefix + appKey)
            if (!devApp.isNullOrEmpty()) return devApp
        }

        val s = getString(obj, androidKey)
        if (!s.isNullOrEmpty()) return s

        return getString(obj, appKey)
    }

    /**
     * Same order as getStringSetting, but only null falls through. An explicit false under a
     * higher-priority key therefore beats true under a lower one.
     */
    private fun getBooleanSetting(obj: JsonObject, key: String): Boolean? {
        val androidKey = appPrefix + androidPrefix + key
        val appKey = appPrefix + key

        if (buildVariant == "dev") {
            val devAndroid = getBoolean(obj, devPrefix + androidKey)
            if (devAndroid != null) return devAndroid
            val devApp = getBoolean(obj, devPrefix + appKey)
            if (devApp != null) return devApp
        }

        val b = getBoolean(obj, androidKey)
        if (b != null) return b

        return getBoolean(obj, appKey)
    }


    private fun applyGeneralSettings(root: JsonElement, o: AppConfig) { // get general settings
        if (root.isJsonObject) {
            val dataObj: JsonObject = root.asJsonObject

            // Each setter runs only when the lookup returns non-null, so settings absent from the
            // JSON keep whatever AppConfig already holds.
            getStringSetting(dataObj, "vp.host")?.let { o.prideNexHost = it }

            getStringSetting(dataObj, "fulfillment.entryurl")?.let { o.ffcEntryUrlString = it }

            getStringSetting(dataObj, "termsUrl")?.let { o.termsUrl = it }
            getStringSetting(dataObj, "privacyUrl")?.let { o.privacyUrl = it }
            getStringSetting(dataObj, "push.url")?.let { o.pushNotificationBaseURL = it }

            getStringSetting(dataObj, "streamingErrorUrl")
                ?.let { o.streamingErrorReportingURL = it }

            getStringSetting(dataObj, "baseHeartbeat")
                ?.let { o.baseHeartBeatReportingURL = it }

            getStringSetting(dataObj, "chromecastId")
                ?.let { o.chromecastReceiverId = it }

            getStringSetting(dataObj, "player.concurrent")
                ?.let { o.baseConcurrencyURL = it }

            getStringSetting(dataObj, "player.streaming")
                ?.let { o.baseStreamingURL = it }

            getBooleanSetting(dataObj, "player.ignoreAdOptoutAndroid")
                ?.let { o.ignoreAdOptOut = it }

            getBooleanSetting(dataObj, "player.noAdsAndroid")
                ?.let { o.noAds = it }

            // The string is converted with toInt: "300" gives 300, while "300s" throws and aborts
            // the whole parse through the catch in parseAppConfig.
            getStringSetting(dataObj, "format.update.interval")
                ?.let { o.formatUpdateTimeInterval = it.toInt() }
            getStringSetting(dataObj, "revalidate")
                ?.let { o.revalidateInterval = it.toInt() }
            getStringSetting(dataObj, "registerUrl")?.let { o.registrationUrl = it }
            getBooleanSetting(dataObj, "isRegistrationAvailable")
                ?.let { o.isRegistrationAvailable = it }

            getBooleanSetting(dataObj, "useInAppPaymentRegistration")
                ?.let { o.useInAppPaymentRegistration = it }

            getStringSetting(dataObj, "live.interval")
                ?.let { o.liveTvUpdateInterval = it.toInt() }

            getBooleanSetting(dataObj, "nielsen")?.let { o.isNielsen = it }
            getBooleanSetting(dataObj, "bitmovin")?.let { o.isBitmovin = it }

            getBooleanSetting(dataObj, "continuousPlayTile")
                ?.let { o.isContinousPlay = it }
            getBooleanSetting(dataObj, "continuousPlayTile")
                ?.let { o.isContinousPlay = it }
            getBooleanSetting(dataObj, "isToggoAdvertising")
                ?.let { o.isToggoAdvertising = it }

            // The list is split on commas and each part is trimmed, so "a, b ,c" becomes [a, b,
            // c]. "a,,b" keeps an empty middle entry, because empty parts are not filtered.
            getStringSetting(dataObj, "player.test.stationIds")?.let { idsString ->
                o.playerTestStationIds = idsString.split(",").map { it.trim() }
            }
            getBooleanSetting(dataObj, "expirydialog")?.let { o.isExpiryDialog = it }
            getStringSetting(dataObj, "player.licenseServerUrl")
                ?.let { o.playerLicenseServerUrl = it }
        }
    }

    /**
     * Maintenance and forced-update values use the same prefixed key resolution as the general
     * settings.
     */
    private fun applyMaintenanceSettings(root: JsonElement, o: AppConfig) { // get maintenance setings
        if (root.isJsonObject) {
            val dataObj: JsonObject = root.asJsonObject
            getBooleanSetting(dataObj, "maintenanceEnabled")
                ?.let { o.isMaintenanceEnabled = it }

            getStringSetting(dataObj, "maintenanceEnabledURL")
                ?.let { o.maintenanceEnabledURL = it }

            // As with the interval settings, a version code that is not a plain integer throws
            // here, and parseAppConfig then returns null.
            getStringSetting(dataObj, "forceUpdateVersionCode")
                ?.let { o.forceUpdateVersionCode = it.toInt() }

            getStringSetting(dataObj, "forceUpdateURL")
                ?.let { o.forceUpdateURL = it }

            getStringSetting(dataObj, "invalidationKey")
                ?.let { o.invalidationKey = it }

        }
    }

    private fun applyBaseImageSettings(root: JsonElement, o: AppConfig) { // get base image informations
        if (root.isJsonObject) {
            val dataObj: JsonObject = root.asJsonObject
            // The key names are matched literally, suffixes included, and resolved through the
            // same four-step precedence as every other string setting.
            getStringSetting(dataObj, "baseImageVersionCode28")
                ?.let { o.baseImage = it }
            getStringSetting(dataObj, "baseImageHashVersionCode28")
                ?.let { o.baseImageHash = it }
            getStringSetting(dataObj, "baseImageFormatLogoVersionCode50200000")
                ?.let { o.baseImageFormatLogo = it }
            getStringSetting(dataObj, "baseImageFormatMetaLogoVersionCode50200000")
                ?.let { o.baseImageFormatMetaLogo = it }
            getStringSetting(dataObj, "baseImageFilmVersionCode50200000")
                ?.let { o.baseImageFilm = it }
            getStringSetting(dataObj, "baseImageEPGVersionCode28")
                ?.let { o.baseImageEpg = it }

        }
    }

    /**
     * The menu element is found with the same dev, Android, then general order as
     * getStringSetting, but a candidate is accepted as soon as it is non-null. Its "items" array
     * is turned into MoreMenuItem objects.
     */
    private fun applyMoreMenu(root: JsonElement, o: AppConfig) { // get menu settings
        val moreMenuKey = appPrefix + androidPrefix + "moremenu.2.0.9"
        val moreMenuKeyFallback = appPrefix + "moremenu.2.0.9"

        var moreMenu: JsonElement? = null

        if (buildVariant == "dev") {
            moreMenu = getJsonElement(root, devPrefix + moreMenuKey)
            if (moreMenu == null) {
                moreMenu = getJsonElement(root, devPrefix + moreMenuKeyFallback)
            }
        }

        if (moreMenu == null) {
            moreMenu = getJsonElement(root, moreMenuKey)
        }
        if (moreMenu == null) {
            moreMenu = getJsonElement(root, moreMenuKeyFallback)
        }

        if (moreMenu != null) {
            val itemsJson: JsonElement? = getJsonElement(moreMenu, "items")
            if (itemsJson != null) {
                // When asNonEmptyJsonArray yields null, nothing is assigned, and listMoreMenu
                // keeps its default.
                val items = asNonEmptyJsonArray(itemsJson)
                if (items != null) {
                    val listMoreMenu = ArrayList<MoreMenuItem>()
                    for (item in items) {
                        // Entries that are not JSON objects are skipped without error, so a mixed
                        // array still produces items from its objects.
                        if (item.isJsonObject) {
                            val menu = MoreMenuItem()
                            val itemObj: JsonObject = item.asJsonObject
                            getString(itemObj, "name")?.let { menu.name = it }

                            getString(itemObj, "type")?.let {
                                // Matching is exact and case-sensitive. An unrecognised or
                                // differently cased type such as "HTML" leaves menu.type at
                                // MoreMenuItem's default, while the item is still added.
                                when (it) {
                                    "zendesk" -> menu.type = MoreMenuItem.WebViewType.ZenDesk
                                    "html" -> menu.type = MoreMenuItem.WebViewType.HTML
                                    "htmlopt" -> menu.type = MoreMenuItem.WebViewType.HTMLOpt
                                    "fulfillment" -> menu.type = MoreMenuItem.WebViewType.Fulfillment
                                }
                            }

                            getString(itemObj, "url")?.let { menu.url = it }
                            getString(itemObj, "reporting")?.let { menu.reporting = it }

                            listMoreMenu.add(menu)
                        }
                    }
                    // If no entry was an object, listMoreMenu is left untouched instead of being
                    // replaced by an empty list.
                    if (listMoreMenu.isNotEmpty()) {
                        o.listMoreMenu = listMoreMenu
                    }
                }
            }
        }
    }

    /**
     * Unlike the menu and stations, the located element is itself treated as the array, with no
     * "items" wrapper.
     */
    private fun applyPrivacyOptions(root: JsonElement, o: AppConfig) { // check if privacy options can be set
        val privacyOptionsKey = appPrefix + androidPrefix + "privacyoptions"
        val privacyOptionsKeyFallback = appPrefix + "privacyoptions"

        var privacyOptions: JsonElement? = null

        if (buildVariant == "dev") {
            privacyOptions = getJsonElement(root, devPrefix + privacyOptionsKey)
            if (privacyOptions == null) {
                privacyOptions = getJsonElement(root, devPrefix + privacyOptionsKeyFallback)
            }
        }

        if (privacyOptions == null) {
            privacyOptions = getJsonElement(root, privacyOptionsKey)
        }
        if (privacyOptions == null) {
            privacyOptions = getJsonElement(root, privacyOptionsKeyFallback)
        }

        if (privacyOptions != null) {
            val items = asNonEmptyJsonArray(privacyOptions)
            if (items != null) {
                for (item in items) {
                    if (item.isJsonObject) {
                        val typeString = getString(item.asJsonObject, "type")

                        // Matching types only switch a flag to true and never back to false. One
                        // matching entry is enough, duplicates change nothing, and other types are
                        // ignored.
                        when (typeString) {
                            "ad" -> o.privacyOptionsAdVisible = true
                            "pushNotification" -> o.privacyOptionsPushVisible = true
                        }
                    }
                }

            }
        }
    }

    /**
     * The located element's "items" array becomes the station list, with the same skipping of
     * non-object entries and the same empty-list rule as the more menu.
     */
    private fun applyStations(root: JsonElement, o: AppConfig) { // all stations

        val privacyOptionsKey = appPrefix + androidPrefix + "mandants.2.0.10"
        val privacyOptionsKeyFallback = appPrefix + "mandants.2.0.10"

        var privacyOptions: JsonElement? = null

        if (buildVariant == "dev") {
            privacyOptions = getJsonElement(root, devPrefix + privacyOptionsKey)
            if (privacyOptions == null) {
                privacyOptions = getJsonElement(root, devPrefix + privacyOptionsKeyFallback)
            }
        }

        // The last attempt is the development-prefixed plain key, for dev builds only. A dev
        // build already tried that key above, so it repeats the lookup.
        if (privacyOptions == null) {
            // Without a dev result, the Android key is tried before the general key.
            privacyOptions = getJsonElement(root, privacyOptionsKey)
            if (privacyOptions == null) {
                privacyOptions = getJsonElement(root, privacyOptionsKeyFallback)
                if (privacyOptions == null && buildVariant == "dev") {
                    privacyOptions = getJsonElement(root, devPrefix + privacyOptionsKeyFallback)
                }
            }
        }

        if (privacyOptions != null) {
            val array = getJsonElement(privacyOptions, "items")
            if (array != null) {

                val items = asNonEmptyJsonArray(array)
                if (items != null) {
                    val listStations = ArrayList<Station>()
                    // Each object becomes a Station on which only the fields present in the item
                    // are set. The boolean flags are read with getBoolean directly, so no prefixed
                    // fallback applies inside an item.
                    for (Item in items) {
                        if (Item.isJsonObject) {
                            val station = Station()
                            val itemObj: JsonObject = Item.asJsonObject

                            getString(itemObj, "title")?.let { station.title = it }
                            getString(itemObj, "pageId")?.let { station.pageId = it }
                            getString(itemObj, "url")?.let { station.url = it }
                            getString(itemObj, "stationId")?.let { station.stationId = it }
                            getString(itemObj, "symbol")?.let { station.symbol = it }
                            getString(itemObj, "reporting")?.let { station.reporting = it }

                            getBoolean(itemObj, "isLiveTvOnly")?.let { station.isLiveTvOnly = it }
                            getBoolean(itemObj, "isChannelItem")?.let { station.isChannelItem = it }
                            getBoolean(itemObj, "isEPGItem")?.let { station.isEPGItem = it }

                            listStations.add(station)
                        }
                    }
                    // A station array with no object entries leaves listStations at its previous
                    // value.
                    if (listStations.isNotEmpty()) {
                        o.listStations = listStations
                    }
                }
            }
        }
    }


}
