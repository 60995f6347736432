package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.speed.PlayerSpeedProvider

import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Allows to inject a [PlayerSpeedProvider] object as part of the defined controls facade.
 */
fun PlayerControlsFacade.injectPlayerSpeedProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null,
): PlayerSpeedProvider = (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get(
    PlayerSpeedProvider::class,
    qualifier,
    parameters,
)
