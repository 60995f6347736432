/*
 * Resolves a PlayerVideoConfigProvider from Koin on demand, so the dependency is fetched when the
 * factory is called rather than when it is built, from the component's own scope or else from the
 * root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerVideoConfigProviderFactory(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?,
) : () -> PlayerVideoConfigProvider {
  override fun invoke(): PlayerVideoConfigProvider {
    val scope =
      if (component is KoinScopeComponent) {
        component.scope
      } else {
        // Reached for plain KoinComponents, which have no scope of their own.
        component.getKoin().scopeRegistry.rootScope
      }
    return scope.get(PlayerVideoConfigProvider::class, qualifier, function)
  }
}
