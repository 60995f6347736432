/*
 * Builds the skip-intro API by binding the skipped flag to the preferences wrapper, the auto-play
 * flow to the provider and seeking to the controls API.
 */
package de.cyletra.player.ui.skip.intro

import de.cyletra.player.ui.di.keys.PlayerUiPreferencesWrapper
import de.cyletra.vp2gen.PlayerControlsApi

object PlayerSkipIntroApiImpl {
    fun invoke(
        preferences: PlayerUiPreferencesWrapper,
        playerStartedWithAutoplay: PlayerStartedWithAutostartProvider,
        playerControlsApi: PlayerControlsApi,
    ) = PlayerSkipIntroApi(
        isLastIntroSkipped = preferences::isIntroSkipped,
        startedWithAutoPlay = playerStartedWithAutoplay.getStartedWithAutoPlay(),
        setIntroSkipped = preferences::setIntroSkipped,
        skipTo = { duration ->
            playerControlsApi.seekTo(duration.inWholeMilliseconds)
        },
    )
}
