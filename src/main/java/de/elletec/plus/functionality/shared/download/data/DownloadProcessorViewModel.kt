/*
 * Contract for the download processor's view model: a state flow plus start and stop operations,
 * with three possible states.
 */
package de.elletec.plus.functionality.shared.download.data

import kotlinx.coroutines.flow.Flow

interface DownloadProcessorViewModel {
    val state: Flow<State>

    suspend fun startDownloads(personalizationId: String)
    suspend fun stopDownloads()

    sealed class State {
        object Initial : State()
        data class Active(val personalizationId: String) : State()
        object Inactive : State()
    }
}
