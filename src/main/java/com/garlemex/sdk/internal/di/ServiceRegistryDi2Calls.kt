package com.garlemex.sdk.internal.di

import kotlin.reflect.KClass

/**
 * The form di2's DependencyModule calls: `register(key = X::class, qualifier = q, lazy, override, onCreate = { ... })`.
 * As the class form with lazy and override: one instance made on first use; with [override] it replaces
 * the entry under [qualifier], otherwise it joins getAll's entries.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("registerOnCreate")
internal fun <T : Any> ServiceRegistry.register(
    key: KClass<out T>,
    qualifier: String?,
    lazy: Boolean,
    override: Boolean,
    onCreate: () -> T,
) = register(key, qualifier, !override, true, onCreate)
