/*
 * Connects the SmartClientCore once during app start, handing it a facade whose members all throw.
 * Calling initialise only launches a coroutine on the player scope and returns. The connect then
 * runs in that coroutine while holding the connect mutex shared with ZenvotorController. The
 * isInitialised flag, checked inside that lock, turns later calls into no-ops once a connect has
 * succeeded. Each connect is timed through the startup measurement provider under one label.
 */
package de.cyletra.vp2gen.zenvotor.usecase

import android.view.View

import de.cyletra.vp2gen.config.PlayerStartupMeasurementProvider
import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import de.cyletra.vp2gen.zenvotor.ZenvotorController

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

import tv.zenvotor.smartclientcore.PLAYER_EVENT_MAP
import tv.zenvotor.smartclientcore.SmartClientCore
import tv.zenvotor.smartclientcore.interfaces.ContentSource
import tv.zenvotor.smartclientcore.interfaces.CoreInstanceInterface
import tv.zenvotor.smartclientcore.interfaces.ElementSize
import tv.zenvotor.smartclientcore.interfaces.EnvironmentVars
import tv.zenvotor.smartclientcore.interfaces.FacadeBase
import tv.zenvotor.smartclientcore.interfaces.FriendlyObstruction
import tv.zenvotor.smartclientcore.interfaces.MediaError

/**
 * Initialises the Zenvotor SmartClientCore by connecting a dummy version of the Facade.
 */
class PlayerZenvotorAppStartInitialisationUseCase(
    private val playerCoroutineScope: PlayerCoroutineScope,
    private val startupMeasurementProvider: PlayerStartupMeasurementProvider,
    private val smartClientCore: SmartClientCore.Companion = SmartClientCore
) {
    /**
     * Read and written only while connectMutex is held, so concurrent initialise calls see a
     * consistent value.
     */
    private var isInitialised = false

    /**
     * Returns at once; the connect runs later in the launched coroutine, so callers cannot rely on
     * it having finished.
     */
    fun initialise() {
        playerCoroutineScope.launch {
            // The same mutex as ZenvotorController, so this connect never overlaps another
            // connect there. The check below then makes repeated calls connect only once.
            ZenvotorController.connectMutex.withLock {
                if (!isInitialised) {
                    // start and end use the same label, and end sits in finally so the measurement
                    // is closed even when connect throws.
                    startupMeasurementProvider.start("INITIAL smartClientCore.connect")
                    val coreInstanceInterface: CoreInstanceInterface = try {
                        smartClientCore.connect(ZenvotorDummyFacade())
                    } finally {
                        startupMeasurementProvider.end("INITIAL smartClientCore.connect")
                    }
                    // the connected core instance is held in a local variable
                }
                // Reached only when connect returned or the flag was already set. If connect
                // throws, the exception leaves the lock first, the flag stays false, and a later
                // initialise tries again.
                isInitialised = true
            }
        }
    }

    /**
     * Used only to make the first connect. Every property and method throws, so any call the core
     * makes into this facade fails with ZenvotorDummyInitialisationException.
     */
    private class ZenvotorDummyFacade: FacadeBase {
        override fun getCurrentTime(): Double = throw ZenvotorDummyInitialisationException()
        override fun getPlayerElement(): View = throw ZenvotorDummyInitialisationException()
        override fun getCurrentContentSource(): ContentSource = throw ZenvotorDummyInitialisationException()
        override fun getVolume(): Double = throw ZenvotorDummyInitialisationException()
        override fun getFriendlyObstructions(): Array<FriendlyObstruction> = throw ZenvotorDummyInitialisationException()
        override fun getViewportSize(): ElementSize = throw ZenvotorDummyInitialisationException()
        override fun getPlayerSize(): ElementSize = throw ZenvotorDummyInitialisationException()
        override fun isPaused(): Boolean = throw ZenvotorDummyInitialisationException()
        override fun isMuted(): Boolean = throw ZenvotorDummyInitialisationException()
        override fun getError(): MediaError = throw ZenvotorDummyInitialisationException()
        override fun getDuration(): Double = throw ZenvotorDummyInitialisationException()

        override fun handshakeVersion(apiFacade: String): String = throw ZenvotorDummyInitialisationException()

        override fun play() = throw ZenvotorDummyInitialisationException()

        override fun pause() = throw ZenvotorDummyInitialisationException()

        override fun seek(offset: Double) = throw ZenvotorDummyInitialisationException()

        override fun mute() = throw ZenvotorDummyInitialisationException()

        override fun unmute() = throw ZenvotorDummyInitialisationException()

        override fun setVolume(volume: Double) = throw ZenvotorDummyInitialisationException()

        /**
         * The suspend members throw only once they are invoked, in the same way as the plain ones.
         */
        override suspend fun load(url: String, autoPlay: Boolean, disableSeeking: Boolean): Boolean =
            throw ZenvotorDummyInitialisationException()

        override fun getEnvironmentVars(adBreakType: String): EnvironmentVars =
            throw ZenvotorDummyInitialisationException()

        override suspend fun lockContent(): ContentSource = throw ZenvotorDummyInitialisationException()

        override suspend fun releaseContent(): Boolean = throw ZenvotorDummyInitialisationException()

        override fun addEventListener(event: PLAYER_EVENT_MAP, callback: () -> Unit) =
            throw ZenvotorDummyInitialisationException()

        override fun removeEventListener(event: PLAYER_EVENT_MAP, callback: () -> Unit) =
            throw ZenvotorDummyInitialisationException()
    }

    /**
     * An IllegalStateException subtype, so any code catching IllegalStateException also catches
     * calls into the dummy facade.
     */
    private class ZenvotorDummyInitialisationException: IllegalStateException(
        "The ZenvotorDummyFacade is used for Zenvotor App initialisation only." +
            "Do not use the Facade in interaction with Advertisement."
    )
}
