package de.elletec.plus.framework.utils

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

// Shares the latest value in the given scope and skips the initial loading state.
fun <T> Flow<T>.cached(scope: CoroutineScope): Flow<T> = map {
        // Widened to LoadEvent<T> so the Loading placeholder fits the same state flow type.
        LoadEvent.Success(it) as LoadEvent<T>
    }.stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = LoadEvent.Loading)
    .filter {
        // Drops the placeholder, so collectors wait for the first real upstream value.
        it != LoadEvent.Loading
    }.map {
        (it as LoadEvent.Success<T>).data
    }
