/*
 * Assembles the SDK's event-sending graph. It installs the sub-modules that bind the mappers and
 * the stream request factory, then registers four EventSender implementations, each under its own
 * qualifier from QualifierNames. Each sender pairs one mapper or factory with the unqualified
 * Identified binding. Because EventSender is bound four times, callers must pass the matching
 * qualifier to get a specific sender.
 */
package com.garlemex.sdk.internal.di2

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import android.content.Context
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.identity.Identified
import com.garlemex.sdk.internal.media.events.EventSender
import com.garlemex.sdk.internal.c.logging2.AttemptLogMapper
import com.garlemex.sdk.internal.c.logging2.ConnectionLogMapper
import com.garlemex.sdk.internal.c.logging2.DeliveryLogMapper
import com.garlemex.sdk.internal.c.logging2.PlaybackLogMapper
import com.garlemex.sdk.internal.c.mapper.DetailMapper
import com.garlemex.sdk.internal.c.mapper.RecordMapper
import com.garlemex.sdk.internal.c.mapper.SummaryMapper
import com.garlemex.sdk.internal.events.streaming.StreamRequestFactory

internal class SdkModule(private val context: Context) : ServiceInstaller {
  override fun invoke(registry: ServiceRegistry) {
    register(registry)
  }

  fun register(registry: ServiceRegistry) {
    // Sub-modules go in first because the four EventSender factories below look up DetailMapper,
    // SummaryMapper, RecordMapper and StreamRequestFactory, which these installs bind.
    // DependencyModule receives the Context held by this module.
    registry.install(AbModule())
    registry.install(DependencyModule(context))
    registry.install(ApQualifiedModule())
    registry.install(ApSecondModule())
    registry.install(ApModule())
    registry.install(AfModule())
    // qualifierOne maps to ConnectionLogMapper over DetailMapper, qualifierTwo to
    // DeliveryLogMapper over SummaryMapper, qualifierThree to PlaybackLogMapper over RecordMapper,
    // and qualifierFour to AttemptLogMapper over StreamRequestFactory.
    registry.register(EventSender::class, qualifierOne, false, true) { createFirst(registry) }
    registry.register(EventSender::class, qualifierTwo, false, true) { createSecond(registry) }
    registry.register(EventSender::class, qualifierThree, false, true) { createThird(registry) }
    registry.register(EventSender::class, qualifierFour, false, true) { createFourth(registry) }
  }

  private fun createFirst(registry: ServiceRegistry): EventSender<*> {
    return ConnectionLogMapper(
      factory = registry.getRequired(DetailMapper::class, null),
      identified = registry.getRequired(Identified::class, null)
    )
  }

  private fun createSecond(registry: ServiceRegistry): EventSender<*> {
    return DeliveryLogMapper(
      factory = registry.getRequired(SummaryMapper::class, null),
      identified = registry.getRequired(Identified::class, null)
    )
  }

  private fun createThird(registry: ServiceRegistry): EventSender<*> {
    return PlaybackLogMapper(
      recordMapper = registry.getRequired(RecordMapper::class, null),
      identified = registry.getRequired(Identified::class, null)
    )
  }

  private fun createFourth(registry: ServiceRegistry): EventSender<*> {
    return AttemptLogMapper(
      factory = registry.getRequired(StreamRequestFactory::class, null),
      identified = registry.getRequired(Identified::class, null)
    )
  }
}
