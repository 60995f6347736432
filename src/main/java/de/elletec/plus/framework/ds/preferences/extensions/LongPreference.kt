/*
 * Exposes a Long kept in SharedPreferences, read through readKey, written through writeKey and
 * observed through observedKey, each on its own preferences instance. Reads pick a getter by
 * defaultValue's runtime type. Writes pick an editor call by the written value's type, under a
 * mutex. Values is a lazily built StateFlow that re-reads value on each change.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import de.elletec.plus.entities.preferences.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LongPreference(
    private val observedPreferences: SharedPreferences,
    private val observedKey: String,
    private val scope: CoroutineScope,
    private val clearedValue: Long,
    private val readPreferences: SharedPreferences,
    private val readKey: String,
    private val defaultValue: Any?,
    private val writePreferences: SharedPreferences,
    private val writeKey: String
) : Preference<Long> {
    /**
     * Held across each edit and commit in setValue, so concurrent writes never interleave.
     */
    private val mutex = Mutex()

    override val value: Long
        get() {
            // The getter is chosen by the runtime type of the default value
            return when (defaultValue) {
                // For example, a defaultValue of 0L takes the Long branch and returns
                // getLong(readKey, 0L) when the key is absent; a default matching no branch throws
                // IllegalArgumentException on every read.
                null, is String -> readPreferences.getString(readKey, defaultValue as String?) as Long
                is Int -> readPreferences.getInt(readKey, defaultValue) as Long
                is Long -> readPreferences.getLong(readKey, defaultValue)
                is Boolean -> readPreferences.getBoolean(readKey, defaultValue) as Long
                is Float -> readPreferences.getFloat(readKey, defaultValue) as Long
                is Set<*> -> readPreferences.getStringSet(readKey, defaultValue as Set<String>) as Long
                is MutableSet<*> -> readPreferences.getStringSet(readKey, defaultValue as MutableSet<String>) as Long
                else -> throw IllegalArgumentException("Generic type ${Long::class.javaObjectType} is not supported.")
            }
        }
    override val values: StateFlow<Long> by lazy {
        observedPreferences.observeKey(observedKey) { value }
            .stateIn(scope = scope,
                     started = SharingStarted.WhileSubscribed(),
                     initialValue = value)
    }

    override fun clear() {
        // clear returns at once; the removal and the later write run in scope, so a read right
        // after clear may still see the old value.
        scope.launch {
            val editor = observedPreferences.edit()
            editor.remove(observedKey)
            editor.commit()
            setValue(clearedValue)
        }
    }

    override suspend fun setValue(value: Long) {
        mutex.withLock {
            // A failing write is ignored; unsupported types still throw
            try {
                val editor = writePreferences.edit()
                // The value is widened to Any? so the shared when can dispatch on it; 42L takes
                // the Long branch as putLong(writeKey, 42L).
                when (val newValue: Any? = value) {
                    null, is String -> editor.putString(writeKey, newValue as String?)
                    is Int -> editor.putInt(writeKey, newValue)
                    is Long -> editor.putLong(writeKey, newValue)
                    is Boolean -> editor.putBoolean(writeKey, newValue)
                    is Float -> editor.putFloat(writeKey, newValue)
                    is Set<*> -> editor.putStringSet(writeKey, newValue as Set<String>)
                    is MutableSet<*> -> editor.putStringSet(writeKey, newValue as MutableSet<String>)
                    else -> throw IllegalArgumentException("Generic type ${Long::class.javaObjectType} is not supported.")
                }
                // commit writes synchronously, and its Boolean result is dropped, so a failed save
                // is not reported.
                editor.commit()
            } catch (e: NullPointerException) {
            }
        }
    }
}
