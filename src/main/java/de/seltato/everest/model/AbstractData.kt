/*
 * Tracks when data was loaded and serializes the object, subclass fields included, to JSON with
 * Gson.
 */
package de.seltato.everest.model

import com.google.gson.Gson

import de.seltato.everest.shared.utils.PrefsHelper

open class AbstractData {

    protected var timestamp: Long = 0

    val isUpToDate: Boolean get() {
        // Seconds from preferences, default 600, become milliseconds.
        val expiration = (PrefsHelper.getInt("prefs_content_expiration_in_seconds", 10 * 60) * 1000)
        return System.currentTimeMillis() - timestamp < expiration
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }
}
