package de.cyletra.vp2gen.core.player

import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Allows to inject a [PlayerProvider] object as part of the defined controls facade.
 */
fun PlayerControlsFacade.injectPlayerProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): PlayerProvider = (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get(
    PlayerProvider::class,
    qualifier,
    parameters,
)
