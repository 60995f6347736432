/*
 * Builds the values flow for a PreferenceImpl. It watches the key with observeKey and maps each
 * change to a fresh read of preference.value, held as a StateFlow that starts collecting in scope
 * immediately.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class PreferenceValuesFlow(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val preference: PreferenceImpl
) : (() -> StateFlow<Any?>) {

    /**
     * Both the seed and each emission come from preference.value, so they use the same getter and
     * default.
     */
    override fun invoke(): StateFlow<Any?> =
        preferences
            .observeKey(key) { preference.value }
            .stateIn(scope, SharingStarted.Eagerly, preference.value)
}
