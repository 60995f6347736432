/*
 * Installs nine Function1 factories into a ServiceRegistry, each under its own FunctionKeys tag,
 * with singleton and multi both false. Five factories build a mapper with no arguments. The other
 * four fetch their constructor arguments from the same registry by key: sixthKey reads secondKey,
 * eighthKey reads thirdKey, ninthKey reads fourthKey, and firstKey reads fifthKey through
 * ninthKey. Reading firstKey therefore pulls in the whole chain. Every lookup sits inside a
 * factory lambda, so it runs only when the registry calls that factory, and each key it names must
 * be registered by then.
 */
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
     * Only forwards to register, so installing through the ServiceInstaller call and calling
     * register directly have the same effect.
     */
    override fun invoke(registry: ServiceRegistry) {
        register(registry)
    }

    /**
     * firstKey's factory is registered before the five keys it reads. This holds only as long as
     * the registry doesn't call a factory before the keys it depends on are registered.
     */
    fun register(registry: ServiceRegistry) {
        // This is the top of the chain. Calling its factory resolves fifthKey through ninthKey,
        // and through three of those it also resolves secondKey, thirdKey and fourthKey.
        registry.register(
            clazz = Function1::class,
            tag = FunctionKeys.firstKey,
            singleton = false,
            multi = false,
        ) { createCombinedFunction(registry) }

        // No registry reads. QueueItemMapper receives this function as its typeMapper.
        registry.register(
            clazz = Function1::class,
            tag = FunctionKeys.fifthKey,
            singleton = false,
            multi = false,
        ) { createFirstFunction() }

        // Reads secondKey each time this factory runs.
        registry.register(
            clazz = Function1::class,
            tag = FunctionKeys.sixthKey,
            singleton = false,
            multi = false,
        ) { createThirdFunction(registry) }

        // No registry reads. sixthKey's factory depends on this entry.
        registry.register(
            clazz = Function1::class,
            tag = FunctionKeys.secondKey,
            singleton = false,
            multi = false,
        ) { createSecondFunction() }

        registry.register(
            clazz = Function1::class,
            tag = FunctionKeys.seventhKey,
            singleton = false,
            multi = false,
        ) { createFourthFunction() }

        // Reads thirdKey each time this factory runs.
        registry.register(
            clazz = Function1::class,
            tag = FunctionKeys.eighthKey,
            singleton = false,
            multi = false,
        ) { createFifthFunction(registry) }

        // No registry reads. eighthKey's factory depends on this entry.
        registry.register(
            clazz = Function1::class,
            tag = FunctionKeys.thirdKey,
            singleton = false,
            multi = false,
        ) { createSixthFunction() }

        // Reads fourthKey each time this factory runs.
        registry.register(
            clazz = Function1::class,
            tag = FunctionKeys.ninthKey,
            singleton = false,
            multi = false,
        ) { createWrappedFunction(registry) }

        // No registry reads. ninthKey's factory depends on this entry.
        registry.register(
            clazz = Function1::class,
            tag = FunctionKeys.fourthKey,
            singleton = false,
            multi = false,
        ) { createLastFunction() }
    }

    private fun createFirstFunction(): Function1<*, *> {
        return ItemRefMapper()
    }

    private fun createSecondFunction(): Function1<*, *> {
        return MediaTypeMapper()
    }

    private fun createThirdFunction(registry: ServiceRegistry): Function1<*, *> {
        // The parameter's declared type fixes F, and function() casts the registry result to it.
        // Generic arguments are erased, so they aren't checked at this point.
        return MediaMapper(
            typeMapper = function(registry, FunctionKeys.secondKey),
        )
    }

    private fun createFourthFunction(): Function1<*, *> {
        return RadioTypeMapper()
    }

    private fun createFifthFunction(registry: ServiceRegistry): Function1<*, *> {
        return ReferenceMapper(
            itemMapper = function(registry, FunctionKeys.thirdKey),
        )
    }

    private fun createSixthFunction(): Function1<*, *> {
        return DirectionMapper()
    }

    private fun createLastFunction(): Function1<*, *> {
        return RepeatModeMapper()
    }

    private fun createWrappedFunction(registry: ServiceRegistry): Function1<*, *> {
        return ContainerMapper(
            typeMapper = function(registry, FunctionKeys.fourthKey),
        )
    }

    // Built from the functions registered under the fifth to ninth keys.
    private fun createCombinedFunction(registry: ServiceRegistry): Function1<*, *> {
        // Each argument is a separate registry lookup. A tag holding a function with different
        // type arguments than the parameter expects passes the erased cast and fails only when
        // that function is used.
        return QueueItemMapper(
            typeMapper = function(registry, FunctionKeys.fifthKey),
            mediaMapper = function(registry, FunctionKeys.sixthKey),
            directionMapper = function(registry, FunctionKeys.seventhKey),
            itemMapper = function(registry, FunctionKeys.eighthKey),
            containerMapper = function(registry, FunctionKeys.ninthKey),
        )
    }

    /** The function registered under [key], typed as the caller takes it. */
    @Suppress("UNCHECKED_CAST")
    private fun <F> function(registry: ServiceRegistry, key: String): F =
        registry.getRequired(Function1::class, key) as F
}
