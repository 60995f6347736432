/*
 * Starts the player stack once at app startup through AndroidX App Startup. create calls
 * startPlayer, which starts a Koin application bound to the given context and then starts the
 * player UI. It depends on no other initializers.
 */
package de.elletec.plus.functionality.player.cbccommon.startup

import android.content.Context
import androidx.startup.Initializer
import de.cyletra.player.ui.PlayerUiApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class CbcPlayerInitializer : Initializer<Unit> {

    private fun configureKoin(context: Context, koinApplication: KoinApplication) {
        with(koinApplication) {
            androidContext(context)
        }
    }

    override fun create(context: Context) {
        startPlayer(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    fun startPlayer(context: Context) {
        startKoin {
            configureKoin(context, this)
        }
        // Runs after startKoin returns, so the global Koin context already exists here.
        PlayerUiApp.start(context = context)
    }
}
