/*
 * Binds SummaryMapper with no qualifier from the unqualified PlaybackEventFactory and
 * NetworkEventFactory, the same inputs ApModule gives RecordMapper.
 */
package com.garlemex.sdk.internal.di2

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.analytics.factory.NetworkEventFactory
import com.garlemex.sdk.internal.analytics.factory.PlaybackEventFactory
import com.garlemex.sdk.internal.c.mapper.SummaryMapper

internal class ApSecondModule : ServiceInstaller {
  override fun invoke(registry: ServiceRegistry) {
    register(registry)
  }

  fun register(registry: ServiceRegistry) {
    registry.register(SummaryMapper::class, null, false, true) { create(registry) }
  }

  /**
   * Both lookups use a null qualifier, so SummaryMapper shares its PlaybackEventFactory binding
   * with RecordMapper rather than with DetailMapper.
   */
  private fun create(registry: ServiceRegistry): SummaryMapper {
    return SummaryMapper(
      config = registry.getRequired(PlaybackEventFactory::class, null),
      store = registry.getRequired(NetworkEventFactory::class, null)
    )
  }
}
