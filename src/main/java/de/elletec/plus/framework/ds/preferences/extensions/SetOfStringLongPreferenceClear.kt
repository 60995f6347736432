/*
 * Removes the key with a synchronous commit, then suspends until the preference's setValue writes
 * the given default.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import androidx.core.content.edit

internal suspend fun SharedPreferences.clearSetOfStringLongPreference(
    key: String,
    preference: SetOfStringLongPreference,
    defaultValue: Set<Pair<String, Long>>
) {
    edit(commit = true) {
        remove(key)
    }
    preference.setValue(defaultValue)
}
