package de.cyletra.player.ui.skip.intro

import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.player.ui.di.keys.getControlsApi
import de.cyletra.player.ui.di.keys.getUiPreferences
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import de.cyletra.player.ui.state.di.withDependencies
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.inject

internal object PlayerSkipIntroUseCaseKey :
    PlayerDependencyKey<PlayerSkipIntroApi>,
    PlayerUiContextAwareKoinComponent {

    /**
     * Because this is a getter, each access builds a new implementation from the current
     * dependencies.
     */
    override val live: PlayerSkipIntroApi
        get() = withDependencies {
            PlayerSkipIntroApiImpl.create(
                userPreferences = getUiPreferences(this),
                startedWithAutoPlay = inject<PlayerStartedWithAutostartProvider>().value,
                controlsApi = getControlsApi(this),
            )
        }

    /**
     * This never skips: autostart is always false, no intro counts as skipped, and writes and
     * seeks are ignored.
     */
    override val preview: PlayerSkipIntroApi
        get() = PlayerSkipIntroApi(
            isLastIntroSkipped = { false },
            startedWithAutoPlay = flowOf(false),
            setIntroSkipped = { _ -> },
            skipTo = { _ -> },
        )
}
