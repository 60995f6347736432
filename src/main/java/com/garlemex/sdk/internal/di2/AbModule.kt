/*
 * Binds ClientInfoProvider in the service registry with no qualifier, built from the registry's
 * Clock2. The Clock2 lookup sits inside the factory lambda, so it runs only when the registry
 * invokes that lambda.
 */
package com.garlemex.sdk.internal.di2

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.analytics.client.ClientInfoProvider

internal class AbModule : ServiceInstaller {
  /**
   * Forwards to register, so invoking the module and calling register have the same effect.
   */
  override fun invoke(registry: ServiceRegistry) {
    register(registry)
  }

  fun register(registry: ServiceRegistry) {
    registry.register(ClientInfoProvider::class, null, false, true) { create(registry) }
  }

  private fun create(registry: ServiceRegistry): ClientInfoProvider {
    return ClientInfoProvider(
      clock = registry.getRequired(Clock2::class, null)
    )
  }
}
