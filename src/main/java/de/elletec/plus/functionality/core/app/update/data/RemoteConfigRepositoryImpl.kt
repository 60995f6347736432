/*
 * Turns each one-shot suspend fetch of RemoteConfigDataSource into a cold flow. Every collection
 * runs the fetch again, first emitting Loading and then exactly one Success or Error.
 */
package de.elletec.plus.functionality.core.app.update.data

import de.elletec.plus.functionality.core.app.update.abstractions.RemoteConfigRepository
import de.elletec.plus.functionality.core.app.update.data.firebase.remote.config.RemoteConfigDataSource
import de.elletec.plus.functionality.core.app.update.entities.RemoteConfig
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RemoteConfigRepositoryImpl @Inject constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
) : RemoteConfigRepository {

    override fun observeMobileRemoteConfig(): Flow<LoadEvent<RemoteConfig>> = load { remoteConfigDataSource.fetchMobileRemoteConfig() }

    override fun observeTvRemoteConfig(): Flow<LoadEvent<RemoteConfig>> = load { remoteConfigDataSource.fetchTvRemoteConfig() }

    /**
     * Any failure of fetch other than cancellation, whatever its cause, is reported as
     * CoreError.Client.Parsing.
     */
    private fun load(fetch: suspend () -> RemoteConfig): Flow<LoadEvent<RemoteConfig>> = flow {
        emit(LoadEvent.Loading)
        val result = try {
            LoadEvent.Success(fetch())
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector ends the flow instead of emitting an
            // Error.
            throw e
        } catch (e: Exception) {
            LoadEvent.Error(CoreError.Client.Parsing)
        }
        emit(result)
    }
}
