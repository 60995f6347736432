/*
 * Removes key with a synchronous commit, then lets owner store clearedValue through its suspending
 * setValue.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences

internal suspend fun clearLongSetPreference(
    preferences: SharedPreferences,
    key: String,
    owner: LongSetPreference,
    clearedValue: Set<Long>
) {
    val editor = preferences.edit()
    editor.remove(key)
    editor.commit()
    owner.setValue(clearedValue)
}
