/*
 * Binds StreamRequestFactory in the service registry with no qualifier, wiring it from the
 * unqualified SessionEventBuilder and ServiceFactory bindings. Both lookups sit inside the factory
 * lambda, so they run when the registry calls it, and both types must be registered by then.
 */
package com.garlemex.sdk.internal.di2

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.analytics.factory.ServiceFactory
import com.garlemex.sdk.internal.analytics.factory.SessionEventBuilder
import com.garlemex.sdk.internal.events.streaming.StreamRequestFactory

internal class AfModule : ServiceInstaller {
  override fun invoke(registry: ServiceRegistry) {
    register(registry)
  }

  fun register(registry: ServiceRegistry) {
    registry.register(StreamRequestFactory::class, null, false, true) { create(registry) }
  }

  private fun create(registry: ServiceRegistry): StreamRequestFactory {
    return StreamRequestFactory(
      playbackSessionHandler = registry.getRequired(SessionEventBuilder::class, null),
      settings = registry.getRequired(ServiceFactory::class, null)
    )
  }
}
