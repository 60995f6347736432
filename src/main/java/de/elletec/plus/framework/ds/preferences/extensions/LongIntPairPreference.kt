/*
 * Keeps a nullable Long/Int pair in SharedPreferences as a string, converted by PairLongIntMapper
 * in both directions. Reads use readKey, writes use writeKey under a mutex, and clear removes
 * observedKey before writing clearedValue. The values flow is built lazily by
 * LongIntPairValuesInitializer, which re-reads value on each change.
 */
package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.framework.ds.preferences.mapper.PairLongIntMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LongIntPairPreference(
    private val observedPreferences: SharedPreferences,
    private val observedKey: String,
    private val scope: CoroutineScope,
    private val clearedValue: Pair<Long, Int>?,
    private val readPreferences: SharedPreferences,
    private val readKey: String,
    private val writePreferences: SharedPreferences,
    private val writeKey: String
) : Preference<Pair<Long, Int>?> {
    private val mutex = Mutex()
    override val value: Pair<Long, Int>?
        get() {
            // The elvis returns null only if getString itself yields null; any other stored text
            // goes to the parser.
            val serialized = readPreferences.getString(readKey, "") ?: return null
            return PairLongIntMapper.parse(serialized)
        }

    /**
     * The initializer gets this so its flow can read the current value; it runs once, on first
     * access.
     */
    override val values: StateFlow<Pair<Long, Int>?> by lazy(LongIntPairValuesInitializer(observedPreferences , observedKey , scope, this))

    override fun clear() {
        scope.launch {
            val editor = observedPreferences.edit()
            editor.remove(observedKey)
            editor.commit()
            setValue(clearedValue)
        }
    }

    override suspend fun setValue(value: Pair<Long, Int>?) {
        mutex.withLock {
            val formatted = PairLongIntMapper.format(value)
            // A failing write is ignored
            try {
                val editor = writePreferences.edit()
                editor.putString(writeKey, formatted)
                editor.commit()
            } catch (e: NullPointerException) {
            }
        }
    }
}
