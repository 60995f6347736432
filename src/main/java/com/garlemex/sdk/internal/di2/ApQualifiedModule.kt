/*
 * Binds DetailMapper with no qualifier, built from the PlaybackEventFactory bound under
 * quaternaryQualifier and the unqualified NetworkEventFactory.
 */
package com.garlemex.sdk.internal.di2

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.analytics.factory.NetworkEventFactory
import com.garlemex.sdk.internal.analytics.factory.PlaybackEventFactory
import com.garlemex.sdk.internal.c.mapper.DetailMapper

internal class ApQualifiedModule : ServiceInstaller {
  override fun invoke(registry: ServiceRegistry) {
    register(registry)
  }

  fun register(registry: ServiceRegistry) {
    registry.register(DetailMapper::class, null, false, true) { create(registry) }
  }

  private fun create(registry: ServiceRegistry): DetailMapper {
    // Unlike ApModule and ApSecondModule, this PlaybackEventFactory lookup is qualified; replacing
    // quaternaryQualifier with null would give DetailMapper the same default binding that
    // RecordMapper and SummaryMapper receive.
    return DetailMapper(
      config = registry.getRequired(PlaybackEventFactory::class, quaternaryQualifier),
      store = registry.getRequired(NetworkEventFactory::class, null)
    )
  }
}
