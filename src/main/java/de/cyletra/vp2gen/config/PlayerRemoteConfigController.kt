/*
 * Keeps one remote config per client identifier in a concurrent in-memory map, backed by persisted
 * preferences and refreshed from the network. Network fetches and the slow read path run under one
 * mutex, so stored and cached copies change together. Reads check the map first and fall back to
 * preferences or a default RemoteConfig. Prefetching fetches several clients in parallel under a
 * single lock hold, and only when the current config enables it.
 */
package de.cyletra.vp2gen.config

import androidx.annotation.VisibleForTesting
import de.cyletra.vp2gen.config.model.PlayerRemoteConfigNetworkDataSource
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.exception.PlayerConfigNotInitializedException
import de.cyletra.vp2gen.model.meta.PlayerClient
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class PlayerRemoteConfigController(
    private val preferences: PlayerPreferences,
    private val networkDataSource: PlayerRemoteConfigNetworkDataSource,
    private val playerConfigController: PlayerConfigController,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PlayerCoreContextAwareKoinComponent, PlayerRemoteConfigProvider {

    /**
     * Mutex is not reentrant, so code already holding it calls fetchLocked instead of fetch.
     */
    private val mutex = Mutex()

    @VisibleForTesting
    var currentRemoteConfigs = ConcurrentHashMap<String, RemoteConfig>()

    internal suspend fun fetch(client: PlayerClient) = withContext(ioDispatcher) {
        mutex.withLock {
            fetchLocked(client)
        }
    }

    /**
     * Caller must hold the mutex. A null network result leaves both caches unchanged, and other
     * failures are logged, not thrown.
     */
    internal suspend fun fetchLocked(client: PlayerClient) {
        try {
            networkDataSource.fetch(client)?.let {
                storeConfig(client.clientIdentifier, it)
            }
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being logged and
            // swallowed.
            throw exception
        } catch (@Suppress("TooGenericExceptionCaught") exception: Throwable) {
            Timber.e(exception)
        }
    }

    private suspend fun loadConfig(clientIdentifier: String): RemoteConfig {
        return withContext(ioDispatcher) {
            val remoteConfig =
                preferences.getRemoteConfig(clientIdentifier) ?: RemoteConfig()
            currentRemoteConfigs[clientIdentifier] = remoteConfig
            remoteConfig
        }
    }

    /**
     * Writes preferences before the map, so a cached value has already been handed to persistence.
     */
    private suspend fun storeConfig(clientIdentifier: String, remoteConfig: RemoteConfig) {
        preferences.setRemoteConfig(clientIdentifier, remoteConfig)
        currentRemoteConfigs[clientIdentifier] = remoteConfig
    }

    internal suspend fun fetchIfNotCachedUpdateOtherwise(client: PlayerClient) {
        // If a config is cached, the refresh runs in the background and this returns at once.
        // Otherwise the caller waits for the first fetch.
        val remoteConfig = mutex.withLock { currentRemoteConfigs[client.clientIdentifier] }
        if (remoteConfig != null) {
            coroutineScope.launch { fetch(client) }
        } else {
            fetch(client)
        }
    }

    /**
     * Never loads or suspends. Returns null when the player config is not initialized or nothing
     * is cached yet.
     */
    fun getCurrentRemoteConfig(): RemoteConfig? = try {
        currentRemoteConfigs[playerConfigController.getCurrentPlayerConfig().client.clientIdentifier]
    } catch (e: PlayerConfigNotInitializedException) {
        null
    }

    override suspend fun getRemoteConfig(): RemoteConfig = withContext(ioDispatcher) {
        val clientIdentifier: String = playerConfigController.getPlayerConfig().client.clientIdentifier
        val cachedConfig: RemoteConfig? = currentRemoteConfigs[clientIdentifier]
        // Lock-free fast path for the common cached case.
        if (cachedConfig != null) return@withContext cachedConfig

        mutex.withLock {
            // Checked again because another coroutine may have loaded this client while we waited
            // for the lock.
            val lockedConfig: RemoteConfig? = currentRemoteConfigs[clientIdentifier]
            if (lockedConfig != null) return@withContext lockedConfig

            // loadConfig falls back to a default RemoteConfig, so this path never returns null.
            loadConfig(clientIdentifier).apply {
                currentRemoteConfigs[clientIdentifier] = this
            }
        }
    }

    override fun getUrl(client: PlayerClient) = networkDataSource.getUrl(client)

    fun prefetch(clients: List<PlayerClient>) {
        coroutineScope.launch {
            // Prefetching is skipped when the player config is not initialized.
            if (try {
                    getRemoteConfig().metrics.isPrefetchEnabled
                } catch (e: PlayerConfigNotInitializedException) {
                    false
                }
            ) {
                // The lock is held for the whole batch. The parent launch completes only after all
                // of its child fetches finish, so join waits for every client.
                mutex.withLock {
                    // start fetching in parallel
                    launch {
                        clients.forEach {
                            launch {
                                Timber.d("PlayerRemoteConfigController::Prefetch ${it.clientIdentifier} RemoteConfig started.")
                                fetchLocked(it)
                                Timber.d("PlayerRemoteConfigController::Prefetch ${it.clientIdentifier} RemoteConfig complete.")
                            }
                        }
                    }.apply { join() } // wait for all fetches to complete
                    Timber.d("PlayerRemoteConfigController::Prefetch of ${clients.size} clients complete.")
                }
            }
        }
    }
}
