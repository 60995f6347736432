package com.garlemex.sdk.internal.di

/**
 * Typed forms of [ServiceRegistry.register] and [ServiceRegistry.getRequired] that the modules
 * call with a type argument. A registration replaces an earlier one under the same key, which is
 * what override / overwrite ask for.
 */
@Suppress("UNUSED_PARAMETER")
internal inline fun <reified T : Any> ServiceRegistry.register(
    key: String? = null,
    singleton: Boolean = true,
    override: Boolean = true,
    overwrite: Boolean = override,
    noinline factory: () -> T,
) = register(T::class, key, false, singleton, factory)

internal inline fun <reified T : Any> ServiceRegistry.getRequired(key: String? = null): T =
    getRequired(T::class, key) as T
