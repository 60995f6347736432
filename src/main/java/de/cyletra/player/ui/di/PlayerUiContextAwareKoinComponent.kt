package de.cyletra.player.ui.di

import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent

/**
 * Provides access to the PlayerUI Koin container for classes that use
 * `KoinComponent` delegates, such as ViewModels.
 *
 * Example usage:
 * ```
 * class MyViewModel :
 *     ViewModel(),
 *     PlayerUiContextAwareKoinComponent {
 *
 *     private val appContext by inject<Context>()
 * }
 * ```
 */
interface PlayerUiContextAwareKoinComponent : PlayerCoreContextAwareKoinComponent {
    /**
     * Injections resolve from the Player UI container, not the core one. The container is built on
     * first call.
     */
    override fun getKoin() = PlayerUiKoinContext.getKoin()
}
