package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider

import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Allows to inject a [PlayerVideoConfigProvider] object as part of the defined controls facade.
 */
fun PlayerControlsFacade.injectPlayerVideoConfigProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): PlayerVideoConfigProvider = (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get(
    PlayerVideoConfigProvider::class,
    qualifier,
    parameters,
)
