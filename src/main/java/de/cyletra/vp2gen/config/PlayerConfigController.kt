package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.exception.PlayerConfigNotInitializedException
import de.cyletra.vp2gen.model.meta.PlayerConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Concrete [PlayerConfigProvider] implementation.
 * Manages the retrieval and storage of [PlayerConfig].
 *
 * @property preferences Manager to handle the shared preferences where [PlayerConfig] is stored.
 * @property dispatcher Which [CoroutineDispatcher] to use. Defaults to [Dispatchers.Default].
 */
public class PlayerConfigController(
    private val preferences: PlayerPreferences,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : PlayerConfigProvider {

    private var currentPlayerConfig: PlayerConfig? = null
    /**
     * Serializes preference reads and writes, so concurrent first loads read preferences only
     * once.
     */
    private val preferenceLock = Mutex()

    /**
     * Returns the current player config if one is available.
     * If none is available, throws a [PlayerConfigNotInitializedException].
     */
    public fun getCurrentPlayerConfig(): PlayerConfig {
        // A config read here from preferences is not stored in the field, so each call reads again
        // until a suspend getter or setter fills it.
        return currentPlayerConfig ?: run {
            Timber.d("PlayerConfigController::getCurrentPlayerConfig currentPlayerConfig is null. Retrieving config from preferences.")
            preferences.getPlayerConfig() ?: throw PlayerConfigNotInitializedException(
                "Missing PlayerConfig. currentPlayerConfig is null. " +
                    "This should not happen. A player config should be in place always. Further investigation is needed.",
            )
        }
    }

    override suspend fun getPlayerConfig(): PlayerConfig {
        return withContext(dispatcher) {
            if (currentPlayerConfig == null) {
                preferenceLock.withLock {
                    // Re-check under the lock, another caller may have loaded it meanwhile
                    if (currentPlayerConfig == null) {
                        Timber.d("PlayerConfigController::getPlayerConfig currentPlayerConfig is null. Retrieving config from preferences.")
                        currentPlayerConfig = preferences.getPlayerConfig()
                    }
                }
            }
            // Throws instead of returning the interface's null when preferences also hold no
            // config.
            currentPlayerConfig ?: throw PlayerConfigNotInitializedException("PlayerConfig not available.")
        }
    }

    override suspend fun setPlayerConfig(playerConfig: PlayerConfig) {
        withContext(dispatcher) {
            preferenceLock.withLock {
                // An equal config is not written to preferences again.
                if (playerConfig == currentPlayerConfig) return@withLock
                // Set under the lock, so a concurrent first load cannot overwrite it.
                currentPlayerConfig = playerConfig
                preferences.setPlayerConfig(playerConfig)
            }
        }
    }
}
