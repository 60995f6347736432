/*
 * Removes the key from the given preferences with a synchronous commit, then stores the supplied
 * value through the preference's own suspending setter.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences

internal suspend fun clearStringSetPreference(
    preferences: SharedPreferences,
    preference: StringSetPreference,
    value: Set<String>,
    key: String
) {
    preferences.edit().also { editor ->
        editor.remove(key)
        editor.commit()
        preference.setValue(value)
    }
}
