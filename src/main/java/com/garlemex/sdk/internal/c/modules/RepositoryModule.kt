/*
 * Registers four Mapper instances in a service registry, told apart only by QualifierNames because
 * they all share the raw Mapper type. They form a chain. The batchName mapper (ContextTypeMapper)
 * feeds the cacheName mapper (PlayingContextMapper), which feeds the sourceName mapper
 * (InternalPlayableMapper) along with two Function1 converters under ServiceKeys thirteenthKey and
 * fourteenthKey. The targetName mapper (RepeatModeMapper) stands alone.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.ca.model.ContentType2
import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.context.DeezerContextType
import com.garlemex.sdk.player.model.context.DeezerPlayingContext
import com.garlemex.sdk.internal.mapping2.ContextTypeMapper
import com.garlemex.sdk.internal.mapping2.InternalPlayableMapper
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.mapping2.PlayingContextMapper
import com.garlemex.sdk.internal.mapping2.RepeatModeMapper

internal class RepositoryModule : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registerAll(registry)
    }

    fun registerAll(registry: ServiceRegistry) {
        registry.register(
            Mapper::class,
            QualifierNames.sourceName,
            createsInstances = false,
            dependencies = true,
            factory = { buildCombined(registry) }
        )
        registry.register(
            Mapper::class,
            QualifierNames.targetName,
            createsInstances = false,
            dependencies = true,
            factory = { buildRemote() }
        )
        registry.register(
            Mapper::class,
            QualifierNames.cacheName,
            createsInstances = false,
            dependencies = true,
            factory = { buildCached(registry) }
        )
        registry.register(
            Mapper::class,
            QualifierNames.batchName,
            createsInstances = false,
            dependencies = true,
            factory = { createMemory() }
        )
    }

    private fun createMemory(): Mapper<*, *> {
        return ContextTypeMapper()
    }

    /**
     * Needs nothing from the registry, unlike the source and cache mappers.
     */
    private fun buildRemote(): Mapper<*, *> {
        return RepeatModeMapper()
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildCombined(registry: ServiceRegistry): Mapper<*, *> {
        return InternalPlayableMapper(
            registry.getRequired(
                Function1::class,
                ServiceKeys.thirteenthKey
            ) as (DeezerContextType) -> ContentType2,
            registry.getRequired(
                Function1::class,
                ServiceKeys.fourteenthKey
            ) as (TrackDeezerPlayable) -> TrackMetadata,
            registry.getRequired(
                Mapper::class,
                QualifierNames.cacheName
            ) as Mapper<DeezerPlayingContext, StringPair>
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildCached(registry: ServiceRegistry): Mapper<*, *> {
        return PlayingContextMapper(
            registry.getRequired(
                Mapper::class,
                QualifierNames.batchName
            ) as Mapper<DeezerContextType, String>
        )
    }
}
