/*
 * Koin module that wires the concurrent stream check: an HTTP client provider built with two
 * certificates read from raw resources, plus a network data source and a repository held as
 * singletons, and a controller created on each request.
 */
package de.cyletra.vp2gen.di

import de.cyletra.vp2gen.R
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.csc.CSCHttpClientProvider
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckNetworkDataSource
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckRepository
import de.cyletra.vp2gen.csc.plugins.ConcurrentStreamCheckController
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object PlayerConcurrentStreamCheckModules {
    val modules = module(createdAtStart = false) {
        single {
            // Each resource is read fully into a string and its reader closed by use; because the
            // module is not created at start, this runs only when the single is first resolved.
            val rootCert1 = androidContext().applicationContext.resources
                .openRawResource(R.raw.isrgrootx1).bufferedReader().use { it.readText() }
            val rootCert2 = androidContext().applicationContext.resources
                .openRawResource(R.raw.isrgrootx2).bufferedReader().use { it.readText() }

            CSCHttpClientProvider(okHttpClient = get(), customCertificates = listOf(rootCert1, rootCert2))
        }
        single { ConcurrentStreamCheckNetworkDataSource(get(), remoteConfigProvider = get()) }
        single { ConcurrentStreamCheckRepository(get(), get(), get()) }
        // A factory, not a single: every resolution builds a new controller, while its config
        // provider, scope and error listener come shared from the container.
        factory {
            val remoteConfigProvider: PlayerRemoteConfigProvider = get()
            val applicationScope: CoroutineScope = get()
            val coreErrorListener: PlayerCoreErrorListener = get()
            ConcurrentStreamCheckController(remoteConfigProvider, coreErrorListener, applicationScope)
        }
    }
}
