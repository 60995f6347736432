/*
 * Gives a class's simple name, or the fallback when simpleName is null.
 */
package de.elletec.plus.ui.mobile.magazine.common.utility

import kotlin.reflect.KClass

internal fun KClass<*>.nameOrDefault(fallback: String = ""): String = simpleName ?: fallback
