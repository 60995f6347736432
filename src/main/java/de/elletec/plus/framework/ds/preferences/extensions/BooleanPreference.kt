/*
 * Exposes one Boolean entry of SharedPreferences as a Preference with a current value, a StateFlow
 * of changes, a suspending setter and a clear. Reads go through readPreferences and readKey,
 * writes go through writePreferences and writeKey, and change observation goes through preferences
 * and key. The booleanPreference factory passes the same store and key for all three. The values
 * flow is built on first access and then kept running in scope. Writes are serialized by a mutex
 * and committed synchronously.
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

internal class BooleanPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val defaultValue: Boolean,
    private val readPreferences: SharedPreferences,
    private val readKey: String,
    private val readDefault: Boolean,
    private val writePreferences: SharedPreferences,
    private val writeKey: String
) : Preference<Boolean> {

    /**
     * Held for the whole of setValue, so concurrent callers commit one after another instead of
     * interleaving their edits.
     */
    private val mutex = Mutex()

    /**
     * Built on first access. Eagerly starts collecting in scope at once and keeps going until
     * scope is cancelled. initialValue reads the store synchronously, so value is usable before
     * the first emission.
     */
    override val values: StateFlow<Boolean> by lazy {
        preferences.observeKey(key) { value }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = value
        )
    }

    override fun clear() {
        // clear returns immediately, and the removal and the rewrite run later in scope.
        scope.launch {
            preferences.edit(commit = true) { remove(key) }
            // After the key is removed, defaultValue is written back through the locked setter, so
            // the entry ends up holding an explicit value rather than being absent.
            setValue(defaultValue)
        }
    }

    // The stored type is chosen by the runtime type of the default value.
    @Suppress("UNCHECKED_CAST")
    override val value: Boolean
        get() = when (val default: Any? = readDefault) {
            // readDefault is a Boolean, so the when resolves to getBoolean. For example, with
            // readDefault = false and no stored key, value is false.
            null, is String -> readPreferences.getString(readKey, default as String?) as Boolean
            is Int -> readPreferences.getInt(readKey, default) as Boolean
            is Long -> readPreferences.getLong(readKey, default) as Boolean
            is Boolean -> readPreferences.getBoolean(readKey, default)
            is Float -> readPreferences.getFloat(readKey, default) as Boolean
            is Set<*> -> readPreferences.getStringSet(readKey, default as Set<String>) as Boolean
            is MutableSet<*> -> readPreferences.getStringSet(readKey, default as MutableSet<String>) as Boolean
            else -> throw IllegalArgumentException(
                "Generic type ${Boolean::class.javaObjectType} is not supported."
            )
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun setValue(value: Boolean) {
        mutex.withLock {
            try {
                // commit = true uses commit(), so the write reaches disk on the calling thread
                // before the mutex is released.
                writePreferences.edit(commit = true) {
                    // A Boolean argument selects putBoolean. For example, setValue(true) stores
                    // true under writeKey.
                    when (val newValue: Any? = value) {
                        null, is String -> putString(writeKey, newValue as String?)
                        is Int -> putInt(writeKey, newValue)
                        is Long -> putLong(writeKey, newValue)
                        is Boolean -> putBoolean(writeKey, newValue)
                        is Float -> putFloat(writeKey, newValue)
                        is Set<*> -> putStringSet(writeKey, newValue as Set<String>)
                        is MutableSet<*> -> putStringSet(writeKey, newValue as MutableSet<String>)
                        else -> throw IllegalArgumentException(
                            "Generic type ${Boolean::class.javaObjectType} is not supported."
                        )
                    }
                }
            } catch (e: NullPointerException) {
                // A failed write is ignored.
            }
        }
    }
}
