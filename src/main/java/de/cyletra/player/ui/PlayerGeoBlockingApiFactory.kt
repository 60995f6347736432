/*
 * Lazily obtains a PlayerGeoBlockingApi from Koin when called as a function, using the component's
 * scope if it implements KoinScopeComponent and the root scope if not.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.geoblocking.geoblocking.PlayerGeoBlockingApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerGeoBlockingApiFactory(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?,
) : () -> PlayerGeoBlockingApi {
  override fun invoke(): PlayerGeoBlockingApi {
    val scope =
      if (component is KoinScopeComponent) {
        component.scope
      } else {
        component.getKoin().scopeRegistry.rootScope
      }
    // When the parameters definition is non-null, Koin calls it to build the arguments injected
    // into the resolved instance.
    return scope.get(PlayerGeoBlockingApi::class, qualifier, function)
  }
}
