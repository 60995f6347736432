package de.elletec.plus.framework.ds.preferences.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Builds the state flow of a long/int pair preference from the changes of its key.
 */
internal class LongIntPairValues(
    private val preferences: SharedPreferences,
    private val key: String,
    private val scope: CoroutineScope,
    private val owner: LongIntPairPreference,
) : () -> StateFlow<Pair<Long, Int>?> {

    /**
     * Each call builds a new state flow, started at once in scope and seeded with owner.value as
     * read at that moment.
     */
    override fun invoke() = preferences.observeKey(key) { owner.value }
        .stateIn(scope, SharingStarted.Eagerly, owner.value)
}
