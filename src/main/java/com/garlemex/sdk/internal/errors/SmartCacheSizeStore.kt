/*
 * Keeps one long value under a single preferences key.
 */
package com.garlemex.sdk.internal.errors

import android.content.SharedPreferences

/** Stores the smart cache size in SharedPreferences. */
internal class SmartCacheSizeStore(private val prefs: SharedPreferences) : Quota {

    /**
     * Returns the stored value, or size when none is stored: with nothing saved, reserve(100)
     * returns 100.
     */
    override fun reserve(size: Long): Long {
        return prefs.getLong(SMART_CACHE_SIZE_KEY, size)
    }

    override fun release(size: Long) {
        prefs.edit().putLong(SMART_CACHE_SIZE_KEY, size).apply()
    }

    companion object {
        private const val SMART_CACHE_SIZE_KEY = "smart_cache_size"
    }
}
