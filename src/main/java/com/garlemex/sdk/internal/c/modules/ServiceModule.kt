/*
 * Installs mapper factories into a ServiceRegistry, one under each ServiceKeys entry, all
 * registered as Function1. The registry calls invoke, which hands off to registerComponents. Each
 * factory lambda passes the module to a companion resolve helper, and that helper calls the
 * matching private create method to build the mapper. Mappers with no dependencies are built from
 * no-argument constructors. The others fetch their collaborators with getRequired or getAll inside
 * the factory, so those lookups happen when a factory runs, not while the keys are being
 * registered. Several lookups need keys that this module never registers.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.calls.getAll
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.converter.AudioFormatMapper
import com.garlemex.sdk.internal.converter.ContentDownloadMapper
import com.garlemex.sdk.internal.converter.ContextTypeMapper
import com.garlemex.sdk.internal.converter.DatedValueMapper
import com.garlemex.sdk.internal.converter.DownloadItemMapper
import com.garlemex.sdk.internal.converter.DownloadStateMapper2
import com.garlemex.sdk.internal.converter.OfflineExceptionMapper
import com.garlemex.sdk.internal.converter.PlayableContextMapper
import com.garlemex.sdk.internal.converter.PlayableEntryMapper
import com.garlemex.sdk.internal.converter.PlayableIdResolver
import com.garlemex.sdk.internal.converter.PlayableOrderMapper
import com.garlemex.sdk.internal.converter.PlayerExceptionContextMapper
import com.garlemex.sdk.internal.converter.PlayerExceptionMapper
import com.garlemex.sdk.internal.converter.PlayerExceptionSubTypeMapper
import com.garlemex.sdk.internal.converter.PlayerExceptionTypeMapper
import com.garlemex.sdk.internal.converter.PlayerStateMapper
import com.garlemex.sdk.internal.converter.PlayingContextMapper
import com.garlemex.sdk.internal.converter.QualityBitrateMapper
import com.garlemex.sdk.internal.converter.ResultMapper
import com.garlemex.sdk.internal.converter.SecondsTimestampMapper
import com.garlemex.sdk.internal.converter.TrackDownloadableMapper2
import com.garlemex.sdk.internal.converter.TrackPlayableMapper
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.module.StreamKeys

/**
 * Registers the mapper services.
 */
internal class ServiceModule : ServiceInstaller {
    /**
     * Entry point through ServiceInstaller. Calling it again would register every key a second
     * time, and the outcome of re-registering a key is up to ServiceRegistry.
     */
    override fun invoke(registry: ServiceRegistry) {
        registerComponents(registry)
    }

    /**
     * Register all mapper services with the provided registry
     *
     * @param registry The service registry to register services with
     */
    fun registerComponents(registry: ServiceRegistry) {
        // Register core mapper services
        registry.register(Function1::class, ServiceKeys.firstKey) {
            // `this` is passed where a ServiceModule is expected. The companion helpers need it to
            // reach the private create methods.
            resolveWriter(this)
        }

        registry.register(Function1::class, ServiceKeys.secondKey) {
            // Reads fourthKey, which is registered further down in this method, and the rights
            // predicate under AuthKeys.getAuthKey() (DataSourceModule). Both must be present when
            // this factory runs, because each is fetched with getRequired.
            resolveChain(this, registry)
        }

        registry.register(Function1::class, ServiceKeys.thirdKey) {
            // ContentDownloadMapper receives the mappers registered under fifthKey and sixthKey.
            // Both of those are dependency-free factories further down.
            resolveTriple(this, registry)
        }

        registry.register(Function1::class, ServiceKeys.fourthKey) {
            // secondKey's DownloadItemMapper consumes this DatedValueMapper, so changing what is
            // registered here changes that mapper's first argument.
            resolveFunction(this)
        }

        registry.register(Function1::class, ServiceKeys.fifthKey) {
            // Feeds thirdKey as the first argument of ContentDownloadMapper.
            resolveReset(this)
        }

        registry.register(Function1::class, ServiceKeys.sixthKey) {
            // Feeds thirdKey as the second argument of ContentDownloadMapper.
            resolveRefresh(this)
        }

        registry.register(Function1::class, ServiceKeys.seventhKey) {
            // Reads tenthKey, whose own factory reads eleventhKey and twelfthKey, so resolving
            // this key builds three mappers. QualifierNames.sourceName is looked up as a Mapper
            // rather than a Function1, and it must come from another installer.
            resolveCombined(this, registry)
        }

        registry.register(Function1::class, ServiceKeys.eighthKey) {
            resolveRoot(this)
        }

        registry.register(Function1::class, ServiceKeys.ninthKey) {
            resolveState(this)
        }

        registry.register(Function1::class, ServiceKeys.tenthKey) {
            // seventhKey consumes this key. Resolving it builds the eleventhKey and twelfthKey
            // mappers as well.
            resolvePair(this, registry)
        }

        registry.register(Function1::class, ServiceKeys.eleventhKey) {
            // Feeds tenthKey as PlayerExceptionMapper's first argument.
            resolveLoader(this)
        }

        registry.register(Function1::class, ServiceKeys.twelfthKey) {
            // Feeds tenthKey as PlayerExceptionMapper's second argument.
            resolveReader(this)
        }

        registry.register(Function1::class, ServiceKeys.thirteenthKey) {
            resolveCounter(this)
        }

        registry.register(Function1::class, ServiceKeys.fourteenthKey) {
            // Reads every AudioQuality under audioQualityKey with getAll and copies them
            // with toList when this factory runs. Entries registered after that moment are not
            // seen by the mapper.
            resolveList(this, registry)
        }

        registry.register(Function1::class, ServiceKeys.fifteenthKey) {
            // Reads the same audioQualityKey entries as fourteenthKey, but in a separate getAll
            // call. If entries are added between the two factories running, the two mappers can
            // hold different lists.
            resolveSortedList(this, registry)
        }

        registry.register(Function1::class, ServiceKeys.sixteenthKey) {
            resolveBuild(this)
        }

        registry.register(Function1::class, ServiceKeys.seventeenthKey) {
            resolveFlush(this)
        }

        registry.register(Function1::class, ServiceKeys.eighteenthKey) {
            // Depends on nineteenthKey and seventeenthKey. Because nineteenthKey in turn needs
            // StreamKeys.downloadKey, this key can only resolve once that outside key is
            // registered.
            resolveDual(this, registry)
        }

        registry.register(Function1::class, ServiceKeys.nineteenthKey) {
            resolveCallable(this, registry)
        }

        registry.register(Function1::class, ServiceKeys.twentiethKey) {
            // Needs a Function0 under Qualifiers.getSupplierKey(). This module never registers
            // that key.
            resolveSupplied(this, registry)
        }

        registry.register(Function1::class, ServiceKeys.twentiethKeyValue) {
            // The PlayableOrderMapper built here is consumed only by twentyFirstKey's factory. It
            // has no link to twentiethKey, whose factory builds ResultMapper.
            resolveCancel(this)
        }

        registry.register(Function1::class, ServiceKeys.twentyFirstKey) {
            // Resolving this key also resolves twentiethKeyValue.
            resolveWrapper(this, registry)
        }
    }

