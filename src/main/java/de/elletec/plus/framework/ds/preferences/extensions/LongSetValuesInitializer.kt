/*
 * Builds the StateFlow of Long sets for a LongSetPreference when a lazy delegate first invokes it.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class LongSetValuesInitializer(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val owner: LongSetPreference
) : () -> StateFlow<Set<Long>> {

    override fun invoke(): StateFlow<Set<Long>> {
        // owner.value is read once for initialValue and again on each event from observeKey;
        // WhileSubscribed stops upstream when no collector remains.
        return preferences.observeKey(key) { owner.value }
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = owner.value
            )
    }
}
