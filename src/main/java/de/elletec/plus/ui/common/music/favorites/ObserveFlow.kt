/*
 * Collects the flow, running the action for every value until it completes.
 */
package de.elletec.plus.ui.common.music.favorites

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.observe(action: suspend (value: T) -> Unit) {
    collect(ObserveCollector(action))
}
