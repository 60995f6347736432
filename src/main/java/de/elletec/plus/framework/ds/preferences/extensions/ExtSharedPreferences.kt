/*
 * Factory extensions turn a SharedPreferences receiver into typed Preference objects, and
 * observeKey supplies the change stream they build on. Every factory passes the receiver as the
 * observed, read and write store, and passes the same key for all three roles, so one entry is
 * observed, read and written. Each default-related parameter receives the caller's defaultValue.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * defaultValue serves both as the read fallback and as the value restored by clear.
 */
fun SharedPreferences.booleanPreference(
    scope: CoroutineScope,
    key: String,
    defaultValue: Boolean
): Preference<Boolean> = BooleanPreference(
    preferences = this,
    key = key,
    scope = scope,
    defaultValue = defaultValue,
    readPreferences = this,
    readKey = key,
    readDefault = defaultValue,
    writePreferences = this,
    writeKey = key
)

fun SharedPreferences.darkModeSettingPreference(
    scope: CoroutineScope,
    key: String,
    defaultValue: DarkModeSetting
): Preference<DarkModeSetting> = DarkModeSettingPreference(
    preferences = this,
    key = key,
    scope = scope,
    resetValue = defaultValue,
    valuePreferences = this,
    readKey = key,
    defaultSetting = defaultValue,
    writePreferences = this,
    writeKey = key
)

fun SharedPreferences.intPreference(
    scope: CoroutineScope,
    key: String,
    defaultValue: Int
): Preference<Int> = IntPreference(
    preferences = this,
    key = key,
    scope = scope,
    resetValue = defaultValue,
    valuePreferences = this,
    readKey = key,
    defaultValue = defaultValue,
    writePreferences = this,
    writeKey = key
)

/**
 * The default is nullable here and is passed only as clearedValue. There is no separate read
 * default.
 */
fun SharedPreferences.longIntPairPreference(
    scope: CoroutineScope,
    key: String,
    defaultValue: Pair<Long, Int>?
): Preference<Pair<Long, Int>?> = LongIntPairPreference(
    observedPreferences = this,
    observedKey = key,
    scope = scope,
    clearedValue = defaultValue,
    writePreferences = this,
    writeKey = key,
    readPreferences = this,
    readKey = key
)

fun SharedPreferences.longPreference(
    scope: CoroutineScope,
    key: String,
    defaultValue: Long
): Preference<Long> = LongPreference(
    observedPreferences = this,
    observedKey = key,
    scope = scope,
    clearedValue = defaultValue,
    readPreferences = this,
    readKey = key,
    defaultValue = defaultValue,
    writePreferences = this,
    writeKey = key
)

fun SharedPreferences.longSetPreference(
    scope: CoroutineScope,
    key: String,
    defaultValue: Set<Long>
): Preference<Set<Long>> = LongSetPreference(
    preferences = this,
    key = key,
    scope = scope,
    defaultValue = defaultValue,
    readPreferences = this,
    readKey = key,
    readDefault = defaultValue,
    writePreferences = this,
    writeKey = key
)

fun SharedPreferences.setOfStringLongPreference(
    scope: CoroutineScope,
    key: String,
    defaultValue: Set<Pair<String, Long>>
): Preference<Set<Pair<String, Long>>> = SetOfStringLongPreference(
    preferences = this,
    key = key,
    scope = scope,
    defaultValue = defaultValue,
    writePreferences = this,
    writeKey = key,
    readPreferences = this,
    readKey = key
)

fun SharedPreferences.stringSetPreference(
    scope: CoroutineScope,
    key: String,
    defaultValue: Set<String>
): Preference<Set<String>> = StringSetPreference(
    preferences = this,
    key = key,
    scope = scope,
    defaultValue = defaultValue,
    readPreferences = this,
    readKey = key,
    readDefaultValue = defaultValue,
    writePreferences = this,
    writeKey = key
)

/**
 * Cold flow. Each collector gets one reader() result at start and another whenever the listener
 * reports this exact key. The new value is always re-read through reader, never taken from the
 * callback.
 */
internal fun <T> SharedPreferences.observeKey(
    key: String,
    reader: () -> T
): Flow<T> = callbackFlow {
    // Sends the current value first, so a collector has data even if the key never changes.
    send(reader())
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (key == changedKey) {
            // trySend is used because the listener is a plain callback and cannot suspend.
            trySend(reader())
        }
    }
    // Registration happens after the first send, so a change between the two is picked up only by
    // the next notification.
    registerOnSharedPreferenceChangeListener(listener)
    // Suspends until the collector cancels, then unregisters. While suspended, this coroutine
    // holds a strong reference to the listener, which matters because SharedPreferences keeps only
    // weak references to registered listeners.
    awaitClose {
        unregisterOnSharedPreferenceChangeListener(listener)
    }
}

/**
 * Generic over T. defaultValue is passed both as defaultValue and as fallbackValue, so a string
 * key with default "" reads "" when absent.
 */
fun <T> SharedPreferences.stringPreference(
    scope: CoroutineScope,
    key: String,
    defaultValue: T
): Preference<T> = StringPreference(
    preferences = this,
    key = key,
    scope = scope,
    defaultValue = defaultValue,
    readPreferences = this,
    readKey = key,
    fallbackValue = defaultValue,
    writePreferences = this,
    writeKey = key
)
