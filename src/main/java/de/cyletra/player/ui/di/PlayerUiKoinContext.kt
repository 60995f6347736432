/*
 * Keeps the application context given to init and builds a standalone Koin container from the UI
 * and core module lists the first time getKoin is called. init has to run before that first call,
 * because building the container reads the lateinit appContext. The container is built once
 * through a lazy delegate, so calling init again later changes appContext but does not rebuild it.
 */
package de.cyletra.player.ui.di

import android.content.Context
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.di.PlayerCoreKoinModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication
import timber.log.Timber

/**
 * Configures and exposes the Koin dependency container for the Player UI.
 */
object PlayerUiKoinContext {

    /**
     * Initializes the host application context so the Player UI Koin container can be
     * configured whenever it is first accessed.
     */
    fun init(context: Context) {
        synchronized(lock = this) {
            // A repeated init only logs at debug level and then carries on, overwriting
            // appContext; it never throws.
            if (::appContext.isInitialized) {
                Timber.d("Library PlayerUI has already been initialized. There may be two modules trying to initialize the same library. The library should only be initialized once!")
            }

            // The core container is given the same context, so both libraries are set up by this
            // one call.
            PlayerCoreKoinContext.init(context)
            appContext = context.applicationContext
        }
    }

    /**
     * Returns the configured Koin container.
     */
    fun getKoin(): Koin = koin ?: lazyKoin()

    private var koin: Koin? = null
    private var extraModule: Module? = null
    private lateinit var appContext: Context
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getKoin still create
     * only one container.
     */
    private val koinLazy = lazy { createKoin() }

    private fun lazyKoin() = koinLazy.value

    private fun createKoin(): Koin {
        // listOfNotNull drops extraModule when it is null, so the container is built from the four
        // fixed modules alone.
        val koinModules = listOfNotNull(
            PlayerUiKoinModules.coreModule,
            PlayerUiKoinModules.viewModelModule,
            PlayerCoreKoinModules.geoBlocking,
            PlayerCoreKoinModules.all,
            extraModule
        )

        // koinApplication builds a container that is not registered with the global Koin instance,
        // keeping these definitions separate from the host app's own Koin setup.
        return koinApplication {
            configureKoin(koinModules, this)
        }.koin
    }

    private fun configureKoin(koinModules: List<Module>, koinApplication: KoinApplication) {
        // If init was never called, reading appContext here throws
        // UninitializedPropertyAccessException.
        koinApplication.androidContext(appContext)

        koinApplication.modules(koinModules)
    }
}
