/*
 * Keeps one value as a serialized string under a key in SharedPreferences. Reads deserialize the
 * stored string or fall back to the default; clearing writes null, which removes the key, so the
 * default returns.
 */
package com.garlemex.sdk.internal.core.store

import android.content.SharedPreferences
import androidx.core.content.edit

class PreferenceStore<T: Any>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val serializer: (T) -> String,
    private val deserializer: (String) -> T,
    private val defaultValue: T?
) : Store<T?> {

    override fun get(): T? {
        return read() ?: defaultValue
    }

    override fun set(value: T?) {
        write(value)
    }

    override fun clear() {
        write(null)
    }

    private fun write(value: T?) {
        // The edit block applies the change without waiting for it to reach disk.
        prefs.edit {
            putString(key, value?.let(serializer))

        }
    }

    private fun read(): T? {
        return prefs.getString(key, null)?.let(deserializer)
    }

    companion object {

        /**
         * Parsing uses String.toBoolean, so any text other than "true", ignoring case, reads as
         * false.
         */
        fun booleanPreference(prefs: SharedPreferences, key: String) = PreferenceStore(
            prefs,
            key,
            Boolean::toString,
            String::toBoolean,
            null
        )

        fun stringPreference(prefs: SharedPreferences, key: String) = PreferenceStore<String>(
            prefs,
            key,
            { it },
            { it },
            null
        )
    }
}
