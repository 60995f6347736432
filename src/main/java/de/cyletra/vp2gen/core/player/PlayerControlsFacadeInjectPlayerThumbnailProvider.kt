package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.webvtt.PlayerThumbnailProvider

import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Allows to inject a [PlayerThumbnailProvider] object as part of the defined controls facade.
 */
fun PlayerControlsFacade.injectPlayerThumbnailProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): PlayerThumbnailProvider = (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope)
    .get(PlayerThumbnailProvider::class, qualifier, parameters)
