/*
 * Stores a DarkModeSetting in SharedPreferences as its id string. Reads use valuePreferences and
 * readKey. Writes go to writePreferences and writeKey under a mutex. The values flow re-reads
 * value whenever key changes in preferences, and clear resets the setting from a coroutine in
 * scope.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import androidx.core.content.edit
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DarkModeSettingPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val resetValue: DarkModeSetting,
    private val valuePreferences: SharedPreferences,
    private val readKey: String,
    private val defaultSetting: DarkModeSetting,
    private val writePreferences: SharedPreferences,
    private val writeKey: String,
) : Preference<DarkModeSetting> {

    private val mutex = Mutex()

    override val value: DarkModeSetting
        get() {
            val id = valuePreferences.getString(readKey, defaultSetting.id)
            // An id that matches no DarkModeSetting falls back to defaultSetting instead of
            // failing.
            return DarkModeSetting.values().firstOrNull { it.id == id } ?: defaultSetting
        }

    override val values: StateFlow<DarkModeSetting> by lazy {
        // Created on first access; Eagerly starts collecting in scope at once, seeded with the
        // current value.
        preferences.observeKey(key) { value }.stateIn(scope, SharingStarted.Eagerly, value)
    }

    override suspend fun setValue(value: DarkModeSetting) {
        mutex.withLock {
            // Only the setting's id is stored.
            val id = value.id
            try {
                // commit = true writes synchronously, so the id is persisted before the lock is
                // released.
                writePreferences.edit(commit = true) {
                    putString(writeKey, id)
                }
            } catch (e: NullPointerException) {
                // A failing editor write is ignored
            }
        }
    }

    override fun clear() {
        // Returns at once; the removal of key and the write of resetValue run later in scope, in
        // that order.
        scope.launch {
            preferences.edit(commit = true) { remove(key) }
            setValue(resetValue)
        }
    }
}
