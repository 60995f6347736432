/*
 * Exposes a string-set preference as a Preference: value reads synchronously from readPreferences
 * under readKey, setValue writes through writePreferences under writeKey, and values turns change
 * callbacks from preferences into a StateFlow. One Mutex serialises the writes, which are
 * committed synchronously, while reads take no lock.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import de.elletec.plus.entities.preferences.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Three store and key pairs are kept apart: preferences and key serve clear and the change
 * listener, readPreferences and readKey serve the getter, and writePreferences and writeKey serve
 * setValue.
 */
internal class StringSetPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val defaultValue: Any?,
    private val readPreferences: SharedPreferences,
    private val readKey: String,
    private val readDefaultValue: Any?,
    private val writePreferences: SharedPreferences,
    private val writeKey: String,
): Preference<Set<String>> {

    private val mutex = Mutex()

    override fun clear() {
        // clear returns at once and the write runs later in scope, so a read right after clear may
        // still see the old set.
        scope.launch {
            // Writes the default value back while holding the lock
            mutex.withLock {
                // A null defaultValue makes putStringSet remove the key, per the
                // SharedPreferences.Editor contract.
                @Suppress("UNCHECKED_CAST")
                preferences.edit().putStringSet(key, defaultValue as Set<String>?).commit()
            }
        }
    }

    /**
     * The branch follows the runtime type of readDefaultValue, not of the stored entry: a default
     * of emptySet<String>() takes the Set<*> branch and returns the stored set or that empty set.
     */
    @Suppress("UNCHECKED_CAST")
    override val value: Set<String>
        get() = when (val default = readDefaultValue) {
            null, is String -> readPreferences.getString(readKey, default as String?) as Set<String>
            is Int -> readPreferences.getInt(readKey, default) as Set<String>
            is Long -> readPreferences.getLong(readKey, default) as Set<String>
            is Boolean -> readPreferences.getBoolean(readKey, default) as Set<String>
            is Float -> readPreferences.getFloat(readKey, default) as Set<String>
            is Set<*> -> readPreferences.getStringSet(readKey, default as Set<String>) as Set<String>
            is MutableSet<*> -> readPreferences.getStringSet(readKey, default as MutableSet<String>) as Set<String>
            else -> throw IllegalArgumentException("Generic type ${Set::class.java} is not supported.")
        }

    /**
     * lazy delays registering the listener until values is first read; Eagerly then keeps it
     * registered until scope is cancelled, starting from the value read at that moment.
     */
    override val values: StateFlow<Set<String>> by lazy {
        // Re-emits the current value whenever this key changes
        callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (changedKey == key) {
                    // trySend is used because the callback cannot suspend; a StateFlow skips
                    // values equal to its current one, so writing the same set again emits
                    // nothing.
                    trySend(value)
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.stateIn(scope, SharingStarted.Eagerly, value)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun setValue(value: Set<String>) {
        mutex.withLock {
            try {
                val editor = writePreferences.edit()
                // value is a non-null Set<String>, so it takes the Set<*> branch: setOf("a", "b")
                // is stored with putStringSet under writeKey.
                when (val newValue: Any? = value) {
                    null, is String -> editor.putString(writeKey, newValue as String?)
                    is Int -> editor.putInt(writeKey, newValue)
                    is Long -> editor.putLong(writeKey, newValue)
                    is Boolean -> editor.putBoolean(writeKey, newValue)
                    is Float -> editor.putFloat(writeKey, newValue)
                    is Set<*> -> editor.putStringSet(writeKey, newValue as Set<String>)
                    is MutableSet<*> -> editor.putStringSet(writeKey, newValue as MutableSet<String>)
                    else -> throw IllegalArgumentException("Generic type ${Set::class.java} is not supported.")
                }
                // commit, unlike apply, finishes the disk write before returning, so the mutex
                // covers the whole write.
                editor.commit()
            } catch (e: NullPointerException) {
                // A failed write leaves the stored value unchanged
            }
        }
    }
}
