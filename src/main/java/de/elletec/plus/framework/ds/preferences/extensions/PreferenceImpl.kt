/*
 * Adapts an injected getter and setter, of the shapes PreferenceGetter and PreferenceSaver
 * implement, to the Preference interface for untyped values. Reads call getter on each access, and
 * writes call setter under a mutex with the commit flag set. values is a state flow that
 * PreferenceValuesFlow builds from this instance.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import androidx.core.content.edit
import de.elletec.plus.entities.preferences.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PreferenceImpl(
    private val getter: () -> Any?,
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val setter: (Any?, Boolean) -> Unit,
    private val defaultValue: Any
) : Preference<Any?> {

    override val value: Any?
        get() = getter()

    /**
     * PreferenceValuesFlow is the lazy initializer, so observation starts only when values is
     * first read.
     */
    override val values: StateFlow<Any?> by lazy(PreferenceValuesFlow(preferences, key, scope, this))

    override fun clear() {
        // Removal and the default write run later in scope; the default goes through setter like
        // any other value.
        scope.launch {
            preferences.edit(commit = true) {
                remove(key)
            }
            setValue(defaultValue)
        }
    }

    private val mutex = Mutex()

    override suspend fun setValue(value: Any?) {
        mutex.withLock {
            // true is the commit flag, so with PreferenceSaver the write is stored before the lock
            // is released.
            setter(value, true)
        }
    }
}
