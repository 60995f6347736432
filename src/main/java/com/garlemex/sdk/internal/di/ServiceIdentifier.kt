package com.garlemex.sdk.internal.di

import kotlin.reflect.KClass

/**
 * A unique identifier for a service to register in a container.
 *
 * Services that are registered with the same identifier will be replaced
 */
internal data class ServiceIdentifier(val clazz: KClass<*>, val tag: String)
