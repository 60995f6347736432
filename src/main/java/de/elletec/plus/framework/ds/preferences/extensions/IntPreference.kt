/*
 * Holds an Int preference through typed SharedPreferences calls. The getter picks a
 * SharedPreferences getter by the runtime type of defaultValue and casts the result to Int.
 * setValue boxes the Int as Any? and picks a putter the same way. Writes are serialised by a
 * mutex, the values flow re-reads value when key changes, and clear resets the preference from a
 * coroutine in scope.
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

internal class IntPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val resetValue: Int,
    private val valuePreferences: SharedPreferences,
    private val readKey: String,
    private val defaultValue: Any?,
    private val writePreferences: SharedPreferences,
    private val writeKey: String,
) : Preference<Int> {

    /**
     * Held across the whole commit so that concurrent setValue calls write one after another.
     */
    private val mutex = Mutex()

    /**
     * Lazy, then eagerly collected in scope with the current value as its first element.
     */
    override val values: StateFlow<Int> by lazy {
        preferences.observeKey(key) { value }.stateIn(scope, SharingStarted.Eagerly, value)
    }

    /**
     * Example: a defaultValue of 5 fails is String? and matches is Int, so getInt(readKey, 5)
     * runs. A null defaultValue matches is String? first, since null is an instance of every
     * nullable type.
     */
    override val value: Int
        get() = when (defaultValue) {
            is String? -> valuePreferences.getString(readKey, defaultValue)
            is Int -> valuePreferences.getInt(readKey, defaultValue)
            is Long -> valuePreferences.getLong(readKey, defaultValue)
            is Boolean -> valuePreferences.getBoolean(readKey, defaultValue)
            is Float -> valuePreferences.getFloat(readKey, defaultValue)
            is Set<*> -> valuePreferences.getStringSet(readKey, defaultValue as Set<String>)
            is MutableSet<*> -> valuePreferences.getStringSet(readKey, defaultValue as MutableSet<String>)
            else -> throw IllegalArgumentException("Generic type ${Int::class.javaObjectType} is not supported.")
        } as Int

    override suspend fun setValue(value: Int) {
        mutex.withLock {
            // Only NullPointerException is swallowed; other exceptions propagate, and withLock
            // still releases the mutex.
            try {
                writePreferences.edit(commit = true) {
                    // value is a non-null Int, so the Int branch is always taken and putInt stores
                    // it under writeKey.
                    when (val newValue: Any? = value) {
                        is String? -> putString(writeKey, newValue)
                        is Int -> putInt(writeKey, newValue)
                        is Long -> putLong(writeKey, newValue)
                        is Boolean -> putBoolean(writeKey, newValue)
                        is Float -> putFloat(writeKey, newValue)
                        is Set<*> -> putStringSet(writeKey, newValue as Set<String>)
                        is MutableSet<*> -> putStringSet(writeKey, newValue as MutableSet<String>)
                        else -> throw IllegalArgumentException("Generic type ${Int::class.javaObjectType} is not supported.")
                    }
                }
            } catch (e: NullPointerException) {
                // A failing editor write is ignored
            }
        }
    }

    override fun clear() {
        // key is removed before resetValue is written, and both happen after clear has returned.
        scope.launch {
            preferences.edit(commit = true) { remove(key) }
            setValue(resetValue)
        }
    }
}