    /**
     * Each create method builds a new mapper on every call. Whether the registry reuses the result
     * is up to ServiceRegistry.
     */
    private fun createWriterFunction(): Function1<*, *> {
        return PlayerStateMapper()
    }

    private fun createChainFunction(registry: ServiceRegistry): Function1<*, *> {
        // Each getRequired call takes its type argument from the constructor parameter it fills.
        // The fourthKey mapper goes first and the auth-key service second.
        return DownloadItemMapper(
            registry.getRequired(ServiceKeys.fourthKey),
            registry.getRequired(AuthKeys.getAuthKey()),
        )
    }

    private fun createTripleFunction(registry: ServiceRegistry): Function1<*, *> {
        return ContentDownloadMapper(
            registry.getRequired(ServiceKeys.fifthKey),
            registry.getRequired(ServiceKeys.sixthKey),
        )
    }

    private fun createFunctionFunction(): Function1<*, *> {
        return DatedValueMapper()
    }

    private fun createResetFunction(): Function1<*, *> {
        return SecondsTimestampMapper()
    }

    private fun createRefreshFunction(): Function1<*, *> {
        return AudioFormatMapper()
    }

    private fun createCombinedFunction(registry: ServiceRegistry): Function1<*, *> {
        // The type argument is written out because the result is bound to a local first, which
        // leaves no constructor parameter to infer it from.
        val metadataMapper = registry.getRequired<Mapper<*, *>>(QualifierNames.sourceName)
        // The sourceName mapper goes first and tenthKey's PlayerExceptionMapper second.
        return PlayerExceptionContextMapper(metadataMapper, registry.getRequired(ServiceKeys.tenthKey))
    }

    private fun createRootFunction(): Function1<*, *> {
        return DownloadStateMapper2()
    }

    private fun createStateFunction(): Function1<*, *> {
        return OfflineExceptionMapper()
    }

    private fun createPairFunction(registry: ServiceRegistry): Function1<*, *> {
        // eleventhKey's PlayerExceptionTypeMapper goes first and twelfthKey's
        // PlayerExceptionSubTypeMapper second.
        return PlayerExceptionMapper(
            registry.getRequired(ServiceKeys.eleventhKey),
            registry.getRequired(ServiceKeys.twelfthKey),
        )
    }

    private fun createLoaderFunction(): Function1<*, *> {
        return PlayerExceptionTypeMapper()
    }

    private fun createReaderFunction(): Function1<*, *> {
        return PlayerExceptionSubTypeMapper()
    }

    private fun createCounterFunction(): Function1<*, *> {
        return ContextTypeMapper()
    }

