/*
 * Readable class name: simple name, else qualified name, else "Anonymous".
 */
package com.garlemex.sdk.runtime.exception

import kotlin.reflect.KClass

internal fun KClass<*>.className() = simpleName ?: qualifiedName ?: "Anonymous"
