/*
 * Builds the observed state for a StringPreference. Each change to key reported by observeKey
 * re-reads the typed value, and stateIn turns this into a StateFlow seeded with the current value.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class StringValueProvider<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val preference: StringPreference<T>
) : () -> StateFlow<T> {

    override fun invoke(): StateFlow<T> {
        // Eagerly starts collection immediately and keeps it running for the life of scope, even
        // with no subscribers.
        return preferences.observeKey(key) { preference.value }
            .stateIn(scope, SharingStarted.Eagerly, preference.value)
    }

}
