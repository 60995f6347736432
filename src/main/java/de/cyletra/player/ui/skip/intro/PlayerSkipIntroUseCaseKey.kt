/*
 * Supplies the skip-intro API to the reducer's dependency lookup. The live value builds the
 * implementation from UI preferences, the controls API and a Koin-injected autoplay provider. The
 * preview value is a stub that reports no autoplay, never reports a skipped intro, and ignores
 * writes and seeks.
 */
package de.cyletra.player.ui.skip.intro

import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.player.ui.di.keys.controlsApi
import de.cyletra.player.ui.di.keys.uiPreferences
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import de.cyletra.player.ui.state.di.readWith
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.inject

internal object PlayerSkipIntroUseCaseKey :
    PlayerDependencyKey<PlayerSkipIntroApi>,
    PlayerUiContextAwareKoinComponent {

    override val liveValue: PlayerSkipIntroApi
        get() = readWith {
            PlayerSkipIntroApiImpl.invoke(
                preferences = it.uiPreferences,
                playerStartedWithAutoplay = inject<PlayerStartedWithAutostartProvider>().value,
                playerControlsApi = it.controlsApi,
            )
        }

    /**
     * With autoplay false, `Started` maps to false and calls the no-op `setIntroSkipped`, so
     * previews never auto-skip.
     */
    override val previewValue: PlayerSkipIntroApi
        get() = PlayerSkipIntroApi(
            isLastIntroSkipped = { false },
            startedWithAutoPlay = flowOf(false),
            setIntroSkipped = { _ -> },
            skipTo = { _ -> },
        )
}
