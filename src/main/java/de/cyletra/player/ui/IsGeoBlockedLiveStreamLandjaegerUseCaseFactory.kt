/*
 * Acts as a no-argument provider that resolves an IsGeoBlockedLiveStreamLandjaegerUseCase from
 * Koin only when invoked, choosing the component's own scope if it has one and the root scope
 * otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.pppdata.geoblocking.IsGeoBlockedLiveStreamLandjaegerUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IsGeoBlockedLiveStreamLandjaegerUseCaseFactory(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?,
) : () -> IsGeoBlockedLiveStreamLandjaegerUseCase {
  override fun invoke(): IsGeoBlockedLiveStreamLandjaegerUseCase {
    val scope =
      if (component is KoinScopeComponent) {
        component.scope
      } else {
        component.getKoin().scopeRegistry.rootScope
      }
    // A null qualifier selects the unqualified definition, and Koin throws here if no matching
    // definition exists.
    return scope.get(IsGeoBlockedLiveStreamLandjaegerUseCase::class, qualifier, function)
  }
}
