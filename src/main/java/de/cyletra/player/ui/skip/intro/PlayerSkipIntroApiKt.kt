/*
 * Resolves the skip-intro API by its key; a result of another type fails the cast.
 */
package de.cyletra.player.ui.skip.intro

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection

fun PlayerDependenciesCollection.skipIntroApi() = resolve(
    key = PlayerSkipIntroUseCaseKey,
) as PlayerSkipIntroApi
