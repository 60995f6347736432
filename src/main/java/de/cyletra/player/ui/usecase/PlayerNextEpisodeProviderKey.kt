package de.cyletra.player.ui.usecase

import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import org.koin.core.component.get

/**
 * Key for the next-episode provider the player builder feeds; live reads take the one from the
 * player UI's Koin context.
 */
internal object PlayerNextEpisodeProviderKey :
    PlayerDependencyKey<PlayerNextEpisodeProvider>,
    PlayerUiContextAwareKoinComponent {

    override val liveValue: PlayerNextEpisodeProvider
        get() = get()

    override val previewValue: PlayerNextEpisodeProvider
        get() = PlayerNextEpisodeProvider()
}

internal fun PlayerDependenciesCollection.getNextEpisodeProvider(): PlayerNextEpisodeProvider =
    resolve(PlayerNextEpisodeProviderKey)
