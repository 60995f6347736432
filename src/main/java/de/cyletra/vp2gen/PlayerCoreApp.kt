/*
 * Starts the player core. It optionally sets up the Koin context, runs each submodule initialiser,
 * and then, on the first call only, runs app-start initialisation and remote-config prefetch for
 * the given clients. Both lazy dependencies are resolved from the Koin context, so that context
 * must exist before they are first used.
 */
package de.cyletra.vp2gen

import android.content.Context
import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.interfaces.PlayerInitiailizer
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.zenvotor.usecase.PlayerZenvotorAppStartInitialisationUseCase
import timber.log.Timber

object PlayerCoreApp {
    private var isPreloaded = false
    private val zenvotorInitialisationUseCase: PlayerZenvotorAppStartInitialisationUseCase by lazy {
        PlayerCoreKoinContext.koin.get()
    }
    private val playerRemoteConfigController: PlayerRemoteConfigController by lazy {
        PlayerCoreKoinContext.koin.get()
    }

    fun initialize(
        context: Context,
        clients: List<PlayerClient>,
        submodules: List<PlayerInitiailizer> = emptyList(),
        withKoin: Boolean = true,
    ) {
        // With withKoin false, the caller must have set up the Koin context, because the lazy
        // fields read from it.
        if (withKoin) PlayerCoreKoinContext.init(context)

        // A failing submodule is logged and skipped, so the remaining submodules still initialise.
        submodules.forEach {
            try {
                it.initialize(context)
            } catch (e: Throwable) {
                Timber.e(e, "Could not initialize submodule")
            }
        }

        if (isPreloaded) {
            Timber.w("PlayerCoreApp is already initialised. Skipping performance improvement methods.")
        } else {
            zenvotorInitialisationUseCase.initialise()
            playerRemoteConfigController.prefetch(clients)
            // The flag is set only after both steps return, so an exception leaves it false and a
            // later call retries them.
            isPreloaded = true
        }
    }
}
