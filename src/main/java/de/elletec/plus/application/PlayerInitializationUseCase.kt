/*
 * Returns a cold flow that, when collected, launches two jobs in the caller's scope, waits for
 * both and emits one combined flag. runInit turns an exception in any step into a logged false.
 */
package de.elletec.plus.application

import android.content.Context
import androidx.startup.AppInitializer
import dagger.hilt.android.qualifiers.ApplicationContext
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.startup.DeezerAuthInitializer
import de.elletec.plus.startup.DeezerPlayerInitializer
import de.elletec.plus.startup.PlayerInitializer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Starts the video player and the music SDK (auth first, then its player) through androidx.startup.
 * Emits true once all of them started, false if one of them failed.
 */
class PlayerInitializationUseCase @Inject internal constructor(
    @ApplicationContext private val context: Context,
    private val playerInitializer: PlayerInitializer,
    private val deezerAuthInitializer: DeezerAuthInitializer,
    private val deezerPlayerInitializer: DeezerPlayerInitializer,
    private val logger: Logger,
) {

    /**
     * Nothing starts until the flow is collected, and each collection runs the initializers again
     * and emits once.
     */
    fun initializePlayers(scope: CoroutineScope): Flow<Boolean> = flow {
        val appInitializer = AppInitializer.getInstance(context)
        // Started in the passed scope rather than the flow's, so video and music start-up run side
        // by side.
        val video = scope.async { runInit("video player") { playerInitializer.initPlayer(appInitializer) } }
        val music = scope.async {
            // && short-circuits, so the music player step is skipped when music auth fails.
            runInit("music auth") { deezerAuthInitializer.initDeezerAuth(appInitializer) } &&
                runInit("music player") { deezerPlayerInitializer.initDeezerPlayer(appInitializer) }
        }
        // For example, video true and music false gives false; only both true gives true.
        emit(awaitAll(video, music).all { it })
    }

    /**
     * Catches Exception only, so an Error is not turned into false and still propagates.
     */
    private fun runInit(name: String, block: () -> Unit): Boolean =
        try {
            block()
            true
        } catch (e: Exception) {
            logger.e(LOG_TAG, "Initializing the $name failed", e)
            false
        }

    private companion object {
        const val LOG_TAG = "PlayerInitialization"
    }
}
