/*
 * Exposes a Set<Long> preference whose reads, writes and change stream each use their own
 * SharedPreferences and key: value reads readKey, setValue writes writeKey, and values watches
 * key. The typed getter or putter is picked at runtime from readDefault or from the new value, and
 * writes run one at a time under a mutex.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import androidx.core.content.edit
import de.elletec.plus.entities.preferences.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("UNCHECKED_CAST")
internal class LongSetPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val defaultValue: Set<Long>,
    private val readPreferences: SharedPreferences,
    private val readKey: String,
    private val readDefault: Any,
    private val writePreferences: SharedPreferences,
    private val writeKey: String
) : Preference<Set<Long>> {

    /**
     * Serialises setValue calls, including the one that clear launches.
     */
    private val mutex = Mutex()

    /**
     * readDefault's runtime type picks the getter, and readDefault is also the fallback when
     * readKey is absent; any unlisted type throws IllegalArgumentException.
     */
    override val value: Set<Long>
        get() = when (readDefault) {
            is String? -> readPreferences.getString(readKey, readDefault) as Set<Long>
            is Int -> readPreferences.getInt(readKey, readDefault) as Set<Long>
            is Long -> readPreferences.getLong(readKey, readDefault) as Set<Long>
            is Boolean -> readPreferences.getBoolean(readKey, readDefault) as Set<Long>
            is Float -> readPreferences.getFloat(readKey, readDefault) as Set<Long>
            is Set<*> -> readPreferences.getStringSet(readKey, readDefault as Set<String>) as Set<Long>
            is MutableSet<*> -> readPreferences.getStringSet(readKey, readDefault as MutableSet<String>) as Set<Long>
            else -> throw IllegalArgumentException("Generic type ${Set::class.java} is not supported.")
        }

    /**
     * Built on first access. Eagerly starts collecting in scope at once, seeded with the value
     * read at that moment.
     */
    override val values: StateFlow<Set<Long>> by lazy {
        preferences
            .observeKey(key) { value }
            .stateIn(scope, SharingStarted.Eagerly, value)
    }

    override fun clear() {
        // clear returns before this block runs; the removal commits synchronously first, so the
        // default write always follows it.
        scope.launch {
            preferences.edit(commit = true) {
                remove(key)
            }
            setValue(defaultValue)
        }
    }

    override suspend fun setValue(value: Set<Long>) {
        mutex.withLock {
            // A NullPointerException thrown while building or committing the edit is caught and
            // dropped, which ends the call without a write.
            try {
                val editor = writePreferences.edit()
                when (val newValue: Any? = value) {
                    is String? -> editor.putString(writeKey, newValue)
                    is Int -> editor.putInt(writeKey, newValue)
                    is Long -> editor.putLong(writeKey, newValue)
                    is Boolean -> editor.putBoolean(writeKey, newValue)
                    is Float -> editor.putFloat(writeKey, newValue)
                    is Set<*> -> editor.putStringSet(writeKey, newValue as Set<String>)
                    is MutableSet<*> -> editor.putStringSet(writeKey, newValue as MutableSet<String>)
                    else -> throw IllegalArgumentException("Generic type ${Set::class.java} is not supported.")
                }
                // Commits synchronously while the lock is held, so the next queued write starts
                // only after this one is stored.
                editor.commit()
            } catch (e: NullPointerException) {
            }
        }
    }
}
