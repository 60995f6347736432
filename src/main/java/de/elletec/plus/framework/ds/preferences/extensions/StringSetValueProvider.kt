/*
 * Builds the observed state for a StringSetPreference. Each change to key reported by observeKey
 * re-reads the preference's value, and stateIn seeds the flow with the current value.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class StringSetValueProvider(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val preference: StringSetPreference
) : () -> StateFlow<Set<String>> {

    override fun invoke(): StateFlow<Set<String>> {
        // Eagerly starts collecting at once and keeps running while scope is active, even with no
        // subscribers.
        return preferences.observeKey(key) { preference.value }
            .stateIn(scope, SharingStarted.Eagerly, preference.value)
    }

}
