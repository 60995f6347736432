/*
 * Decodes the second dot-separated segment of the access token as Base64url JSON to expose its
 * claims, and reads exp from them.
 */
package de.cyletra.vp2gen.config.model

import android.util.Base64
import com.google.gson.Gson

/**
 * Simple object class representing player session
 */
public data class PlayerSession(val accessToken: String) {
    /**
     * Decoded anew on each read; a token with fewer than two segments gives an empty map.
     */
    public val claims: Map<String, *>
        get() {
            val base64Url = accessToken.split(".")
            return if (base64Url.size >= 2) {
                val decoded = Base64.decode(base64Url[1], Base64.URL_SAFE)
                val json = String(decoded, Charsets.UTF_8)
                Gson().fromJson(json, MutableMap::class.java) as Map<String, *>
            } else {
                emptyMap<String, Any?>()
            }
        }

    public fun getExp(): Long? = if (claims["exp"] == null) null else (claims["exp"] as Number).toLong()
}
