/*
 * Installs five Mapper factories into a ServiceRegistry under the ProviderKeys tags, all with
 * singleton and multi set to false. Four of them build argument-free entity mappers. The one under
 * firstKey builds a TrackEntityMapper from the mappers stored under secondKey through fifthKey,
 * fetched with the private mapper helper. Those lookups sit inside the factory lambda, so they
 * happen when the registry calls it, not when register runs.
 */
package com.garlemex.sdk.internal.bindings

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.entity.ExtraEntityMapper
import com.garlemex.sdk.internal.entity.ItemEntityMapper
import com.garlemex.sdk.internal.entity.ProfileEntityMapper
import com.garlemex.sdk.internal.entity.SubEntityMapper
import com.garlemex.sdk.internal.entity.TrackEntityMapper
import com.garlemex.sdk.internal.mapping2.Mapper

internal class ProviderModule : ServiceInstaller {

    /**
     * Only forwards to register, so both entry points install the same five factories.
     */
    override fun invoke(registry: ServiceRegistry) {
        register(registry)
    }

    fun register(registry: ServiceRegistry) {
        // Registered before the four keys it reads. This holds only while the registry defers
        // calling the factory until those keys are registered.
        registry.register(
            clazz = Mapper::class,
            tag = ProviderKeys.firstKey,
            singleton = false,
            multi = false,
        ) { createCombinedProvider(registry) }

        // No registry reads. TrackEntityMapper takes this mapper as profileMapper.
        registry.register(
            clazz = Mapper::class,
            tag = ProviderKeys.secondKey,
            singleton = false,
            multi = false,
        ) { createFirstProvider() }

        registry.register(
            clazz = Mapper::class,
            tag = ProviderKeys.thirdKey,
            singleton = false,
            multi = false,
        ) { createSecondProvider() }

        registry.register(
            clazz = Mapper::class,
            tag = ProviderKeys.fourthKey,
            singleton = false,
            multi = false,
        ) { createThirdProvider() }

        registry.register(
            clazz = Mapper::class,
            tag = ProviderKeys.fifthKey,
            singleton = false,
            multi = false,
        ) { createFourthProvider() }
    }

    private fun createFirstProvider(): Mapper<*, *> {
        return ProfileEntityMapper()
    }

    private fun createSecondProvider(): Mapper<*, *> {
        return ItemEntityMapper()
    }

    private fun createThirdProvider(): Mapper<*, *> {
        return SubEntityMapper()
    }

    private fun createFourthProvider(): Mapper<*, *> {
        return ExtraEntityMapper()
    }

    // Built from the four mappers registered under the other keys.
    private fun createCombinedProvider(registry: ServiceRegistry): Mapper<*, *> {
        // mapper() casts each lookup to the parameter's type without checking generic arguments. A
        // mismatched mapper passes here and fails only when TrackEntityMapper uses it.
        return TrackEntityMapper(
            profileMapper = mapper(registry, ProviderKeys.secondKey),
            itemMapper = mapper(registry, ProviderKeys.thirdKey),
            detailMapper = mapper(registry, ProviderKeys.fourthKey),
            extraMapper = mapper(registry, ProviderKeys.fifthKey),
        )
    }

    /** The mapper registered under [key], typed as the caller takes it. */
    @Suppress("UNCHECKED_CAST")
    private fun <M> mapper(registry: ServiceRegistry, key: String): M =
        registry.getRequired(Mapper::class, key) as M
}
