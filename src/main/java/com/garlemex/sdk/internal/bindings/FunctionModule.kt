package com.garlemex.sdk.internal.bindings

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.mapper.ContainerMapper
import com.garlemex.sdk.internal.mapper.DirectionMapper
import com.garlemex.sdk.internal.mapper.ItemRefMapper
import com.garlemex.sdk.internal.mapper.MediaMapper
import com.garlemex.sdk.internal.mapper.MediaTypeMapper
import com.garlemex.sdk.internal.mapper.QueueItemMapper
import com.garlemex.sdk.internal.mapper.RadioTypeMapper
import com.garlemex.sdk.internal.mapper.ReferenceMapper
import com.garlemex.sdk.internal.mapper.RepeatModeMapper

internal class FunctionModule : ServiceInstaller {

    /**
     * Delegates to register, so both entry points bind the same nine keys.
     */
    override fun invoke(registry: ServiceRegistry) {
        register(registry)
    }

    fun register(registry: ServiceRegistry) {
        // Key ordinals do not follow factory names. For example, sixthKey yields
        // createThirdFunction's MediaMapper, and thirdKey yields createSixthFunction's
        // DirectionMapper. Read the register call to see what a key resolves to.
        registry.register(
            type = Function1::class,
            key = FunctionKeys.firstKey,
            isSingleton = false,
            allowOverride = true,
        ) { createCombinedFunction(registry) }

        registry.register(
            type = Function1::class,
            key = FunctionKeys.fifthKey,
            isSingleton = false,
            allowOverride = true,
        ) { createFirstFunction() }

        // Dependent factories look up their keys inside the factory body, when the factory runs,
        // not at this register call.
        registry.register(
            type = Function1::class,
            key = FunctionKeys.sixthKey,
            isSingleton = false,
            allowOverride = true,
        ) { createThirdFunction(registry) }

        registry.register(
            type = Function1::class,
            key = FunctionKeys.secondKey,
            isSingleton = false,
            allowOverride = true,
        ) { createSecondFunction() }

        registry.register(
            type = Function1::class,
            key = FunctionKeys.seventhKey,
            isSingleton = false,
            allowOverride = true,
        ) { createFourthFunction() }

        registry.register(
            type = Function1::class,
            key = FunctionKeys.eighthKey,
            isSingleton = false,
            allowOverride = true,
        ) { createFifthFunction(registry) }

        registry.register(
            type = Function1::class,
            key = FunctionKeys.thirdKey,
            isSingleton = false,
            allowOverride = true,
        ) { createSixthFunction() }

        registry.register(
            type = Function1::class,
            key = FunctionKeys.ninthKey,
            isSingleton = false,
            allowOverride = true,
        ) { createWrappedFunction(registry) }

        registry.register(
            type = Function1::class,
            key = FunctionKeys.fourthKey,
            isSingleton = false,
            allowOverride = true,
        ) { createLastFunction() }
    }

    private fun createFirstFunction(): Function1<*, *> {
        return ItemRefMapper()
    }

    private fun createSecondFunction(): Function1<*, *> {
        return MediaTypeMapper()
    }

    /**
     * Resolves secondKey, which this module binds to MediaTypeMapper. Overriding that key changes
     * what this MediaMapper receives.
     */
    private fun createThirdFunction(registry: ServiceRegistry): Function1<*, *> {
        return MediaMapper(
            mediaTypeProvider = registry.getRequired(Function1::class, FunctionKeys.secondKey) as Function1<*, *>,
        )
    }

    private fun createFourthFunction(): Function1<*, *> {
        return RadioTypeMapper()
    }

    private fun createFifthFunction(registry: ServiceRegistry): Function1<*, *> {
        return ReferenceMapper(
            mediaProvider = registry.getRequired(Function1::class, FunctionKeys.thirdKey) as Function1<*, *>,
        )
    }

    private fun createSixthFunction(): Function1<*, *> {
        return DirectionMapper()
    }

    private fun createLastFunction(): Function1<*, *> {
        return RepeatModeMapper()
    }

    private fun createWrappedFunction(registry: ServiceRegistry): Function1<*, *> {
        // Resolves fourthKey, which this module binds to RepeatModeMapper.
        return ContainerMapper(
            payloadProvider = registry.getRequired(Function1::class, FunctionKeys.fourthKey) as Function1<*, *>,
        )
    }

    // Built from the functions registered under the fifth to ninth keys.
    private fun createCombinedFunction(registry: ServiceRegistry): Function1<*, *> {
        // None of these keys is a singleton, so each QueueItemMapper gets five fresh dependencies.
        // Their own lookups repeat as well: sixthKey builds a MediaMapper, which resolves
        // secondKey again. The `as Function1<*, *>` casts check only that each entry is a
        // Function1, not its parameter types.
        return QueueItemMapper(
            referenceProvider = registry.getRequired(Function1::class, FunctionKeys.fifthKey) as Function1<*, *>,
            mediaProvider = registry.getRequired(Function1::class, FunctionKeys.sixthKey) as Function1<*, *>,
            directionProvider = registry.getRequired(Function1::class, FunctionKeys.seventhKey) as Function1<*, *>,
            radioProvider = registry.getRequired(Function1::class, FunctionKeys.eighthKey) as Function1<*, *>,
            stateProvider = registry.getRequired(Function1::class, FunctionKeys.ninthKey) as Function1<*, *>,
        )
    }
}
