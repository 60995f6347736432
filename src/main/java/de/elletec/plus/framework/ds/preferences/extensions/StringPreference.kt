/*
 * A generic preference that picks the SharedPreferences accessor at runtime. On read it goes by
 * the class of fallbackValue, and on write by the class of the value being stored. Reads use
 * readPreferences and readKey. Writes use writePreferences and writeKey under a mutex, while the
 * observed flow and clear use preferences and key. StringValueProvider builds values lazily from
 * this instance, and clear removes the key and then writes defaultValue back through setValue.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import de.elletec.plus.entities.preferences.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StringPreference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val defaultValue: T,
    private val readPreferences: SharedPreferences,
    private val readKey: String,
    private val fallbackValue: Any?,
    private val writePreferences: SharedPreferences,
    private val writeKey: String
) : Preference<T> {

    /**
     * Keeps concurrent setValue calls from interleaving their edits and commits.
     */
    private val writeMutex: Mutex = Mutex()

    /**
     * The type comes from fallbackValue, not from what is stored. For example, a fallback of 0
     * selects getInt(readKey, 0), and a null fallback matches the String? branch, so getString is
     * called with a null default.
     */
    override val value: T
        @Suppress("UNCHECKED_CAST")
        get() = when (fallbackValue) {
            is String? -> readPreferences.getString(readKey, fallbackValue) as T
            is Int -> readPreferences.getInt(readKey, fallbackValue) as T
            is Long -> readPreferences.getLong(readKey, fallbackValue) as T
            is Boolean -> readPreferences.getBoolean(readKey, fallbackValue) as T
            is Float -> readPreferences.getFloat(readKey, fallbackValue) as T
            is Set<*> -> readPreferences.getStringSet(readKey, fallbackValue as Set<String>) as T
            is MutableSet<*> -> readPreferences.getStringSet(readKey, fallbackValue as MutableSet<String>) as T
            else -> throw IllegalArgumentException("Generic type ${Any::class.java} is not supported.")
        }

    /**
     * A null value matches the String? branch, and putString with null removes the key. An Int 5
     * matches the Int branch and is stored with putInt.
     */
    override suspend fun setValue(value: T) {
        writeMutex.withLock {
            try {
                writePreferences.edit().also { editor ->
                    @Suppress("UNCHECKED_CAST_TO_NULLABLE")
                    when (value) {
                        is String? -> editor.putString(writeKey, value)
                        is Int -> editor.putInt(writeKey, value)
                        is Long -> editor.putLong(writeKey, value)
                        is Boolean -> editor.putBoolean(writeKey, value)
                        is Float -> editor.putFloat(writeKey, value)
                        is Set<*> -> editor.putStringSet(writeKey, value as Set<String>)
                        is MutableSet<*> -> editor.putStringSet(writeKey, value as MutableSet<String>)
                        else -> throw IllegalArgumentException("Generic type ${Any::class.java} is not supported.")
                    }
                    // A synchronous commit under the mutex, so each write finishes before the next
                    // writer proceeds. The Boolean result is ignored.
                    editor.commit()
                }
            } catch (nullPointerException: NullPointerException) {
                // a failed write is ignored
            }
        }
    }

    /**
     * StringValueProvider is itself a function returning the StateFlow, so it serves directly as
     * the lazy initializer and runs only on the first read of values.
     */
    private val valuesLazy: Lazy<StateFlow<T>> = lazy(StringValueProvider(preferences, key, scope, this))

    override val values: StateFlow<T>
        get() = valuesLazy.value

    override fun clear() {
        // Clearing runs later in scope, so the caller does not wait for the removal or the default
        // write.
        scope.launch {
            preferences.edit().also { editor ->
                editor.remove(key)
                editor.commit()
                // The default goes through setValue, so it lands under writeKey after the removal
                // from key has been committed, and it takes the write mutex.
                setValue(defaultValue)
            }
        }
    }
}
