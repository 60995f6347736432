package com.garlemex.sdk.internal.core.store

import android.content.SharedPreferences

/**
 * A [SetStore] of String that allow to serialize values in a set.
 *
 * @param preferences a [SharedPreferences] instance to store the set
 * @param key the set key in the [SharedPreferences]
 * @param encoder a function that transform the [T] object in a string to store it in [SharedPreferences]
 * @param decoder a function that transform a previously encoded string in a [T] object
 * @param defaultValue the default value returned if no set is saved in the preferences
 */
class PrefStringSet<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val encoder: (T) -> String,
    private val decoder: (String) -> T,
    private val defaultValue: Set<T>
) : SetStore<T> {

    companion object Factory {

        /**
         * A shorthand method to create a PrefStringSet.
         *
         * @param preferences a [SharedPreferences] instance to store the set
         * @param key the set key in the [SharedPreferences]
         * @param defaultValue the default value returned if no set is saved in the preferences
         */
        fun create(
            preferences: SharedPreferences,
            key: String,
            defaultValue: Set<String>? = null
        ): PrefStringSet<String> =
            PrefStringSet(
                preferences,
                key,
                { it },
                { it },
                defaultValue ?: emptySet()
            )
    }

    /**
     * Each call reads the preferences again and decodes every stored string; nothing is cached.
     */
    override fun get(): Set<T> = values

    @Synchronized
    override fun clear() = writeSet(null)

    override fun set(value: Set<T>) = writeSet(value)

    /**
     * Returns null when nothing is stored under key, so the caller can fall back to defaultValue.
     * Decoded values that are equal collapse into one element.
     */
    private fun readSet(): Set<T>? =
        preferences.getStringSet(key, null)?.map(decoder)?.toSet()

    private fun writeSet(set: Set<T>?) {
        val editor = preferences.edit()
        // A null set removes the key, so the next read returns defaultValue.
        editor.putStringSet(
            key,
            set?.map(encoder)?.toSet()
        )
        // apply persists in the background but updates the in-memory preferences at once, so a
        // following read sees the new set.
        editor.apply()
    }

    val values: Set<T>
        get() {
            return readSet() ?: defaultValue
        }

    /**
     * Synchronized so that two add or remove calls on this instance cannot interleave their read
     * and write and lose an element.
     */
    @Synchronized
    override fun add(value: T) {
        set(values + value)
    }

    @Synchronized
    override fun remove(value: T) {
        set(values - value)
    }
}
