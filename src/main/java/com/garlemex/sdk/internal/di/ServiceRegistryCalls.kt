package com.garlemex.sdk.internal.di

import kotlin.reflect.KClass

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

/**
 * The same by class and qualifier: a lazy registration makes one instance on first use and keeps
 * it, otherwise each lookup makes a new one; a scope registration joins the entries of getAll.
 */
internal fun <T : Any> ServiceRegistry.register(
    type: KClass<T>,
    qualifier: String?,
    isScope: Boolean,
    lazy: Boolean,
    factory: () -> T,
) = register(type, qualifier, isScope, lazy, factory)

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> ServiceRegistry.getRequired(type: KClass<T>, qualifier: String?): T =
    getRequired(type as KClass<*>, qualifier) as T

/**
 * The same by class and name: with [mustOverride] the factory is added to the entries getAll
 * returns under [name]; a disposable one is not kept, each lookup makes a new one.
 */
@JvmName("registerNamed")
internal fun ServiceRegistry.register(
    clazz: KClass<*>,
    name: String?,
    mustOverride: Boolean,
    canDispose: Boolean,
    factory: () -> Any,
) = register(clazz, name, mustOverride, !canDispose, factory)

/**
 * The typed form with [isShared]: a shared registration makes one instance on first use and keeps it;
 * an [isLazy] one is added to the entries getAll returns under [key] (run when they are collected).
 */
internal inline fun <reified T : Any> ServiceRegistry.register(
    key: String? = null,
    isLazy: Boolean,
    isShared: Boolean,
    noinline factory: () -> T,
) = register(T::class, key, isLazy, isShared, factory)
