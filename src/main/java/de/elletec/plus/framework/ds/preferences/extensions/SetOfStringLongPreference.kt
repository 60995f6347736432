/*
 * Stores a set of string and long pairs as a string set, with each pair converted to and from one
 * string entry by PairStringLongMapper. Reads come from readPreferences under readKey, while
 * writes go to writePreferences under writeKey and hold a mutex. The observed flow and clear use
 * the separate preferences and key. SetOfStringLongValues builds values from this instance on
 * first access, and clear resets the store asynchronously in scope.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.framework.ds.preferences.mapper.PairStringLongMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SetOfStringLongPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val defaultValue: Set<Pair<String, Long>>,
    private val readPreferences: SharedPreferences,
    private val readKey: String,
    private val writePreferences: SharedPreferences,
    private val writeKey: String
) : Preference<Set<Pair<String, Long>>> {

    /**
     * Serializes setValue calls so that concurrent writers cannot interleave their edit and commit
     * on the write key.
     */
    private val writeMutex: Mutex = Mutex()

    override val value: Set<Pair<String, Long>>
        get() {
            // A missing key yields the empty default, and the elvis also covers a null return, so
            // callers never see null.
            val pairEntries: Set<String> = readPreferences.getStringSet(readKey, emptySet()) ?: return emptySet()
            // Entries the mapper cannot parse come back as null and are dropped. Equal parsed
            // pairs collapse in toSet, so two stored strings that give the same pair count once.
            return pairEntries.mapNotNull(PairStringLongMapper::parse).toSet()
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun setValue(value: Set<Pair<String, Long>>) {
        writeMutex.withLock {
            // The formatted value is a Set<String>, so the when below takes its Set<*> branch and
            // stores it with putStringSet. The cast to Any only lets the when test its runtime
            // type.
            val formattedValue = value.map(PairStringLongMapper::format).toSet() as Any
            try {
                writePreferences.edit().also { editor ->
                    @Suppress("UNCHECKED_CAST_TO_NULLABLE")
                    when (formattedValue) {
                        is String? -> editor.putString(writeKey, formattedValue)
                        is Int -> editor.putInt(writeKey, formattedValue)
                        is Long -> editor.putLong(writeKey, formattedValue)
                        is Boolean -> editor.putBoolean(writeKey, formattedValue)
                        is Float -> editor.putFloat(writeKey, formattedValue)
                        is Set<*> -> editor.putStringSet(writeKey, formattedValue as Set<String>)
                        is MutableSet<*> -> editor.putStringSet(writeKey, formattedValue as MutableSet<String>)
                        else -> throw IllegalArgumentException("Generic type ${Set::class.java} is not supported.")
                    }
                    // Commit writes synchronously while the mutex is held, and its Boolean result
                    // is ignored.
                    editor.commit()
                }
            } catch (nullPointerException: NullPointerException) {
                // a failed write is ignored
            }
        }
    }

    /**
     * Lazy, so the key observer and its eager collection start only when values is first read. The
     * resulting StateFlow is then reused for this instance.
     */
    private val valuesLazy: Lazy<StateFlow<Set<Pair<String, Long>>>> = lazy {
        SetOfStringLongValues(preferences, key, scope, this).invoke()
    }

    override val values: StateFlow<Set<Pair<String, Long>>>
        get() = valuesLazy.value

    override fun clear() {
        // Clear returns before the reset runs, so reading value straight after it may still give
        // the old set.
        scope.launch {
            preferences.clearSetOfStringLongPreference(key, this@SetOfStringLongPreference, defaultValue)
        }
    }
}
