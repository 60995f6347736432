/*
 * Builds the hot StateFlow for a DarkModeSettingPreference. It observes key on preferences,
 * rereads outer.value through DarkModeSettingValueReader whenever that key changes, and shares the
 * result in scope.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class DarkModeSettingValuesInit(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val outer: DarkModeSettingPreference
) : Function0<StateFlow<DarkModeSetting>> {
    /**
     * Eagerly starts collection immediately. initialValue is read synchronously from outer, so the
     * flow holds a value before observeKey first emits.
     */
    override fun invoke(): StateFlow<DarkModeSetting> =
        preferences.observeKey(
            key = key,
            reader = DarkModeSettingValueReader(outer)
        ).stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = outer.value
        )
}
