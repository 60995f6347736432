/*
 * Reads one key from SharedPreferences as a plain function. The runtime type of the default value
 * picks the typed getter, and that default is returned when the key is absent.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences

@Suppress("UNCHECKED_CAST")
internal class PreferenceGetter(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?
) : () -> Any? {

    /**
     * A null default matches the String? branch, so it reads a string with a null fallback;
     * unsupported types throw IllegalArgumentException.
     */
    override fun invoke(): Any? = when (defaultValue) {
        is String? -> preferences.getString(key, defaultValue)
        is Int -> preferences.getInt(key, defaultValue)
        is Long -> preferences.getLong(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        is Set<*> -> preferences.getStringSet(key, defaultValue as Set<String>)
        is MutableSet<*> -> preferences.getStringSet(key, defaultValue as MutableSet<String>)
        else -> throw IllegalArgumentException("Generic type ${Any::class.java} is not supported.")
    }
}
