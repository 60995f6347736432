/*
 * Binds RecordMapper with no qualifier, building it from the unqualified PlaybackEventFactory and
 * NetworkEventFactory bindings.
 */
package com.garlemex.sdk.internal.di2

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.analytics.factory.NetworkEventFactory
import com.garlemex.sdk.internal.analytics.factory.PlaybackEventFactory
import com.garlemex.sdk.internal.c.mapper.RecordMapper

internal class ApModule : ServiceInstaller {
  override fun invoke(registry: ServiceRegistry) {
    register(registry)
  }

  fun register(registry: ServiceRegistry) {
    registry.register(RecordMapper::class, null, false, true) { create(registry) }
  }

  /**
   * These lookups run only when the registry invokes the lambda passed to register, not while this
   * module installs, so the two factories need only be bound before that call.
   */
  private fun create(registry: ServiceRegistry): RecordMapper {
    return RecordMapper(
      config = registry.getRequired(PlaybackEventFactory::class, null),
      store = registry.getRequired(NetworkEventFactory::class, null)
    )
  }
}
