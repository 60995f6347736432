/*
 * Writes one value under a key, choosing the typed editor put call from the value's runtime type.
 * It commits synchronously or applies asynchronously as the caller's flag says. A
 * NullPointerException during the write is caught, so the call then returns without saving.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences

internal class PreferenceSaver(
    private val preferences: SharedPreferences,
    private val key: String
) : (Any?, Boolean) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, commit: Boolean) {

        try {
            val editor = preferences.edit()
            // A null value matches the String? branch and is passed to putString; an unsupported
            // type throws IllegalArgumentException, which is not caught.
            when (value) {
                is String? -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
                is MutableSet<*> -> editor.putStringSet(key, value as MutableSet<String>)
                else -> throw IllegalArgumentException("Generic type ${Any::class.java} is not supported.")
            }
            // commit blocks until the change is written and returns a result that is dropped here;
            // apply updates memory at once and writes in the background.
            if (commit) {
                editor.commit()
            } else {
                editor.apply()
            }
        } catch (e: NullPointerException) {
        }
    }
}
