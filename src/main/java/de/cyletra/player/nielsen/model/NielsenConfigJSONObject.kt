/*
 * Builds the SDK configuration as JSON from a license key plus the app's name and version, both
 * read for the context's own package; sfcode is always "eu".
 */
package de.cyletra.player.nielsen.model

import android.content.Context

import de.cyletra.vp2gen.util.VideoPlayerUtils

import org.json.JSONObject

class NielsenConfigJSONObject(
    private val context: Context,
    licenseKey: String
) : JSONObject() {
    init {
        put("appid", licenseKey)
        put("appname", getAppName())
        put("appversion", getAppVersion())
        put("sfcode", "eu")
        put("nol_devDebug", "")
    }

    private fun getAppName() = VideoPlayerUtils.getAppName(context, context.packageName)

    private fun getAppVersion() = VideoPlayerUtils.getAppVersionName(context, context.packageName)

    /**
     * Holds no state and only forwards to the constructor.
     */
    class Builder {
        fun build(context: Context, licenseKey: String): NielsenConfigJSONObject =
            NielsenConfigJSONObject(context, licenseKey)
    }

    companion object
}
