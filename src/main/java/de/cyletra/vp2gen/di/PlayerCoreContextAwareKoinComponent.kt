package de.cyletra.vp2gen.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Ensures that when a class implementing this interface is first created, Koin module which
 * resolves the instance will be installed.
 */
interface PlayerCoreContextAwareKoinComponent : KoinComponent {
    /**
     * Resolves from the library's own Koin instance rather than any global one the host app may
     * start.
     */
    override fun getKoin(): Koin = PlayerCoreKoinContext.koin
}
