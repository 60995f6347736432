/*
 * Builds the values flow for a SetOfStringLongPreference. It watches key with observeKey and maps
 * each change to a fresh read of preference.value.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class SetOfStringLongValues(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val preference: SetOfStringLongPreference
) : () -> StateFlow<Set<Pair<String, Long>>> {

    /**
     * Eager sharing starts collecting in scope immediately and runs until scope is cancelled,
     * seeded with the value read now.
     */
    override fun invoke(): StateFlow<Set<Pair<String, Long>>> =
        preferences
            .observeKey(key) { preference.value }
            .stateIn(scope, SharingStarted.Eagerly, preference.value)
}
