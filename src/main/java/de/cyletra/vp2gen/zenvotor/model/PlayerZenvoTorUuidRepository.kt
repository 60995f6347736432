/*
 * Supplies the ZenvoTor UUID, preferring the value stored in player preferences. It falls back to
 * the network data source when nothing is stored or the stored text does not parse. A fetched
 * value is saved so later calls reuse it, and clearZenvoTorUuid removes it so the next lookup
 * fetches again.
 */
package de.cyletra.vp2gen.zenvotor.model

import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerZenvoTorUuidException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale
import java.util.UUID

public class PlayerZenvoTorUuidRepository(
    private val zenvoTorUuidNetworkDataSource: PlayerZenvoTorUuidNetworkDataSource,
    private val playerPreferences: PlayerPreferences,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    public suspend fun clearZenvoTorUuid(): Unit = withContext(ioDispatcher) {
        playerPreferences.clearZenvoTorUuid()
    }

    public suspend fun getZenvoTorUuid(): String? = withContext(ioDispatcher) {
        val persistedZenvoTorUuid = playerPreferences.getZenvoTorUuid()
            ?: return@withContext fetchAndSaveUuid()

        // validate that the uuid is valid and well-formatted
        return@withContext try {
            // Parsing and reprinting normalises the text, e.g.
            // "123e4567-e89b-12d3-a456-426614174000" becomes
            // "123E4567-E89B-12D3-A456-426614174000". The result is returned but not written back.
            UUID.fromString(persistedZenvoTorUuid).toString().uppercase(Locale.getDefault())
        } catch (ex: IllegalArgumentException) {
            Timber.e(ex)
            // The unparseable stored value is overwritten only if this fetch succeeds.
            fetchAndSaveUuid()
        }
    }

    private suspend fun fetchAndSaveUuid(): String? {
        // Network and parse failures are reported and turned into null, so callers get null
        // instead of an exception.
        val uuid = runCatching {
            zenvoTorUuidNetworkDataSource.getUuid().uuid
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                errorReportingProvider.report(PlayerZenvoTorUuidException(it))
                null
            },
        )
        // Only a non-null value is saved, and it is returned as received, without the uppercasing
        // applied to stored values.
        uuid?.let {
            playerPreferences.setZenvoTorUuid(it)
        }
        return uuid
    }
}