    private fun createListFunction(registry: ServiceRegistry): Function1<*, *> {
        // If getAll yields no entries, the mapper is built with an empty list.
        val customQualityMap = registry.getAll<AudioQuality>(audioQualityKey).toList()
        return TrackPlayableMapper(customQualityMap)
    }

    private fun createSortedListFunction(registry: ServiceRegistry): Function1<*, *> {
        // Repeats the lookup in createListFunction on its own, so TrackPlayableMapper and
        // TrackDownloadableMapper2 each hold a separate list.
        val customQualityMap = registry.getAll<AudioQuality>(audioQualityKey).toList()
        return TrackDownloadableMapper2(customQualityMap)
    }

    private fun createBuildFunction(): Function1<*, *> {
        return QualityBitrateMapper()
    }

    private fun createFlushFunction(): Function1<*, *> {
        return PlayableContextMapper()
    }

    private fun createDualFunction(registry: ServiceRegistry): Function1<*, *> {
        // The arguments go nineteenthKey first and then seventeenthKey, the reverse of the key
        // numbering.
        return PlayingContextMapper(
            registry.getRequired(ServiceKeys.nineteenthKey),
            registry.getRequired(ServiceKeys.seventeenthKey),
        )
    }

    private fun createCallableFunction(registry: ServiceRegistry): Function1<*, *> {
        // StreamKeys.downloadKey comes from another module's keys. This factory fails its
        // getRequired lookup unless some other installer has registered that key.
        return PlayableIdResolver(registry.getRequired(StreamKeys.downloadKey))
    }

    private fun createSuppliedFunction(registry: ServiceRegistry): Function1<*, *> {
        // The Function0 found under Qualifiers.getSupplierKey() is the only argument ResultMapper
        // gets.
        return ResultMapper(registry.getRequired(Qualifiers.getSupplierKey()))
    }

    private fun createCancelFunction(): Function1<*, *> {
        return PlayableOrderMapper()
    }

    private fun createWrapperFunction(registry: ServiceRegistry): Function1<*, *> {
        // Wraps the PlayableOrderMapper from twentiethKeyValue.
        return PlayableEntryMapper(registry.getRequired(ServiceKeys.twentiethKeyValue))
    }

    /**
     * The companion has no outer instance, so each helper takes the module explicitly. Being
     * nested in ServiceModule, the helpers can still call its private create methods.
     */
    companion object {
        private fun resolveWriter(module: ServiceModule): Function1<*, *> {
            return module.createWriterFunction()
        }

        /**
         * The registry is passed through unchanged. The helpers that take a registry are exactly
         * those whose create methods look up dependencies.
         */
        private fun resolveChain(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createChainFunction(registry)
        }

        private fun resolveTriple(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createTripleFunction(registry)
        }

        private fun resolveFunction(module: ServiceModule): Function1<*, *> {
            return module.createFunctionFunction()
        }

        private fun resolveReset(module: ServiceModule): Function1<*, *> {
            return module.createResetFunction()
        }

        private fun resolveRefresh(module: ServiceModule): Function1<*, *> {
            return module.createRefreshFunction()
        }

        /**
         * Forwards to createCombinedFunction, which makes the most lookups of any factory in this
         * module.
         */
        private fun resolveCombined(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createCombinedFunction(registry)
        }

        private fun resolveRoot(module: ServiceModule): Function1<*, *> {
            return module.createRootFunction()
        }

        private fun resolveState(module: ServiceModule): Function1<*, *> {
            return module.createStateFunction()
        }

        private fun resolvePair(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createPairFunction(registry)
        }

        private fun resolveLoader(module: ServiceModule): Function1<*, *> {
            return module.createLoaderFunction()
        }

        private fun resolveReader(module: ServiceModule): Function1<*, *> {
            return module.createReaderFunction()
        }

        private fun resolveCounter(module: ServiceModule): Function1<*, *> {
            return module.createCounterFunction()
        }

        /**
         * Forwards to createListFunction, which reads audioQualityKey at the moment this helper is
         * called.
         */
        private fun resolveList(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createListFunction(registry)
        }

        private fun resolveSortedList(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createSortedListFunction(registry)
        }

        private fun resolveBuild(module: ServiceModule): Function1<*, *> {
            return module.createBuildFunction()
        }

        private fun resolveFlush(module: ServiceModule): Function1<*, *> {
            return module.createFlushFunction()
        }

        private fun resolveDual(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createDualFunction(registry)
        }

        private fun resolveCallable(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createCallableFunction(registry)
        }

        private fun resolveSupplied(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createSuppliedFunction(registry)
        }

        private fun resolveCancel(module: ServiceModule): Function1<*, *> {
            return module.createCancelFunction()
        }

        /**
         * Each key follows the same pattern: a ServiceKeys entry, a register call, a create method
         * and a resolve helper here. Adding a mapper means adding all four.
         */
        private fun resolveWrapper(module: ServiceModule, registry: ServiceRegistry): Function1<*, *> {
            return module.createWrapperFunction(registry)
        }
    }
}
