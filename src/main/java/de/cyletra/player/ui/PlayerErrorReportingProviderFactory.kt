/*
 * Supplies a PlayerErrorReportingProvider on demand by asking Koin each time it is invoked, which
 * lets callers hold the factory before the dependency is needed.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerErrorReportingProviderFactory(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?,
) : () -> PlayerErrorReportingProvider {
  override fun invoke(): PlayerErrorReportingProvider {
    // Scope-aware components see their own scoped definitions; others resolve against the root
    // scope.
    val scope =
      if (component is KoinScopeComponent) {
        component.scope
      } else {
        component.getKoin().scopeRegistry.rootScope
      }
    return scope.get(PlayerErrorReportingProvider::class, qualifier, function)
  }
}
