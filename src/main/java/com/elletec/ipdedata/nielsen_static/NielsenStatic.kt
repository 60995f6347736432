/*
 * Turns analytics events named "PageViewed" into static-content metadata for the Nielsen app SDK.
 * handleEvent creates the SDK lazily on the first such event, builds asset, section and segment
 * fields from the event's page context, and ends the previous static view before loading the new
 * one. Package-manager feature checks pick the app id and subbrand per device type. Failures go to
 * the optional errorHandler instead of propagating, and sendMetadata is open so subclasses can
 * intercept what reaches the SDK.
 */
package com.elletec.ipdedata.nielsen_static

import android.content.Context
import android.content.pm.PackageManager
import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier
import java.util.Locale
import org.json.JSONObject

open class NielsenStatic(private var context: Context, private var errorHandler: ((String, Exception) -> Unit)?) : IAppNotifier {
    private var appSdk: AppSdk? = null
    private var lastMetadata: JSONObject? = null
    /**
     * Set to true even when AppSdk construction throws, so creation is tried only once; after a
     * failure appSdk stays null and sendMetadata does nothing.
     */
    private var initialized = false
    private val tag = "NielsenStatic"

    private var isLeanback = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    private var isFireTV = context.packageManager?.hasSystemFeature("amazon.hardware.fire_tv") == true

    /**
     * Replaces every non-alphanumeric character, e.g. "rri:multipurpose:pagetype:homepage" becomes
     * "rri_multipurpose_pagetype_homepage".
     */
    private fun sanitize(input: String): String {
        return input.replace(Regex("[^a-zA-Z0-9]"), "_")
    }

    private fun initSdk(event: JSONObject) {
        if (!initialized) {
            try {
                // A missing context.app.environment path throws here; the catch below reports it
                // and initialization is still marked done.
                val env = event.getJSONObject("context").get("app") as JSONObject
                val environment = env.getString("environment")

                val sdkConfig = JSONObject()
                    .put("sfcode", "eu")
                if (isLeanback) {
                    sdkConfig.put("appid", if (isFireTV) "NIELSEN_APP_ID_FIRE_TV" else "NIELSEN_APP_ID_ANDROID_TV")
                } else {
                    sdkConfig.put("appid", "NIELSEN_APP_ID_MOBILE")
                }
                // Only "dev" adds the debug flag; "prod", "preprod" and any other value leave the
                // config unchanged.
                when (environment.lowercase(Locale.getDefault())) {
                    "prod" -> {}
                    "preprod" -> {}
                    "dev" -> sdkConfig.put("nol_devDebug", "DEBUG")
                }
                appSdk = AppSdk(context, sdkConfig, this)
            } catch (e: Exception) {
                errorHandler?.invoke("Could not instantiate NielsenSDK", e)
            }
            initialized = true
        }
    }

    override fun onAppSdkEvent(timestamp: Long, level: Int, message: String?) {
        /* ignore messages */
    }

    fun handleEvent(event: JSONObject) {
        try {
            if (event.getString("name") == "PageViewed") {
                initSdk(event)
                val page = event.getJSONObject("context").getJSONObject("page")
                val pageType = page.getString("type")
                // The second colon-separated part becomes contentType, e.g.
                // "rri:multipurpose:pagetype:homepage" gives "multipurpose"; a type without a
                // colon gives "".
                val section = pageType.split(":")

                val contentType = if (section.size > 1) section[1] else ""
                var assetId = pageType

                // Only when content has a "type" key are its values scanned; the first JSONObject
                // child with an "id" wins, non-object values are skipped, and otherwise assetId
                // stays the full page type.
                if (!page.isNull("content")) {
                    val content = page.getJSONObject("content")
                    if (content.has("type")) {
                        val keys = content.keys()
                        while (keys.hasNext()) {
                            val ctObj = content.optJSONObject(keys.next()) ?: continue
                            if (ctObj.has("id")) {
                                assetId = ctObj.getString("id")
                                break
                            }
                        }
                    }
                }

                // Ends the previous static view before the new metadata is loaded.
                if (lastMetadata != null) {
                    sendMetadata(null)
                }

                // A homepage type yields "dbrhmaf_ten_rtlp_multipurpose_Display"; any other type
                // uses "s" in place of "h".
                var segmentA = "dbr" + (if (pageType == "rri:multipurpose:pagetype:homepage") "h" else "s") + "maf_ten_rtlp_${contentType}_Display"
                val metadata = JSONObject()
                    .put("type", "static")
                    .put("assetid", sanitize(assetId))
                    .put("section", sanitize(pageType))
                    .put("segA", segmentA)
                    .put("segB", "CPI")
                    .put("segC", "UNKNOWN")
                if (isLeanback) {
                    metadata.put("subbrand", if (isFireTV) "c28" else "c27")
                } else {
                    metadata.put("subbrand", "c30")
                }

                sendMetadata(metadata)

                // Reached only after a successful send; any exception above skips this and is
                // reported through errorHandler.
                lastMetadata = metadata
            }
        } catch (e: Exception) {
            errorHandler?.invoke("Could not handle event", e)
        }
    }

    /**
     * Null ends the current static view, non-null loads new metadata; both are no-ops while appSdk
     * is null.
     */
    open fun sendMetadata(metadata: JSONObject?) {
        if (metadata == null) {
            appSdk?.staticEnd()
        } else {
            appSdk?.loadMetadata(metadata)
        }
    }
}
