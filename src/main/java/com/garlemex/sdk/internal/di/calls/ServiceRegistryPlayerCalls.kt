package com.garlemex.sdk.internal.di.calls

import com.garlemex.sdk.internal.di.ServiceRegistry
import kotlin.reflect.KClass

/**
 * The register / lookup forms the player modules call (kept in their own package: their
 * parameter types equal other modules' forms in di, only the names differ). As everywhere in this registry, a factory
 * runs only on lookup; a multi registration joins the entries getAll returns under its key, the
 * others replace the entry under the same key.
 */

/** [eager] registrations are collected (getAll); [replace] ones keep the instance made on first use. */
@JvmName("registerEager")
internal fun <T : Any, C : KClass<T>> ServiceRegistry.register(
    clazz: C,
    qualifier: String? = null,
    eager: Boolean,
    replace: Boolean,
    factory: () -> T,
) = register(clazz, qualifier, eager, replace, factory)

/** [createsInstances] registrations are collected (getAll); [dependencies] ones keep one instance. */
@JvmName("registerCreating")
internal fun <T> ServiceRegistry.register(
    clazz: KClass<*>,
    qualifier: String? = null,
    createsInstances: Boolean,
    dependencies: Boolean,
    factory: () -> T,
) = register(clazz, qualifier, createsInstances, dependencies) { requireNotNull(factory()) }

/** [allowOverrides] registrations are collected (getAll); [eagerCreate] ones keep one instance. */
@JvmName("registerOverridable")
internal fun <T : Any, C : KClass<*>> ServiceRegistry.register(
    clazz: C,
    key: String? = null,
    allowOverrides: Boolean,
    eagerCreate: Boolean,
    factory: () -> T,
) = register(clazz, key, allowOverrides, eagerCreate, factory)

/** A plain registration under [key]; [isSingleton] keeps the instance made on first use. */
@JvmName("registerSingle")
internal fun ServiceRegistry.register(
    clazz: KClass<*>,
    key: String? = null,
    isSingleton: Boolean,
    factory: () -> Any,
) = register(clazz, key, false, isSingleton, factory)

/** The typed form by [name]: one instance, made on first use. */
internal inline fun <reified T : Any> ServiceRegistry.register(
    name: String?,
    noinline factory: () -> T,
) = register(T::class, name, false, true, factory)

/** The typed form by [key] with [lazy]: one instance, made on first use (the registry builds nothing earlier). */
@Suppress("UNUSED_PARAMETER")
internal inline fun <reified T : Any> ServiceRegistry.register(
    key: String?,
    lazy: Boolean,
    noinline factory: () -> T,
) = register(T::class, key, false, true, factory)

internal inline fun <reified T : Any> ServiceRegistry.get(name: String? = null): T =
    getRequired(T::class, name) as T

internal inline fun <reified T : Any> ServiceRegistry.getOrNull(name: String? = null): T? =
    getOrNull(T::class, name) as T?

@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Any> ServiceRegistry.getAll(key: String? = null): List<T> =
    getAll(T::class, key).map { it as T }
